/* Stand-in for the map SDK (a renderer, which can't be had): told when the user has slid the map. */
package com.ellaza.android.maps;

public interface ai {
	void a();
}
