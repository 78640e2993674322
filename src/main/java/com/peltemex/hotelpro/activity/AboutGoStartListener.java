/*
 * Opens the start screen from the about screen on click with a reshow flag set, slides it in from
 * the right and logs the tap.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class AboutGoStartListener implements View.OnClickListener {
	final AboutActivity activity;

	AboutGoStartListener(AboutActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, StartActivity.class);
		// The about activity is not finished here, so it stays on the back stack.
		intent.putExtra("INTENT_RESHOW", true);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
		AsyncLogWriter.log("bp14_8", null);
	}
}
