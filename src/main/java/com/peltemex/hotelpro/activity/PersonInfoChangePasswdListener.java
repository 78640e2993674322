/*
 * Starts the change-password activity over person info with a right-to-left slide and logs an
 * event; person info is not finished.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class PersonInfoChangePasswdListener implements View.OnClickListener {
	final PersonInfoActivity activity;

	PersonInfoChangePasswdListener(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, ChangePasswdActivity.class));
		// Must follow startActivity to override the default animation of this launch.
		activity.overridePendingTransition(R.anim.slide_in_from_right,
				R.anim.slide_out_to_left);
		AsyncLogWriter.log("bp11_3", null);
	}
}
