/*
 * Shows the login form: phone and password fields with clear buttons, a show-password check box, a
 * back button, and links to registration and password recovery, each wired to a listener object
 * holding this activity. A FinishReceiver stays registered for the LOGIN broadcast from onCreate
 * to onDestroy. The destActivity extra is kept in a field for the listeners to read.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Html;
import android.text.InputType;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.util.AppUtils;

public class LoginActivity extends Activity {
	static final String TAG = LoginActivity.class.getSimpleName();
	
	EditText phoneEdit;
    EditText passwordEdit;
    HotelApp app;
    
    /**
     * This stays null when the launching intent has no destActivity extra.
     */
    String destActivity = null;
    
	@Override
	public void onBackPressed() {
		finish();
		// The exit transition slides the screen out to the bottom, and a stats event is logged
		// before super runs.
		overridePendingTransition(0,R.anim.slide_out_to_bottom);
		com.peltemex.hotelpro.stats.AsyncLogWriter.log("bp15_1", null);
		super.onBackPressed();
	}



	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login);
        
        // The registration is paired with unregisterReceiver in onDestroy; dropping either side
        // leaks the receiver or makes unregistering throw.
        registerReceiver(loginReceiver, new IntentFilter("com.peltemex.hotelpro.LOGIN"));
        
        app = (HotelApp)getApplication();
        
        destActivity = getIntent().getStringExtra("destActivity");
        
        TextView regView = (TextView)findViewById(R.id.regView);
        regView.setOnClickListener(new RegisterClickListener(this));
        
        TextView forgetView = (TextView)findViewById(R.id.forgetPasswdView);
        String html = "<u>"+getString(R.string.forget_password_symbol)+"</u>";
        // The recovery link is underlined by wrapping its text in an HTML <u> tag.
        forgetView.setText(Html.fromHtml(html));
        forgetView.setOnClickListener(new VerifyPhoneClickListener(this));
        
        ImageButton backBtn = (ImageButton)findViewById(R.id.loginBackBtn);
        backBtn.setOnClickListener(new CloseClickListener(this));
        
        phoneEdit = (EditText)findViewById(R.id.phoneEditText);
        passwordEdit = (EditText)findViewById(R.id.passwdEditText);
        // Combining the text class with the password variation masks the input; the check box
        // listener changes this later.
        passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        
        ImageButton editText1DelBtn = (ImageButton)findViewById(R.id.phoneDeteleButton);
        ImageButton editText2DelBtn = (ImageButton)findViewById(R.id.passwdDeteleButton);
        AppUtils.bindClearButton(phoneEdit, editText1DelBtn);
        AppUtils.bindClearButton(passwordEdit, editText2DelBtn);
        
        CheckBox checkBox = (CheckBox) findViewById(R.id.passwdShowCheckBox);
		checkBox.setOnCheckedChangeListener(new LoginPasswordVisibilityListener(this));
        
        Button loginBtn = (Button)findViewById(R.id.loginConfirmBtn);
        findViewById(R.id.parentLayout).setOnClickListener(new LoginHideKeyboardListener(this));
        loginBtn.setOnClickListener(new LoginClickListener(this));
        
        
    }
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(loginReceiver);
	}


	/**
	 * The field initializer runs at construction, before onCreate, so the receiver exists when it
	 * is registered.
	 */
	private BroadcastReceiver loginReceiver = new FinishReceiver(this);

}
