/*
 * Closes the date selection screen without setting a result. The transition passes 0 for the enter
 * animation and slides the closing screen out to the bottom.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.R;

/**
 * 关闭日历对话框
 */
final class FinishClickListener implements
        View.OnClickListener {
    // 闭包
    final SelectDatesActivity activity;

    FinishClickListener(SelectDatesActivity activity) {
        super();
        this.activity = activity;
    }

    /** 关闭页面 */
    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(0, R.anim.slide_out_to_bottom);
    }
}
