/*
 * Forwards a click on this view to the given button through performClick, so both run the same
 * handler.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.widget.Button;

final class CityClearClickListener implements View.OnClickListener {
	final CityListActivity activity;
	private final Button button;

	CityClearClickListener(CityListActivity activity, Button button) {
		this.activity = activity;
		this.button = button;
	}
	@Override
	public final void onClick(View view) {
		button.performClick();
	}
}
