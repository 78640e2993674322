/*
 * Shows a single pin marker and turns a long press on the map into a new pin position. The
 * constructor and setLocation() build the marker from the same drawable. The touch handler tracks
 * one-finger presses; after 500 ms within touch slop it moves the pin there, calls animateTo and
 * reports degrees to the LocationPickListener. pointerCount keeps multi-finger gestures from
 * picking.
 */
package com.peltemex.map.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.peltemex.hotelpro.R;
import com.ellaza.android.maps.MapView;
import com.ellaza.android.maps.al;
import com.ellaza.android.maps.s;
import com.ellaza.android.maps.t;

public final class LocationOverlay extends t<al> {
	private Context context;
	private MapView mapView;
	private LocationPickListener listener;
	private al marker;
	
	private float downX;
	private float downY;
	/**
	 * Distance in pixels, scaled for the screen, that a finger may drift and still count as held
	 * still.
	 */
	private int touchSlop;
	private long lastDownTime;
	/**
	 * Set once per gesture, so a held finger picks only once. It also makes the release return
	 * true.
	 */
	private boolean longPressed = false;
	private OverlayTag tag;
	
	private final int idleState = 0;
	private final int activeState = 1;
	/**
	 * Holds idleState for a one-finger gesture and activeState once another pointer goes down.
	 * Reset on every ACTION_DOWN.
	 */
	private int pointerCount = 0;
	private s lastPoint;
	
	public LocationOverlay(Context context, MapView mapView, s location) {
		super(null);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		this.context = context;
		this.mapView = mapView;
		marker = new al(location, null, null);
		Drawable pin = context.getResources().getDrawable(R.drawable.cur_loca);
		t.a(pin);
		marker.a(pin);
		c();
		// Adds itself to mapView.e() when constructed, so callers need not add it.
		mapView.e().add(this);
	}
	
	public final void rememberCenter() {
		lastPoint = mapView.c();
	}
	
	@Override
	public final void a(Canvas canvas, MapView mapView, boolean shadow) {
		super.a(canvas, mapView, false);
	}

	/** Reads the marker again and redraws the map. */
	public final void refresh() {
		c();
		mapView.invalidate();
	}

	public final void setListener(LocationPickListener listener) {
		this.listener = listener;
	}

	/**
	 * Replaces the marker rather than moving it, and does not invalidate mapView itself.
	 */
	public final void setLocation(s location) {
		marker = new al(location, null, null);
		Drawable pin = context.getResources().getDrawable(R.drawable.cur_loca);
		t.a(pin);
		marker.a(pin);
		c();
	}
	
	@Override
	public final boolean a(MotionEvent e, MapView mapView) {
		// Masking with ACTION_MASK strips the pointer-index bits, so multi-touch actions compare
		// equal to the plain constants.
		if ((e.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
			lastDownTime = System.currentTimeMillis();
			downX = e.getX();
			downY = e.getY();
			longPressed = false;
			pointerCount = idleState;
			if (tag != null) {
				OverlayTag currentTag = tag;
			}
		} else if ((e.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_DOWN) {
			pointerCount = activeState;
		} else if ((e.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_MOVE) {
			if (pointerCount == idleState) {
				// The long press is detected on a move event, not by a timer. A later move must
				// arrive after 500 ms with drift under touchSlop on both axes. With slop 16, 600
				// ms and 3 px drift picks; 400 ms does not.
				long delta = System.currentTimeMillis() - lastDownTime;
				float deltaX = Math.abs(downX - e.getX());
				float deltaY = Math.abs(downY - e.getY());
				if (delta > 500L && (deltaX < touchSlop && deltaY < touchSlop) && !longPressed) {
					longPressed = true;
					s pick = mapView.f().a((int)e.getX(), (int)e.getY());
					setLocation(pick);
					mapView.b().animateTo(pick);
					// Integer coordinates are divided by 1E6 to get degrees, so 39904200 gives
					// 39.9042.
					double lat = pick.a() / 1E6;
					double lon = pick.b() / 1E6;
					if (listener != null) {
						listener.onPick(lat, lon);
					}
					// Returning here keeps the move from reaching the superclass handler.
					return true;
				}
			}
		} else if ((e.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
			// After a long press the release is consumed as well, so the lift never reaches the
			// superclass.
			if (longPressed) {
				return true;
			}
			if (pointerCount == idleState) {
				float deltaX = Math.abs(downX - e.getX());
				float deltaY = Math.abs(downY - e.getY());
				if ((deltaX > touchSlop || deltaY > touchSlop) && tag != null) {
					OverlayTag currentTag = tag;
					s center = lastPoint;
				}
			}
		}
		// All other events go to the superclass handler.
		return super.a(e, mapView);
	}

	@Override
	public final int b() {
		return marker == null ? 0 : 1;
	}

	@Override
	protected final al b(int idx) {
		return marker;
	}
}
