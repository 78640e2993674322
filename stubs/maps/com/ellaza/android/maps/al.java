/* Stand-in for the map SDK (a renderer, which can't be had): one marker item of an overlay. */
package com.ellaza.android.maps;

import android.graphics.drawable.Drawable;

public class al {
	private final s point;
	private final String title;
	private final String snippet;
	private Drawable marker;

	public al(s point, String title, String snippet) {
		this.point = point;
		this.title = title;
		this.snippet = snippet;
	}

	public void a(Drawable marker) {
		this.marker = marker;
	}

	/** the item's own marker (null when it has none) */
	public Drawable a(int state) {
		return marker;
	}

	public s c() {
		return point;
	}

	public String a() {
		return title;
	}

	public String b() {
		return snippet;
	}
}
