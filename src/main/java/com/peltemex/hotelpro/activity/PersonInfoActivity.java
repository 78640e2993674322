/*
 * Shows and edits the current user's profile: it fills phone and password from the app's stored
 * login, and user name and email from the "user" extra. Clear buttons, key listeners and a
 * tap-to-hide-keyboard listener are wired to the editable fields. The screen closes at once
 * without a user. On back it returns the held user to its caller with RESULT_OK, which
 * PersonCenterActivity reads for request code 1.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.UserShow;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.util.AppUtils;

public class PersonInfoActivity extends Activity {
    private HotelApp app;

    /**
     * Set from the launching intent; the back handler sends it back to the caller.
     */
    UserShow userShow;

    @Override
    public void onBackPressed() {
        // The same launching intent is reused as the result, carrying the user under "user".
        getIntent().putExtra("user", userShow);
        setResult(RESULT_OK, getIntent());
        this.finish();

        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);

        AsyncLogWriter.log("bp11_1", null);

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.person_info);

        if(this.getIntent().getSerializableExtra("user")!=null) {
            userShow = (UserShow)this.getIntent().getSerializableExtra("user");
        }

        // A missing user or user object ends the screen before any view is bound, so later code
        // can dereference getUser() freely.
        if(userShow==null||userShow.getUser()==null) {
            finish();
            return;
        }

        app = (HotelApp) this.getApplication();

        TextView phoneV = (TextView)findViewById(R.id.phoneView);
        // Phone and password come from the app's stored login values, not from userShow.
        phoneV.setText(app.getLoginName());

        EditText passwdV = (EditText)findViewById(R.id.passwdView);
        passwdV.setText(app.getLoginPassword());

        ((LinearLayout)phoneV.getParent()).setOnClickListener(new PersonInfoChangePhoneListener(this));
        passwdV.setOnClickListener(new PersonInfoChangePasswdListener(this));
        ((LinearLayout)passwdV.getParent()).setOnClickListener(new PersonInfoChangePasswdAltListener(this));

        final EditText usernameEt = (EditText) findViewById(R.id.userNameView);
        ImageButton userNameDelBtn = (ImageButton) findViewById(R.id.userNameDelBtn);
        final EditText emailEt = (EditText) findViewById(R.id.emailView);
        ImageButton emailDelBtn = (ImageButton) findViewById(R.id.emailDelBtn);

        AppUtils.bindClearButton(usernameEt, userNameDelBtn);
        AppUtils.bindClearButton(emailEt, emailDelBtn);

        usernameEt.setText(userShow.getUser().getUserName());
        emailEt.setText(userShow.getUser().getEmail());

        // Both clear buttons start hidden, even when the fields were just filled with text.
        userNameDelBtn.setVisibility(View.GONE);
        emailDelBtn.setVisibility(View.GONE);

        usernameEt.setOnKeyListener(new PersonInfoUsernameKeyListener(this, usernameEt));
        // The email key listener also gets the user-name field, so it can act on both fields.
        emailEt.setOnKeyListener(new PersonInfoEmailKeyListener(this, usernameEt, emailEt));

        this.findViewById(R.id.parentLayout).setOnClickListener(new PersonInfoHideKeyboardListener(this, usernameEt, emailEt));

        ((ImageButton)findViewById(R.id.backBtn)).setOnClickListener(new PersonInfoBackClickListener(this));
    }
}
