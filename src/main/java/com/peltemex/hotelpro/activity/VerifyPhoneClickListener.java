/*
 * Opens VerifyPhoneActivity from the login screen, forwarding every extra from the intent that
 * started login. It slides the new screen in from the right and logs a usage code; the login
 * screen is not finished here.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

/**
 * 启动验证手机号页面
 */
final class VerifyPhoneClickListener implements View.OnClickListener {

    final LoginActivity activity;

    VerifyPhoneClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 启动验证手机号页面
        Intent intent = new Intent(activity, VerifyPhoneActivity.class);
        intent.putExtras(activity.getIntent());

        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_from_right,
                R.anim.slide_out_to_left);

        // 统计日志
        AsyncLogWriter.log("bp15_3", null);
    }

}
