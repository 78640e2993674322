/*
 * Closes the review screen on click, sliding it out to the right, then logs the bp4_1 event
 * through AsyncLogWriter.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class HotelCommentsCloseListener implements View.OnClickListener {

	final HotelCommentsActivity activity;
	
	HotelCommentsCloseListener(HotelCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.finish();
		activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
		//记录日志
		AsyncLogWriter.log("bp4_1", null);
	}

}
