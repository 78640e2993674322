/*
 * Shows a password change form with old and new password boxes that start masked and each have a
 * clear button. The submit, back, tap-outside and show-password controls are each handled by a
 * listener that is given this activity and the password fields it needs.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.util.AppUtils;

public class ChangePasswdActivity extends Activity {
	HotelApp hotelApp;
	
	@Override
    public void onBackPressed() {
    	// Closes with the slide-back transition and logs the back event.
    	this.finish();
    	
    	overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
		AsyncLogWriter.log("bp13_1", null);
        
    	super.onBackPressed();
    }
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Has to run before setContentView, which comes next.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        setContentView(R.layout.change_passwd);

		hotelApp = (HotelApp)getApplication();
		
		final EditText oldPasswdEdit = (EditText)findViewById(R.id.oldPasswdEdit);
		final EditText passwdEdit = (EditText)findViewById(R.id.passwdEdit);

		// 输入框内容显示为密文
		oldPasswdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		passwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

		final ImageButton oldPasswdDelBtn = (ImageButton)findViewById(R.id.oldPasswdDelBtn);
		final ImageButton passwdDelBtn = (ImageButton)findViewById(R.id.passwdDelBtn);

		AppUtils.bindClearButton(oldPasswdEdit, oldPasswdDelBtn);
		AppUtils.bindClearButton(passwdEdit, passwdDelBtn);
		
		// Tapping the background is handled by a listener that holds both password fields.
		findViewById(R.id.parentLayout).setOnClickListener(new ChangePasswdHideKeyboardListener(ChangePasswdActivity.this, oldPasswdEdit, passwdEdit));

		((Button)findViewById(R.id.submitBtn)).setOnClickListener(new ChangePasswordSubmitListener(this, oldPasswdEdit, passwdEdit));

		((ImageButton)findViewById(R.id.backBtn)).setOnClickListener(new ChangePasswordCloseListener(this));
		
		CheckBox passwdShowCheckBox = (CheckBox) findViewById(R.id.passwdShowCheckBox);
		// The visibility listener is given both the old and new password fields.
		passwdShowCheckBox.setOnCheckedChangeListener(new PasswordVisibilityListener(this, oldPasswdEdit, passwdEdit));
    }
    
}
