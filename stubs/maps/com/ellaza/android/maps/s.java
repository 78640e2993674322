/* Stand-in for the map SDK (a renderer, which can't be had): a geographic point in microdegrees. */
package com.ellaza.android.maps;

import android.graphics.Point;

public class s implements MapTarget {
	private final int latE6;
	private final int lonE6;

	public s(int latE6, int lonE6) {
		this.latE6 = latE6;
		this.lonE6 = lonE6;
	}

	/** latitude in microdegrees */
	public int a() {
		return latE6;
	}

	/** longitude in microdegrees */
	public int b() {
		return lonE6;
	}

	/** The controller's point: x is the longitude, y the latitude. */
	public Point toPoint() {
		return new Point(lonE6, latE6);
	}
}
