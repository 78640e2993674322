/*
 * Stand-in for the map SDK's map view (a renderer, which can't be had). It keeps a centre and a
 * zoom, projects coordinates to pixels, draws its overlays on a plain background, pans on a drag
 * and hands touches and taps to the overlays.
 */
package com.ellaza.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.widget.Scroller;

import com.ellaza.core.ZoomLevel;

import java.util.ArrayList;
import java.util.List;

public class MapView extends View {
	/** the fling scroller */
	protected Scroller d;

	private final MapController controller = new MapController(this);
	private final List<aj> overlays = new ArrayList<aj>();
	private final an projection = new an(this);
	private Point center = new Point(116407413, 39904214);
	private int zoom = 10;
	private ai slideListener;
	private float lastX;
	private float lastY;
	private boolean dragged;

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		d = new Scroller(context);
		setClickable(true);
		setBackgroundColor(Color.rgb(0xe8, 0xe4, 0xd8));
	}

	double pixelsPerMicrodegree() {
		return 256.0 * Math.pow(2, zoom) / 360E6;
	}

	public MapController b() {
		return controller;
	}

	public s c() {
		return new s(center.y, center.x);
	}

	/** settles a pending zoom: a zoom is applied at once here */
	public void d() {
		applyPendingZoom();
	}

	public List<aj> e() {
		return overlays;
	}

	public an f() {
		return projection;
	}

	public int g() {
		return zoom;
	}

	/** the listener told after the user has slid the map */
	public void setOnSlideListener(ai listener) {
		slideListener = listener;
	}

	void setCenter(Point point) {
		center = new Point(point);
	}

	void setZoom(ZoomLevel level) {
		zoom = level.level;
	}

	Point pannedCenter(float dx, float dy) {
		double scale = pixelsPerMicrodegree();
		return new Point((int) Math.round(center.x + dx / scale), (int) Math.round(center.y - dy / scale));
	}

	/** the fling scroller runs while the map moves, as long as an animation to a point lasts */
	@Override
	public void computeScroll() {
		if (d.computeScrollOffset()) {
			postInvalidate();
		}
	}

	/** the controller's animation runs on frames of the main thread, and so does the scroller */
	void prepareAnimation() {
		d.forceFinished(true);
		d.startScroll(0, 0, 0, 0, 300);
		removeCallbacks(animationTicker);
		post(animationTicker);
	}

	private final Runnable animationTicker = new Runnable() {
		public void run() {
			boolean moving = controller.advanceAnimation(AnimationUtils.currentAnimationTimeMillis());
			computeScroll();
			if (moving || !d.isFinished()) {
				postDelayed(this, 16);
			}
			invalidate();
		}
	};

	MapTarget getMapCenter() {
		return c();
	}

	void applyPendingZoom() {
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (aj overlay : new ArrayList<aj>(overlays)) {
			overlay.a(canvas, this, false);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		for (int i = overlays.size() - 1; i >= 0; i--) {
			if (overlays.get(i).a(e, this)) {
				return true;
			}
		}
		int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = e.getX();
			lastY = e.getY();
			dragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dx = lastX - e.getX();
			float dy = lastY - e.getY();
			if (dragged || Math.abs(dx) > slop || Math.abs(dy) > slop) {
				dragged = true;
				controller.panBy((int) dx, (int) dy);
				lastX = e.getX();
				lastY = e.getY();
			}
			break;
		case MotionEvent.ACTION_UP:
			if (dragged) {
				if (slideListener != null) {
					slideListener.a();
				}
			} else {
				s point = projection.a((int) e.getX(), (int) e.getY());
				for (int i = overlays.size() - 1; i >= 0; i--) {
					if (overlays.get(i).a(point, this)) {
						break;
					}
				}
			}
			break;
		}
		return true;
	}
}
