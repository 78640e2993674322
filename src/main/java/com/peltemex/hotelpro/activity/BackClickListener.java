/*
 * Back button handler: it finishes the details activity, applies a left-to-right slide animation,
 * and writes its event key to the asynchronous log.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class BackClickListener implements View.OnClickListener {
    final HotelDetailsPageView pageView;

    BackClickListener(HotelDetailsPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View v) {
        pageView.activity.finish();
        // This runs right after finish() so that Android uses these animations for the closing
        // activity.
        pageView.activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);

        AsyncLogWriter.log("bp3_2", null);
    }

}
