/*
 * Closes the usual hotels screen with slide-in-from-left and slide-out-to-right animations, the
 * reverse of those used when this package opens HotelsActivity or the details screen.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.R;

/** 关闭窗体 */
final class UsualHotelsCloseClickListener implements View.OnClickListener {
    // 闭包
    final UsualHotelsActivity activity;

    UsualHotelsCloseClickListener(UsualHotelsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_in_from_left,
                R.anim.slide_out_to_right);
    }
}
