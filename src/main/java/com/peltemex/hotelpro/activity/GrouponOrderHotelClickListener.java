/*
 * Opens HotelDetailsActivity for the hotel of the shown order, passing its hotel id as
 * EXTRA_HOTEL_ID and sliding in from the right like the other forward steps here.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;

final class GrouponOrderHotelClickListener implements View.OnClickListener {

	final GrouponOrderDetailActivity activity;
	
	GrouponOrderHotelClickListener(GrouponOrderDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		Intent intent=new Intent(activity, HotelDetailsActivity.class);
		intent.putExtra("EXTRA_HOTEL_ID", activity.grouponOrder.getGrouponOrder().getHotelId());
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
	}

}
