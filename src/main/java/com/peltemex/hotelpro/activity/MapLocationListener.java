package com.peltemex.hotelpro.activity;

import com.peltemex.map.overlay.LocationPickListener;

/**
 * Starts a hotel search at the coordinates picked on the map, using the currently selected key
 * type.
 */
final class MapLocationListener implements LocationPickListener {
    final HotelsActivity activity;
    
    MapLocationListener(HotelsActivity hotelsActivity) {
        activity = hotelsActivity;
    }
    @Override
    public final void onPick(double latitude, double longitude) {
        // The task is stored on the activity so the cancel listeners can stop it; "1" is passed
        // where a located search passes "0".
        activity.searchTask = new SearchHotelsTask(activity, latitude, longitude, "1", false,
                null, null, false, activity.keyTypeChoices.getSelectedIndex() + 1, null);
        activity.searchTask.execute();
    }
}
