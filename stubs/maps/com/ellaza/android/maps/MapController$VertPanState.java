/* Stand-in for the map SDK (a renderer, which can't be had): up/down key-pan state. */
package com.ellaza.android.maps;

public enum MapController$VertPanState {
	NONE, UP, DOWN
}
