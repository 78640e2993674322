/*
 * Opens the hotel map screen with this page's hotel passed as an extra, slides it in from the
 * right, and logs the event.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class MapClickListener implements View.OnClickListener {
    final HotelDetailsPageView pageView;

    MapClickListener(HotelDetailsPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(pageView.activity, HotelMapActivity.class);
        // Passes the whole hotel object, in brief or detailed form, whichever bindHotel stored
        // last.
        intent.putExtra("EXTRA_HOTEL", pageView.hotel);
        pageView.activity.startActivity(intent);
        pageView.activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);

        AsyncLogWriter.log("bp3_3", null);
    }

}
