/*
 * Gesture listener that decides when a pull-down drag should begin on a ListDragView. Only
 * onScroll does work: on a mainly vertical downward scroll, while the list's first visible item is
 * position 0 and the view's state is 0, it records the touch's y in lastY and reports the drag
 * start. Every other callback declines the event.
 */
package com.peltemex.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class DragGestureListener implements GestureDetector.OnGestureListener {

	final ListDragView dragView;

	private DragGestureListener(final ListDragView dragView) {
		this.dragView = dragView;
	}

	DragGestureListener(final ListDragView dragView, byte unused) {
		this(dragView);
	}

	@Override
	public final boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		return false;
	}

	@Override
	public final void onLongPress(MotionEvent e) {

	}

	@Override
	public final boolean onScroll(MotionEvent e1, MotionEvent ev, float distanceX,
			float distanceY) {
		boolean isStartDrag = false;
		// Equal distances count as horizontal, so a tie never starts a drag.
		if (Math.abs(distanceX) >= Math.abs(distanceY)) {
			// hori

		} else {
			// verti
			if (distanceY < 0
					&& dragView.listView.getFirstVisiblePosition() == 0
					&& dragView.state == 0) {
				isStartDrag = true;
				dragView.lastY = ev.getY();
			}
		}
		return isStartDrag;
	}

	@Override
	public final void onShowPress(MotionEvent e) {

	}

	@Override
	public final boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

}
