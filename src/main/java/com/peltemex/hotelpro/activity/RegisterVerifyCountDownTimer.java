/*
 * Counts down 60 seconds in 1-second ticks after a code request. It shows the remaining seconds on
 * phoneAuthButton and keeps that button and the given view disabled. On finish both are re-enabled
 * and the button text is restored.
 */
package com.peltemex.hotelpro.activity;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.peltemex.hotelpro.R;

final class RegisterVerifyCountDownTimer extends CountDownTimer {
	final RegisterActivity activity;
	private final TextView button;

	RegisterVerifyCountDownTimer(RegisterActivity activity, TextView textView) {
		super(60000L, 1000L);
		this.activity = activity;
		button = textView;
	}

	@Override
	public final void onFinish() {
		activity.phoneAuthButton.setText(R.string.get_identifying_code);
		activity.phoneAuthButton.setTextSize(16.0F);
		activity.phoneAuthButton.setEnabled(true);
		button.setEnabled(true);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		// Remaining milliseconds become whole seconds plus a one-character unit: at 45000 ms the
		// text is "45" and the unit, length 3.
		SpannableString sp = new SpannableString((millisUntilFinished / 1000)
				+ "秒"); //$NON-NLS-1$
		int len = sp.length();
		// The digits, indices 0 to len-1, get size 30, and the final unit character gets size 20;
		// with length 3 that is 0–2 and 2–3.
		sp.setSpan(new AbsoluteSizeSpan(30), 0, len - 1, 33);
		sp.setSpan(new AbsoluteSizeSpan(20), len - 1, len, 33);
		activity.phoneAuthButton.setText(sp);
		activity.phoneAuthButton.setEnabled(false);
		button.setEnabled(false);
	}
}
