/*
 * Opens the change-password screen from person info, sliding it in from the right, then logs an
 * event; the info screen stays on the stack.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class PersonInfoChangePasswdAltListener implements View.OnClickListener {
	final PersonInfoActivity activity;

	PersonInfoChangePasswdAltListener(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.startActivity(new Intent(activity, ChangePasswdActivity.class));
		// Called right after startActivity so the slide replaces that launch's default transition.
		activity.overridePendingTransition(R.anim.slide_in_from_right,
				R.anim.slide_out_to_left);
		AsyncLogWriter.log("bp11_3", null);
	}
}
