/*
 * Opens the hotel details screen for the current order's hotel and passes its id as
 * EXTRA_HOTEL_ID. Taps that come before orderDetail and its order exist are ignored.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;

final class OpenHotelListener implements View.OnClickListener {

	final HotelOrderDetailActivity activity;

	OpenHotelListener(HotelOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (activity.orderDetail == null || activity.orderDetail.getOrder() == null) {
			return;
		}

		Intent intent = new Intent(activity, HotelDetailsActivity.class);
		intent.putExtra("EXTRA_HOTEL_ID", activity.orderDetail.getOrder().getHotelId());
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
	}

}
