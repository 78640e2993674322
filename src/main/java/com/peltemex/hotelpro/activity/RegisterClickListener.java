/*
 * Opens RegisterActivity from the login screen, copying every extra of the intent that started
 * login onto the new intent. It then slides the new screen in from the right and logs a usage
 * code; the login screen is not finished here.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

/**
 * 启动注册界面
 */
final class RegisterClickListener implements View.OnClickListener {

    final LoginActivity activity;

    RegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, RegisterActivity.class);
        intent.putExtras(activity.getIntent());

        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_from_right,
                R.anim.slide_out_to_left);

        // 统计日志
        AsyncLogWriter.log("bp15_4", null);
    }

}
