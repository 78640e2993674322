/* Stand-in for the map SDK (a renderer, which can't be had): an overlay of marker items. */
package com.ellaza.android.maps;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public abstract class t<Item extends al> extends aj {
	private final Drawable defaultMarker;
	private final List<Item> items = new ArrayList<Item>();

	public t(Drawable defaultMarker) {
		this.defaultMarker = defaultMarker;
	}

	/** binds the marker's bounds centred on its bottom edge */
	public static Drawable a(Drawable marker) {
		int w = marker.getIntrinsicWidth();
		int h = marker.getIntrinsicHeight();
		marker.setBounds(-w / 2, -h, w - w / 2, 0);
		return marker;
	}

	/** populate: reads the items again */
	protected void c() {
		items.clear();
		for (int i = 0; i < b(); i++) {
			items.add(b(i));
		}
	}

	public Item c(int index) {
		return items.get(index);
	}

	private Drawable markerOf(Item item) {
		Drawable marker = item.a(0);
		return marker != null ? marker : defaultMarker;
	}

	@Override
	public void a(Canvas canvas, MapView mapView, boolean shadow) {
		for (Item item : items) {
			Drawable marker = markerOf(item);
			if (item == null || marker == null) {
				continue;
			}
			Point p = mapView.f().a(item.c(), null);
			canvas.save();
			canvas.translate(p.x, p.y);
			marker.draw(canvas);
			canvas.restore();
		}
	}

	/** a tap on the item at index */
	protected boolean a(int index) {
		return false;
	}

	public abstract int b();

	protected abstract Item b(int index);

	@Override
	public boolean a(s point, MapView mapView) {
		Point tap = mapView.f().a(point, null);
		for (int i = items.size() - 1; i >= 0; i--) {
			Item item = items.get(i);
			Drawable marker = item == null ? null : markerOf(item);
			if (marker == null) {
				continue;
			}
			Point p = mapView.f().a(item.c(), null);
			Rect bounds = new Rect(marker.getBounds());
			bounds.offset(p.x, p.y);
			if (bounds.contains(tap.x, tap.y)) {
				return a(i);
			}
		}
		return false;
	}
}
