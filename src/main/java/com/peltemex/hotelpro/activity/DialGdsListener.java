/*
 * Opens the phone dialer prefilled with the order's service phone number, and falls back to a
 * fixed number when the order carries none.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.peltemex.hotelpro.R;

final class DialGdsListener implements View.OnClickListener {

	final HotelOrderDetailActivity activity;

	DialGdsListener(HotelOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String gdsPhone = activity.orderDetail.getOrder().getGdsPhone();
		if (gdsPhone == null) {
			gdsPhone = "4000-000000";
		}
		// ACTION_DIAL only fills in the dialer; the user still has to place the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel://" + gdsPhone));
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
	}

}
