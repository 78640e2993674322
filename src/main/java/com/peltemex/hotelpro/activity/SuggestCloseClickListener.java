/*
 * Closes the suggestion screen with slide-in-from-left and slide-out-to-right animations, the
 * reverse of the direction used when screens are opened in this package.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.R;

final class SuggestCloseClickListener implements View.OnClickListener {
    // 闭包
    final SuggestActivity activity;

    SuggestCloseClickListener(SuggestActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
        activity.overridePendingTransition(
                R.anim.slide_in_from_left,
                R.anim.slide_out_to_right);
    }
}
