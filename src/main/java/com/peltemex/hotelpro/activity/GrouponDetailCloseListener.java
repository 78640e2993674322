/*
 * Closes the detail screen on click, sliding it out to the right, the reverse of the slide used to
 * open a screen.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.R;

final class GrouponDetailCloseListener implements View.OnClickListener {

	final GrouponDetailActivity activity;
	
	GrouponDetailCloseListener(GrouponDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
	}

}
