/* Stand-in for the map SDK (a renderer, which can't be had): an overlay drawn over the map. */
package com.ellaza.android.maps;

import android.graphics.Canvas;
import android.view.MotionEvent;

public abstract class aj {
	/** draw */
	public void a(Canvas canvas, MapView mapView, boolean shadow) {
	}

	/** touch event; true when consumed */
	public boolean a(MotionEvent e, MapView mapView) {
		return false;
	}

	/** tap at a point; true when consumed */
	public boolean a(s point, MapView mapView) {
		return false;
	}
}
