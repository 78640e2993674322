/*
 * Fetches the group-buy detail for one room in the background and then opens the detail screen.
 * When the app has no token, the user goes through LoginActivity first. The task is started by
 * GrouponBookClickListener and reaches the activity, hotel and context through that listener's
 * adapter.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.content.Intent;

import com.peltemex.hotelpro.ExceptionNotifier;
import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.GrouponDetailWrap;
import com.peltemex.hotelpro.api.types.GrouponRoom;
import com.peltemex.hotelpro.util.ProgressTask;

final class GrouponDetailTask extends ProgressTask {

	private final GrouponRoom groupRoom;

	final GrouponBookClickListener parent;

	GrouponDetailTask(GrouponBookClickListener parent, Context context, String progressNotice, GrouponRoom groupRoom) {
		super(context, progressNotice);
		this.parent = parent;
		this.groupRoom = groupRoom;
	}

	@Override
	public final Object compute() throws Exception {
		return parent.adapter.parent.activity.app.getApiClient().getGrouponDetail(
				parent.adapter.parent.hotel.getHotelId(), groupRoom.getProdId());
	}

	@Override
	public final void onResult(Object result, Exception e) {
		GrouponDetailWrap mresult = (GrouponDetailWrap) result;
		if (mresult != null) {
			Intent intent = null;
			// A null or empty token opens LoginActivity and carries the GrouponDetailActivity
			// class name as destActivity; any other token opens GrouponDetailActivity directly.
			if (parent.adapter.parent.activity.app.getToken() == null
					|| parent.adapter.parent.activity.app.getToken().equals("")) {
				intent = new Intent(parent.adapter.context, LoginActivity.class);
				intent.putExtra("destActivity", GrouponDetailActivity.class.getName());
			} else {
				intent = new Intent(parent.adapter.context, GrouponDetailActivity.class);
			}

			// The service phone is passed only when both the hotel's products and their hotel
			// entry exist; otherwise the extra is null.
			intent.putExtra("EXTRA_GDSPHONE",
					parent.adapter.parent.hotel.getProducts() != null
							&& parent.adapter.parent.hotel.getProducts().getHotel() != null ? parent.adapter.parent.hotel
							.getProducts().getHotel().getGdsPhone() : null);
			// The whole GrouponDetailWrap travels as an intent extra, so it has to be Serializable
			// or Parcelable.
			intent.putExtra("groupon", mresult);
			parent.adapter.context.startActivity(intent);
			parent.adapter.parent.activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_out);
		} else {
			// With no result, the exception passed in from compute is shown instead.
			ExceptionNotifier.showError(parent.adapter.context, e);
		}
	}

}
