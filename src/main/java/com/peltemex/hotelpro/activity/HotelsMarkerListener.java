/*
 * Receives the centre computed when the map is fitted to filtered hotels and animates the map view
 * there.
 */
package com.peltemex.hotelpro.activity;

import com.peltemex.hotelpro.util.CenterCallback;
import com.ellaza.android.maps.s;

final class HotelsMarkerListener implements CenterCallback {
    final FilterConfirmClickListener filter;
    
    HotelsMarkerListener(FilterConfirmClickListener filterConfirmClickListener) {
        filter = filterConfirmClickListener;
    }
    @Override
    public void onCenterComputed(double centerLat, double centerLng) {
        // Degrees are scaled by 1e6 and truncated to int, e.g. 39.9087 becomes 39908700.
        s center = new s((int) (centerLat * 1e6),
                (int) (centerLng * 1e6));
        filter.activity.mapView.b().animateTo(center);
    }
}
