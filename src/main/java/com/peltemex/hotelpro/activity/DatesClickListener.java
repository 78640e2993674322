/*
 * Opens the date selection screen, seeded with the activity's current check-in and check-out times
 * in milliseconds.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

final class DatesClickListener implements View.OnClickListener {
    final HotelDetailsPageView pageView;

    DatesClickListener(HotelDetailsPageView pageView) {
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(pageView.activity, SelectDatesActivity.class);
        intent.putExtra("EXTRA_DATE_0", pageView.activity.checkInMillis);
        intent.putExtra("EXTRA_DATE_1", pageView.activity.checkOutMillis);
        // Started for a result with request code 10001, so the chosen dates come back through the
        // activity's onActivityResult and not through this listener.
        pageView.activity.startActivityForResult(intent, 10001);
    }

}
