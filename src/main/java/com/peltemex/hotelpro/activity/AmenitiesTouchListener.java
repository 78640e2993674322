/*
 * Touch handler for the amenities area. While the row sits at horizontal scroll offset 0, each
 * touch calls slip(300, false) and makes the amenities button visible again.
 */
package com.peltemex.hotelpro.activity;

import android.view.MotionEvent;
import android.view.View;

final class AmenitiesTouchListener implements View.OnTouchListener {
    final HotelDetailsPageView pageView;

    AmenitiesTouchListener(HotelDetailsPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (pageView.amensLine.getScrollX() == 0) {
            pageView.amensLine.slip(300, false);
            pageView.amensBtn.setVisibility(View.VISIBLE);
        }

        // Returns false so the touch is not consumed and the event still reaches the views and
        // handlers below.
        return false;
    }

}
