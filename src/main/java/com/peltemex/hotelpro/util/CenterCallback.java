/*
 * Receives the mean latitude and longitude computed in HotelMapUtil.computeFitZoom.
 */
package com.peltemex.hotelpro.util;

public interface CenterCallback {
    void onCenterComputed(double lat, double lon);
}
