/* Stand-in for the map SDK (a renderer, which can't be had): sideways key-pan state. */
package com.ellaza.android.maps;

public enum MapController$HorizPanState {
	NONE, LEFT, RIGHT
}
