/*
 * Expandable list that declines to intercept any move that has travelled farther horizontally than
 * vertically from the down point, so child views keep such gestures. Every other event follows
 * ExpandableListView's usual interception.
 */
package com.peltemex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

public class VertiTouchExpandListView extends ExpandableListView {
	private float downX;
	private float downY;

	public VertiTouchExpandListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		float curX = event.getX();
		float curY = event.getY();

		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			downX = curX;
			downY = curY;
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			if (Math.abs(curX - downX) > Math.abs(curY - downY)) {
				return false;
			}
			break;
		}
		}
		return super.onInterceptTouchEvent(event);
	}

}
