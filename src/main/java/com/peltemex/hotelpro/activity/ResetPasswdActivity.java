/*
 * Password reset screen with one password field, a clear button, a tap-to-hide-keyboard listener
 * and a confirm button. The confirm button's ResetConfirmClickListener receives the field.
 * Creation also sends the "com.peltemex.hotelpro.LOGIN" broadcast.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.util.AppUtils;

public class ResetPasswdActivity extends Activity {
    final static String TAG = ResetPasswdActivity.class.getSimpleName();
    HotelApp app;

    @Override
    public void onBackPressed() {
        this.finish();
        // The override gives a left-to-right exit animation; the event is then logged as "bp18_1".
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        AsyncLogWriter.log("bp18_1", null);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.reset_passwd);

        app = (HotelApp)getApplication();
        // Sent once per creation, unlike PersonCenterActivity, which sends it on every onStart.
        sendBroadcast(new Intent("com.peltemex.hotelpro.LOGIN"));

        ImageButton backButton = (ImageButton)findViewById(R.id.resetBackBtn);
        backButton.setOnClickListener(new ResetBackClickListener(this));

        EditText passwdEdit = (EditText)findViewById(R.id.passwdEdit);
        ImageButton passwdDeleteButton = (ImageButton)findViewById(R.id.passwdDeteleButton);
        AppUtils.bindClearButton(passwdEdit, passwdDeleteButton);

        // Tapping the background goes to ResetHideKeyboardListener, which gets the password field.
        this.findViewById(R.id.parentLayout).setOnClickListener(new ResetHideKeyboardListener(this, passwdEdit));

        Button submitButton = (Button)findViewById(R.id.resetConfirmBtn);
        submitButton.setOnClickListener(new ResetConfirmClickListener(this, passwdEdit));
    }
}
