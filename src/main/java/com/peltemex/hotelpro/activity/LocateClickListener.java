/*
 * Restarts location lookup on click, showing a locating message in the progress dialog on the map
 * or in the wait dialog on the list.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.R;

final class LocateClickListener implements View.OnClickListener {
    final HotelsActivity activity;
    
    LocateClickListener(HotelsActivity hotelsActivity) {
        activity = hotelsActivity;
    }
    @Override
    public final void onClick(View view) {
        //设定提示文案，重新开始定位
        if (activity.mapView.getVisibility() == View.VISIBLE) {
            activity.progressDialog.setMessage(R.string.locating);
            activity.progressDialog.show();
        } else {
            activity.progressText.setText(R.string.locating);
            activity.waitDialog.show();
        }
        // Results arrive through the activity's LocationRequester callbacks, which then start a
        // hotel search.
        activity.locationLoader.start(); //开始定位
    }
}
