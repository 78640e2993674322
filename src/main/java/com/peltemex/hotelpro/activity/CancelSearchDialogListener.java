/*
 * When the search dialog is cancelled, stops the activity's location loader and then cancels any
 * running hotel search task.
 */
package com.peltemex.hotelpro.activity;

import android.content.DialogInterface;

final class CancelSearchDialogListener implements DialogInterface.OnCancelListener {
    final HotelsActivity activity;
    
    CancelSearchDialogListener(HotelsActivity hotelsActivity) {
        activity = hotelsActivity;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        // Location is stopped first so a fix arriving after the cancel does not start a new
        // SearchHotelsTask.
        activity.locationLoader.stop();
        // searchTask stays null until a location or map pick has started a search.
        if (activity.searchTask != null) {
            activity.searchTask.cancel(true);
        }
    }
}
