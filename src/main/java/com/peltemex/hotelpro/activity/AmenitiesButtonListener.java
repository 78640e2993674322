/*
 * Handles taps on the amenities button: it hides the button and calls slip(300, true) on the
 * amenities row, which is the counterpart of the touch listener's slip(300, false).
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

final class AmenitiesButtonListener implements View.OnClickListener {
    final HotelDetailsPageView pageView;

    AmenitiesButtonListener(HotelDetailsPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View v) {
        pageView.amensBtn.setVisibility(View.GONE);
        pageView.amensLine.slip(300, true);
    }

}
