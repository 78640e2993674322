/*
 * Shows the bind-phone screen: a phone field and a verification-code field, each with a clear
 * button, plus buttons to request a code and to submit. onCreate first restyles the "获取验证码" phrase
 * inside the tip text. It then hands the two EditTexts to separate listener objects: the
 * code-request listener gets only the phone field, while the submit and keyboard-hiding listeners
 * get both. Leaving by the back button or the system back key both slide the screen out to the
 * right.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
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

/**
 * 绑定手机
 * 
 */
public class ChangePhoneActivity extends Activity {
	/**
	 * Set in onCreate from getApplication(), so it is null until onCreate has run.
	 */
	HotelApp app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.change_phone);
		app = (HotelApp) this.getApplication();
		TextView tipTextView = (TextView) findViewById(R.id.changePhoneTipView);
		// Null or blank tip text is left untouched, and when indexOf returns -1 no span is
		// applied.
		if(tipTextView.getText()!=null&&!tipTextView.getText().toString().trim().equals("")){
			int start = tipTextView.getText().toString().indexOf("获取验证码");
			if(start>=0){
				Spannable spanna = new SpannableString(tipTextView.getText());  
				// Both spans cover start to start plus the phrase length, so a phrase found at
				// index 8 is styled from 8 to 13. EXCLUSIVE_EXCLUSIVE keeps the range from growing
				// at either edge.
				spanna.setSpan(new ForegroundColorSpan(0xff3aa5db), start,start+"获取验证码".length(),  
				        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// The single-argument AbsoluteSizeSpan takes pixels, not dp, so the phrase size
				// does not scale with screen density.
				spanna.setSpan(new AbsoluteSizeSpan(25), start,start+"获取验证码".length(),  
				        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);  
				tipTextView.setText(spanna);
			}
		}
		EditText phoneEditText = (EditText) findViewById(R.id.phoneEditText);
		EditText codeEditText = (EditText) findViewById(R.id.verifyCodeEdit);
		ImageButton phoneDelBtn = (ImageButton) findViewById(R.id.phoneDelBtn);
		ImageButton codeDelBtn = (ImageButton) findViewById(R.id.codeDelBtn);
		AppUtils.bindClearButton(phoneEditText, phoneDelBtn);
		AppUtils.bindClearButton(codeEditText, codeDelBtn);
		findViewById(R.id.parentLayout).setOnClickListener(new ChangePhoneHideKeyboardListener(this, phoneEditText, codeEditText));

		Button verifyBtn = (Button) findViewById(R.id.verifyPhoneBtn);
		verifyBtn.setOnClickListener(new ChangePhoneSubmitListener(this, phoneEditText, codeEditText));

		Button getCodeBtn = (Button) findViewById(R.id.getVerifyCodeBtn);
		getCodeBtn.setOnClickListener(new SendVerifyCodeClickListener(this, phoneEditText));
		ImageButton backBtn = (ImageButton) findViewById(R.id.backBtn);
		backBtn.setOnClickListener(new ChangePhoneCloseListener(this));
	}
	
	@Override
	public void onBackPressed() {
		// overridePendingTransition must follow finish() to replace the exit animation. The log
		// entry is written before super.onBackPressed() runs.
		finish();
		overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
		AsyncLogWriter.log("bp12_1",null);
		super.onBackPressed();
	}
}
