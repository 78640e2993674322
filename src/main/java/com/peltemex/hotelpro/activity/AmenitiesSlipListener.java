/*
 * Edge callback for the amenities row. When the row reports that it is sliding with a nonzero
 * direction, the amenities button is shown again; any other state leaves the button unchanged.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.view.StateChangeCallback;

final class AmenitiesSlipListener implements StateChangeCallback {
    final HotelDetailsPageView pageView;

    AmenitiesSlipListener(HotelDetailsPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onStateChanged(boolean sliding, int dire) {
        if (sliding && dire != 0) {
            pageView.amensBtn.setVisibility(View.VISIBLE);
        }
    }

}
