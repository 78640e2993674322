/*
 * Starts BookGrouponActivity with the activity's grouponDetail under "groupon" and forwards the
 * EXTRA_GDSPHONE string this screen was started with, which is null if that intent had none.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;

final class GrouponDetailBookListener implements View.OnClickListener {

	final GrouponDetailActivity activity;
	
	GrouponDetailBookListener(GrouponDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(activity, BookGrouponActivity.class);
		intent.putExtra("groupon", activity.grouponDetail);
		String gdsPhone = activity.getIntent().getStringExtra("EXTRA_GDSPHONE");
		intent.putExtra("EXTRA_GDSPHONE", gdsPhone);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
	}

}
