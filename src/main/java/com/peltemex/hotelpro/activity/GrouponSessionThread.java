/*
 * Background thread that sends the group-buy booking session to the server via submitOrderWill. It
 * passes the hotel id, the room's show price as text and the session id, with null in the room
 * type and product type slots that room bookings fill.
 */
package com.peltemex.hotelpro.activity;

import android.util.Log;

import com.peltemex.hotelpro.api.types.GrouponRoom;

final class GrouponSessionThread extends Thread {

	private final GrouponRoom groupRoom;

	private final String sessionId;

	final GrouponBookClickListener parent;

	GrouponSessionThread(GrouponBookClickListener parent, GrouponRoom groupRoom, String sessionId) {
		this.parent = parent;
		this.groupRoom = groupRoom;
		this.sessionId = sessionId;
	}

	@Override
	public final void run() {
		try {
			parent.adapter.parent.activity.app.getApiClient().submitOrderWill(parent.adapter.parent.hotel.getHotelId(), null,
					null, new StringBuilder().append(groupRoom.getShowPrice()).toString(), sessionId);
		} catch (Exception e) {
			// Failures are only logged and do not stop the detail screen from opening.
			Log.e("HotelDetailsActivity", "Exception", e);
		}
	}

}
