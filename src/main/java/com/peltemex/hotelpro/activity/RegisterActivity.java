/*
 * Registration screen: styles the tip text so that a five-character marker inside it becomes a
 * highlighted clickable span, and binds the phone, password and code fields to clear buttons. It
 * also wires a show-password checkbox, a tap-to-hide-keyboard listener, the submit button and the
 * get-code button. A RegisterVerifyCountDownTimer shares the tip view with the clickable span and
 * is handed to the get-code listener, which drives it.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.util.AppUtils;

public class RegisterActivity extends Activity {

    final static String TAG = RegisterActivity.class.getSimpleName();

    HotelApp app;

    /**
     * Kept as a field, unlike the other views, so code outside onCreate can reach the get-code
     * button.
     */
    Button phoneAuthButton;

    @Override
    public void onBackPressed() {
        this.finish();

        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);

        AsyncLogWriter.log("bp16_1", null);

        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.reg);

        app = (HotelApp) this.getApplication();

        TextView regTipView = (TextView) findViewById(R.id.regTipView);
        // A null or blank tip leaves the view untouched.
        if (regTipView.getText() != null && !regTipView.getText().toString().trim().equals("")) {
            String oriStr = regTipView.getText().toString();
            int idx = oriStr.indexOf("获取验证码");
            // Without the marker the text stays plain and no link is installed.
            if (idx >= 0) {
                // Highlight the five-character link text and make it clickable
                SpannableString ss = new SpannableString(regTipView.getText());
                // Four spans split the text; with the marker at idx 4 in a 20-character string,
                // 0–4 is grey, 4–9 is blue at 25px, and 9–20 is grey again.
                ss.setSpan(new ForegroundColorSpan(0xffacacac), 0, idx, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(0xff3aa5db), idx, idx + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // AbsoluteSizeSpan with one argument treats 25 as pixels, not dp.
                ss.setSpan(new AbsoluteSizeSpan(25), idx, idx + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(0xffacacac), idx + 5, oriStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // The clickable span covers the same range as the blue highlight, so only the
                // marker reacts to taps.
                ss.setSpan(new AgreementClickableSpan(this, regTipView), idx, idx + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Without LinkMovementMethod, taps never reach AgreementClickableSpan.
                regTipView.setMovementMethod(LinkMovementMethod.getInstance());
                // The text is set after the movement method, and the spannable keeps the spans.
                regTipView.setText(ss);
            }
        }

        ImageButton backButton = (ImageButton) findViewById(R.id.regBackBtn);
        backButton.setOnClickListener(new RegisterBackClickListener(this));

        final EditText phoneEdit = (EditText) findViewById(R.id.phoneEditText);
        final EditText passwdEdit = (EditText) findViewById(R.id.passwdEditText);
        // Class text with the password variation masks the input; the checkbox listener below
        // changes this.
        passwdEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD|InputType.TYPE_CLASS_TEXT);
        final EditText authCodeEdit = (EditText) findViewById(R.id.authCodeEditText);

        ImageButton phoneDeleteButton = (ImageButton) findViewById(R.id.phoneDeteleButton);
        ImageButton passwdDeleteButton = (ImageButton) findViewById(R.id.passwdDeteleButton);
        ImageButton codeDeleteButton = (ImageButton) findViewById(R.id.codeDeteleButton);
        CheckBox passwdShowCheckBox = (CheckBox) findViewById(R.id.passwdShowCheckBox);

        AppUtils.bindClearButton(phoneEdit, phoneDeleteButton);
        AppUtils.bindClearButton(passwdEdit, passwdDeleteButton);
        AppUtils.bindClearButton(authCodeEdit, codeDeleteButton);

        passwdShowCheckBox.setOnCheckedChangeListener(new RegisterPasswordVisibilityListener(this, passwdEdit));

        this.findViewById(R.id.parentLayout).setOnClickListener(new RegisterHideKeyboardListener(this, phoneEdit, passwdEdit, authCodeEdit));

        Button actionButton = (Button) findViewById(R.id.regActionBtn);

        actionButton.setOnClickListener(new RegisterSubmitClickListener(this, phoneEdit, passwdEdit, authCodeEdit));

        phoneAuthButton = (Button) findViewById(R.id.phoneAuthBtn);

        // The timer gets the tip view, the same view that holds the clickable span.
        RegisterVerifyCountDownTimer ti = new RegisterVerifyCountDownTimer(this, regTipView);

        // The get-code listener receives the phone and password fields and the timer.
        phoneAuthButton.setOnClickListener(new RegisterGetCodeClickListener(this, phoneEdit, passwdEdit, ti));

    }

}
