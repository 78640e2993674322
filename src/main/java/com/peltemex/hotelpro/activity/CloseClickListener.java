/*
 * Closes the login screen with a downward slide and logs a usage code.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

/**
 * 关闭登录页面
 */
final class CloseClickListener implements View.OnClickListener {

    final LoginActivity activity;

    CloseClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // 关闭登录页面
        activity.finish();
        // Zero gives the screen underneath no enter animation, while the login screen slides down
        // out of view as it finishes.
        activity.overridePendingTransition(0, R.anim.slide_out_to_bottom);

        // 统计日志
        AsyncLogWriter.log("bp15_1", null);
    }

}
