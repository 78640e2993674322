/*
 * A GridView that never handles touches and measures itself to its full height.
 */
package com.peltemex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * A grid inside a list row: it takes no touches, so the row gets them, and shows all its cells.
 */
public class UnTouchableGridView extends GridView {
	public UnTouchableGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return false;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A size of MAX_VALUE>>2 fits in the 30 bits a MeasureSpec keeps beside its mode, and
		// AT_MOST lets the grid take the height of all its rows.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
