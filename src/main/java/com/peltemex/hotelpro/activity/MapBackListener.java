/*
 * Closes the map screen with the same left-to-right slide that BackToHotelsListener uses, showing
 * whatever activity lies beneath.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.R;

final class MapBackListener implements View.OnClickListener {

	final HotelMapActivity activity;

	MapBackListener(HotelMapActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
	}

}
