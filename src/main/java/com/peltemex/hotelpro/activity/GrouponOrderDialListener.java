/*
 * Opens the phone dialer with the number from the order's getGdsPhone. When that number is null, a
 * fixed fallback number is used instead.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.peltemex.hotelpro.R;

final class GrouponOrderDialListener implements View.OnClickListener {

	final GrouponOrderDetailActivity activity;
	
	GrouponOrderDialListener(GrouponOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String dialNumber = activity.grouponOrder.getGrouponOrder().getGdsPhone();
		if(dialNumber == null) {
			dialNumber = "4000-000000";
		}
		// ACTION_DIAL only fills in the dialer; the user still has to place the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel://" + dialNumber));
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
	}

}
