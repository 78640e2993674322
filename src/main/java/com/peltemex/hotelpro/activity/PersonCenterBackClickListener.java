/*
 * Back button handler for the person centre screen: it finishes the screen, replaces the exit
 * animation with a slide down, and records a log event.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class PersonCenterBackClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;

	PersonCenterBackClickListener(PersonCenterActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		// Must follow finish() to take effect; 0 means no enter animation for the screen revealed
		// underneath.
		activity.overridePendingTransition(0, R.anim.slide_out_to_bottom);
		AsyncLogWriter.log("bp10_1", null);
	}
}
