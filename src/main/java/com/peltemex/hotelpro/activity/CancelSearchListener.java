/*
 * On cancel, halts location lookup and cancels the activity's pending hotel search, if one has
 * been started.
 */
package com.peltemex.hotelpro.activity;

import android.content.DialogInterface;

final class CancelSearchListener implements DialogInterface.OnCancelListener {
    final HotelsActivity activity;
    
    CancelSearchListener(HotelsActivity hotelsActivity) {
        activity = hotelsActivity;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        // Stopping the loader prevents onLocationChanged from assigning a fresh searchTask after
        // this point.
        activity.locationLoader.stop();
        if (activity.searchTask != null) {
            activity.searchTask.cancel(true);
        }
    }
}
