/*
 * Leaves the reset-password screen, sliding it out to the right while the previous screen slides
 * in from the left, and records a log event.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class ResetBackClickListener implements View.OnClickListener {
	final ResetPasswdActivity activity;

	ResetBackClickListener(ResetPasswdActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.slide_in_from_left,
				R.anim.slide_out_to_right);
		AsyncLogWriter.log("bp18_1", null);
	}
}
