/*
 * Opens the date picker with the current check-in and check-out times and the page it came from (0
 * for map, 1 for list). It expects a result under request code 1001. The picker slides up from the
 * bottom while the current screen fades, and a code for the current screen is logged.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class SelectDatesClickListener implements View.OnClickListener {

    final HotelsActivity activity;

    SelectDatesClickListener(HotelsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, SelectDatesActivity.class);
        intent.putExtra("EXTRA_DATE_0", activity.datesView.getStartMillis());
        intent.putExtra("EXTRA_DATE_1", activity.datesView.getEndMillis());
        intent.putExtra("EXTRA_FROM_PAGE",
                (activity.mapView.getVisibility() == View.VISIBLE)
                        ? 0 : 1);
        activity.startActivityForResult(intent, 1001);
        activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_out);

        // 统计日志
        AsyncLogWriter.log((activity.mapView.getVisibility() == View.VISIBLE) ? "bp1_2" : "bp2_2", null);
    }

}
