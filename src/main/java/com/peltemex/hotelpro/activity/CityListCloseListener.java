/*
 * Closes the city picker on click with a slide back to the left, setting no result, unlike the
 * city click listeners.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.R;

final class CityListCloseListener implements View.OnClickListener {
	final CityListActivity activity;

	CityListCloseListener(CityListActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		activity.finish();
		activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
	}
}
