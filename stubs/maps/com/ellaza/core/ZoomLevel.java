/* Stand-in for the map SDK (a renderer, which can't be had): a zoom level. */
package com.ellaza.core;

public final class ZoomLevel {
	public final int level;

	private ZoomLevel(int level) {
		this.level = level;
	}

	public static ZoomLevel forLevel(int level) {
		return new ZoomLevel(level);
	}
}
