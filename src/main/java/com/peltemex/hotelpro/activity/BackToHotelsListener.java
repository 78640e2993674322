/*
 * Click handler for the back control on the order detail screen. When the activity's backHome flag
 * is set, it first opens HotelsActivity and logs an event. It then always finishes the detail
 * screen with a left-to-right slide.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class BackToHotelsListener implements View.OnClickListener {

	final HotelOrderDetailActivity activity;

	BackToHotelsListener(HotelOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.backHome) {
			Intent intent = new Intent(activity, HotelsActivity.class);
			activity.startActivity(intent);
			AsyncLogWriter.log("bp9_1", null);
		}
		activity.finish();
		activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
	}

}
