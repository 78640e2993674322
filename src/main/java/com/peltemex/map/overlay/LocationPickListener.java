/*
 * Receives the latitude and longitude, in degrees, of a long-press pick on LocationOverlay.
 */
package com.peltemex.map.overlay;

public interface LocationPickListener {
	void onPick(double lat, double lon);
}
