/*
 * Location callbacks that start a hotel search. On a fix, the coordinates are saved to
 * preferences, the location overlay is moved and the map centred at zoom 10, and then a
 * SearchHotelsTask is run. On timeout, the application's last stored location is used the same way
 * with different search arguments. Each new task is stored in activity.searchTask so the cancel
 * listeners can stop it.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;

import com.peltemex.location.LocationRequester;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.ellaza.android.maps.s;

final class LocationUpdateListener extends LocationRequester {
    final HotelsActivity activity;
    
    LocationUpdateListener(HotelsActivity hotelsActivity, Context context) {
        super(context);
        activity = hotelsActivity;
    }
    @Override
    public final void onTimeout() {
        // getLastLocation() must return a location here; its coordinates are used directly.
        Location loc = activity.app.getLastLocation();
        // Coordinates are scaled by 1e6 and truncated, e.g. 31.2304 becomes 31230400.
        s center = new s(
                (int) (loc.getLatitude()*1e6),
                (int) (loc.getLongitude()*1e6));
        activity.locationOverlay.setLocation(center);
        activity.mapView.b().animateTo(center);
        activity.mapView.b().setZoomLevel(10);
        activity.searchTask = new SearchHotelsTask(activity, loc.getLatitude(), loc.getLongitude(),
                null, false, null, null, true, activity.keyTypeChoices.getSelectedIndex() + 1, null);
        activity.searchTask.execute();
    }
    @Override
    public final void onLocationChanged(Location location) {
        // super runs first so the LocationRequester base handles the fix before the search starts.
        super.onLocationChanged(location);
        SharedPreferences.Editor e = activity.app.getPreferences().edit();
        // Coordinates are stored as strings, which keeps full double precision in preferences.
        e.putString("CUR_LOCA_LAT", String.valueOf(location.getLatitude()));
        e.putString("CUR_LOCA_LON", String.valueOf(location.getLongitude()));
        e.commit();
        s center = new s(
                (int) (location.getLatitude()*1e6),
                (int) (location.getLongitude()*1e6));
        activity.locationOverlay.setLocation(center);
        activity.mapView.b().animateTo(center);
        activity.mapView.b().setZoomLevel(10);
        // Unlike the timeout path, this search passes "0" and true in place of null and false, and
        // false where the timeout passes true.
        activity.searchTask = new SearchHotelsTask(activity, location.getLatitude(), location.getLongitude(),
                "0", true, null, null, false, activity.keyTypeChoices.getSelectedIndex() + 1, null);
        activity.searchTask.execute();
        AsyncLogWriter.log("bp1_4", null);
    }
}
