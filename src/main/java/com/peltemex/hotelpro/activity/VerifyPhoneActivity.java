/*
 * Builds the phone verification screen. It colours the hint text so that its get-code phrase
 * stands out, then wires the back, send-code and submit buttons, the clear buttons and a
 * background tap to listeners. The two input fields go to the listeners that use them. A receiver
 * for the LOGIN broadcast action is registered in onCreate and unregistered in onDestroy, so these
 * two calls must stay paired. Pressing the back key exits with a slide-right animation and logs
 * bp17_1.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.util.AppUtils;

public class VerifyPhoneActivity extends Activity{

    HotelApp app;
    /**
     * Kept as a field so that the same instance is registered and later unregistered.
     */
    private BroadcastReceiver loginReceiver = new ActivityFinishReceiver(this);

    static final String TAG = VerifyPhoneActivity.class.getSimpleName();
	/**
	 * Sets the exit animation right after finish, logs, then hands over to the default back
	 * handling.
	 */
	@Override
	public void onBackPressed() {
		finish();
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
		AsyncLogWriter.log("bp17_1", null);
		super.onBackPressed();
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.verify_phone);
        registerReceiver(loginReceiver, new IntentFilter("com.peltemex.hotelpro.LOGIN"));
        app = (HotelApp)getApplication();
		TextView verifyTipView = (TextView)findViewById(R.id.verifyTipView);
		// The hint comes from the layout; blank or missing text leaves it unstyled.
		if (verifyTipView.getText() != null
				&& !verifyTipView.getText().toString().trim().equals("")) {
			String verifyTip = verifyTipView.getText().toString();
			// 高亮提示文字中的“获取验证码”
			int pos = verifyTip.indexOf("获取验证码");
			// The phrase is five characters long. Text before pos and from pos + 5 to the end is
			// grey, and the phrase itself is blue at size 25. For example, pos 3 gives grey for
			// 0–3, blue for 3–8 and grey from 8 to the end.
			if (pos >= 0) {
				SpannableString spanString = new SpannableString(
						verifyTipView.getText());
				ForegroundColorSpan span = new ForegroundColorSpan(0xFFACACAC);
				spanString.setSpan(span, 0, pos,
						android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				ForegroundColorSpan span1 = new ForegroundColorSpan(0xFF3AA5DB);
				spanString.setSpan(span1, pos, pos + "获取验证码".length(),
						android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// With a single argument, AbsoluteSizeSpan sets the size in pixels, so 25 is not
				// scaled for screen density.
				AbsoluteSizeSpan span4 = new AbsoluteSizeSpan(25);
				spanString.setSpan(span4, pos, pos + "获取验证码".length(),
						android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				ForegroundColorSpan span2 = new ForegroundColorSpan(0xFFACACAC);
				spanString.setSpan(span2, pos + "获取验证码".length(),
						verifyTip.length(),
						android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				verifyTipView.setText(spanString);
			}
		}
        ((ImageButton)findViewById(R.id.backBtn)).setOnClickListener(new VerifyPhoneBackClickListener(this));
        
        ((Button)findViewById(R.id.verifyPhoneBtn)).setOnClickListener(new ResetPasswdClickListener(this));
        final EditText phoneView = (EditText) findViewById(R.id.phoneEditText);
        final EditText verifyCodeView = (EditText) findViewById(R.id.verifyCodeEdit);
        ImageButton phoneDeleteButton =(ImageButton) findViewById(R.id.phoneDeteleButton);
        ImageButton verifyCodeDeleteButton =(ImageButton) findViewById(R.id.codeDeteleButton);
        
        AppUtils.bindClearButton(phoneView, phoneDeleteButton);
        AppUtils.bindClearButton(verifyCodeView, verifyCodeDeleteButton);
        
        // A view keeps only its last click listener, so the next line replaces the
        // ResetPasswdClickListener set earlier on verifyPhoneBtn with VerifyPhoneSubmitListener.
        findViewById(R.id.parentLayout).setOnClickListener(new VerifyPhoneHideKeyboardListener(this, phoneView, verifyCodeView));
        ((Button)findViewById(R.id.verifyPhoneBtn)).setOnClickListener(new VerifyPhoneSubmitListener(this,phoneView,verifyCodeView));
        Button getVerifyCode = (Button)findViewById(R.id.getVerifyCodeBtn);
        // This one timer, built with the send-code button, is passed to that button's click
        // listener.
        ResendCodeTimer timer = new ResendCodeTimer(this, getVerifyCode);
        getVerifyCode.setOnClickListener(new SendCodeClickListener(this, phoneView, timer));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(loginReceiver);
    }
}
