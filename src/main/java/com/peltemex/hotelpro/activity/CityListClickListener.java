/*
 * Opens the city list from the hotels screen. It first clicks the cancel button, then starts
 * CityListActivity for a result with a right-to-left slide, and logs one of two codes depending on
 * whether the map is showing.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class CityListClickListener implements View.OnClickListener {

    final HotelsActivity activity;

    CityListClickListener(HotelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.cancelButton.performClick();

        Intent intent = new Intent(activity, CityListActivity.class);
        // Request code 1002 is how the activity can tell this result apart from others, such as
        // the date picker's 1001.
        activity.startActivityForResult(intent, 1002);
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);

        // 统计日志
        AsyncLogWriter.log((activity.mapView.getVisibility() == View.VISIBLE) ? "bp1_1" : "bp2_1", null);
    }
}
