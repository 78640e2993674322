/*
 * Background thread that reports a room booking session to the server through the app's API
 * client, which keeps the network call off the UI thread. RoomBookClickListener starts one for
 * each booking tap.
 */
package com.peltemex.hotelpro.activity;

import android.util.Log;

import com.peltemex.hotelpro.api.types.HotelRoom;

final class BookSessionThread extends Thread {

	private final HotelRoom room;

	private final String sessionId;

	final RoomBookClickListener parent;

	BookSessionThread(RoomBookClickListener parent, HotelRoom room, String sessionId) {
		this.parent = parent;
		this.room = room;
		this.sessionId = sessionId;
	}

	@Override
	public final void run() {
		try {
			// The first-day price is turned into text by appending it to a StringBuilder, and the
			// hotel id comes from the adapter's parent rather than from the room.
			parent.adapter.parent.activity.app.getApiClient().submitOrderWill(parent.adapter.parent.hotel.getHotelId(),
					room.getTypeId(), room.getProductType(), new StringBuilder().append(room.getPrices().getFirstDayPrice()).toString(),
					sessionId);
		} catch (Exception e) {
			// Failures are only logged; nothing waits for this thread or sees its outcome.
			Log.e("HotelDetailsActivity", "Exception", e);
		}
	}

}
