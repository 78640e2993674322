/*
 * Redraws the hotel list whenever a touch on it ends. Returning false leaves the event to the
 * list's normal handling, such as scrolling and item taps.
 */
package com.peltemex.hotelpro.activity;

import android.view.MotionEvent;
import android.view.View;

final class ListTouchListener implements View.OnTouchListener {

	final HotelsActivity activity;

	ListTouchListener(HotelsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			activity.hotelAdapter.notifyDataSetChanged();
		}
		return false;
	}

}
