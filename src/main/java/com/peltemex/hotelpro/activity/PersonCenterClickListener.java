/*
 * Opens the personal centre screen with a slide-up transition and logs the event for whichever
 * view, map or list, is showing.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class PersonCenterClickListener implements View.OnClickListener {
    final HotelsActivity activity;
    
    PersonCenterClickListener(HotelsActivity hotelsActivity) {
        activity = hotelsActivity;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(activity, PersonCenterActivity.class);
        activity.startActivity(i);
        // overridePendingTransition must follow startActivity to apply to that transition.
        activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_out);
        AsyncLogWriter.log(activity.mapView.getVisibility() == View.VISIBLE ? "bp1_6" : "bp2_6", null);
    }
}
