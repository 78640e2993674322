/*
 * Counts down 30 seconds in one-second ticks for the code button, disabling it and showing the
 * seconds left, then restores its label, text size and enabled state when the time runs out.
 */
package com.peltemex.hotelpro.activity;

import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.Button;

final class ResendCodeTimer extends CountDownTimer {
    
    final VerifyPhoneActivity activity;
    
    private final Button button;
    
    ResendCodeTimer(VerifyPhoneActivity activity, Button button) {
        super(30000L, 1000L);
        this.activity = activity;
        this.button = button;
    }
    
    @Override
    public final void onFinish() {
        button.setText("获取验证码");
        button.setTextSize(16);
        button.setEnabled(true);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // For 25000 ms left this gives "25秒" of length 3, so the first span sizes the digits 0 to
        // 2 at 30 and the second sizes the trailing character 2 to 3 at 20.
        String str = millisUntilFinished / 1000 + "秒";
        SpannableString ss = new SpannableString(str);
        int len = ss.length();
        ss.setSpan(new AbsoluteSizeSpan(30), 0, len - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new AbsoluteSizeSpan(20), len - 1, len, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        button.setText(ss);
        button.setEnabled(false);
    }

}
