package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class PersonInfoBackClickListener implements View.OnClickListener {
	final PersonInfoActivity activity;

	PersonInfoBackClickListener(PersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Hands back userShow, with any edits, as the back key does, then leaves the info screen
		// sliding right. overridePendingTransition must follow finish() to replace the default exit
		// animation.
		activity.getIntent().putExtra("user", activity.userShow);
		activity.setResult(Activity.RESULT_OK, activity.getIntent());
		activity.finish();
		activity.overridePendingTransition(R.anim.slide_in_from_left,
				R.anim.slide_out_to_right);

		AsyncLogWriter.log("bp11_1", null);
	}
}
