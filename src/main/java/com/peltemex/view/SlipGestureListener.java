/*
 * Gesture listener for HoriSlipLinearLayout whose only effect is writing the layout's shared lastX
 * during scrolls. The down, fling, tap, press and long-press callbacks do nothing and report the
 * event as unhandled.
 */
package com.peltemex.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class SlipGestureListener implements GestureDetector.OnGestureListener {
	SlipGestureListener(HoriSlipLinearLayout layout) {
		this.layout = layout;
	}

	final HoriSlipLinearLayout layout;

	@Override
	public final boolean onDown(MotionEvent event) {
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent event1,
			MotionEvent event2, float velocityX, float velocityY) {
		return false;
	}

	@Override
	public final void onLongPress(MotionEvent event) {
	}

	@Override
	public final boolean onScroll(MotionEvent event1,
			MotionEvent event2, float distanceX, float distanceY) {
		// Only horizontal scrolls are handled
		if (Math.abs(distanceX) > Math.abs(distanceY)) {
			// event2 is the latest move event, so lastX holds the current finger x.
			this.layout.lastX = event2.getX();
			// Returning true marks the scroll as handled. A mostly vertical move, such as dx 2 and
			// dy 10, returns false and leaves lastX unchanged.
			return true;
		}
		return false;
	}

	@Override
	public final void onShowPress(MotionEvent event) {
	}

	@Override
	public final boolean onSingleTapUp(MotionEvent event) {
		return false;
	}
}
