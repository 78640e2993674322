/* Stand-in for the map SDK (a renderer, which can't be had): the map's projection. */
package com.ellaza.android.maps;

import android.graphics.Point;

public final class an {
	private final MapView mapView;

	an(MapView mapView) {
		this.mapView = mapView;
	}

	/** to pixels */
	public Point a(s point, Point out) {
		if (out == null) {
			out = new Point();
		}
		double scale = mapView.pixelsPerMicrodegree();
		Point center = mapView.getMapCenter().toPoint();
		out.x = (int) Math.round(mapView.getWidth() / 2.0 + (point.b() - center.x) * scale);
		out.y = (int) Math.round(mapView.getHeight() / 2.0 - (point.a() - center.y) * scale);
		return out;
	}

	/** from pixels */
	public s a(int x, int y) {
		double scale = mapView.pixelsPerMicrodegree();
		Point center = mapView.getMapCenter().toPoint();
		int lon = (int) Math.round(center.x + (x - mapView.getWidth() / 2.0) / scale);
		int lat = (int) Math.round(center.y - (y - mapView.getHeight() / 2.0) / scale);
		return new s(lat, lon);
	}

	/** metres to pixels at the current zoom */
	public float a(float metres) {
		return (float) (metres / 111320.0 * 1E6 * mapView.pixelsPerMicrodegree());
	}
}
