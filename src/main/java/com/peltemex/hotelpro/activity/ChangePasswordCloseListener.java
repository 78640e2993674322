/*
 * Closes the change-password screen on click with a slide back to the left and logs the tap,
 * leaving the typed fields unread.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class ChangePasswordCloseListener implements View.OnClickListener {
	final ChangePasswdActivity activity;

	ChangePasswordCloseListener(ChangePasswdActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		activity.finish();
		activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
		AsyncLogWriter.log("bp13_1", null);
	}
}
