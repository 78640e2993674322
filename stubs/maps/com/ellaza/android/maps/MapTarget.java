/* Stand-in for the map SDK (a renderer, which can't be had): a point the controller moves to. */
package com.ellaza.android.maps;

import android.graphics.Point;

public interface MapTarget {
	Point toPoint();
}
