/*
 * On a finger lift, if the scroll layout sits at scroll offset zero, shows the search hint and the
 * clear button and starts a 300 ms slip sized to the root layout's drawn height.
 */
package com.peltemex.hotelpro.activity;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.peltemex.view.SlipLinearLayout;

final class CityListTouchListener implements View.OnTouchListener {
	final CityListActivity activity;
	private final SlipLinearLayout scrollLayout;
	private final LinearLayout hintLayout;
	private final Button button;
	private final RelativeLayout rootLayout;

	CityListTouchListener(CityListActivity activity, SlipLinearLayout scrollLayout, LinearLayout hintLayout, Button clearButton,
			RelativeLayout rootLayout) {
		this.activity = activity;
		this.scrollLayout = scrollLayout;
		this.hintLayout = hintLayout;
		this.button = clearButton;
		this.rootLayout = rootLayout;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent me) {
		if (me.getAction() == MotionEvent.ACTION_UP) {
			if (scrollLayout.getScrollY() == 0) {
				hintLayout.setVisibility(View.VISIBLE);
				button.setVisibility(View.VISIBLE);
				Rect rectMain = new Rect();
				rootLayout.getDrawingRect(rectMain);
				// The height is the drawing rectangle's bottom minus top, e.g. 0 to 1800 gives
				// 1800.
				scrollLayout.startSlip(0, 0, 0, rectMain.bottom - rectMain.top, 300);
			}
		}

		// Returning false leaves the event unconsumed, so the touched view still handles it.
		return false;
	}

}
