/*
 * Starts the change-phone screen from person info with a right-to-left slide and logs an event;
 * person info remains underneath.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class PersonInfoChangePhoneListener implements View.OnClickListener {
	final PersonInfoActivity activity;

	PersonInfoChangePhoneListener(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, ChangePhoneActivity.class));
		// Placed after startActivity so it applies to this launch instead of the default
		// transition.
		activity.overridePendingTransition(R.anim.slide_in_from_right,
				R.anim.slide_out_to_left);
		AsyncLogWriter.log("bp11_2", null);
	}
}
