/*
 * Closes the order detail screen on click. When the activity's backHome flag is set, it first
 * starts HotelsActivity, so that screen is shown once this one finishes.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;

final class GrouponOrderCloseListener implements View.OnClickListener {

	final GrouponOrderDetailActivity activity;
	
	GrouponOrderCloseListener(GrouponOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if(activity.backHome){
			Intent intent = new Intent(activity, HotelsActivity.class);
			activity.startActivity(intent);
		}
		activity.finish();
		activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
	}

}
