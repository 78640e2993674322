/*
 * Handles the book button of a hotel room row. It stamps a session id, saves it as BOOK_TIME and
 * reports it on a BookSessionThread. It then opens BookRoomActivity with the room, hotel and stay
 * dates as extras, going through LoginActivity first when there is no token.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.HotelRoom;
import com.peltemex.hotelpro.util.AppUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

final class RoomBookClickListener implements View.OnClickListener {

	private final HotelRoom room;

	final HotelRoomsAdapter adapter;

	RoomBookClickListener(HotelRoomsAdapter adapter, HotelRoom room) {
		this.adapter = adapter;
		this.room = room;
	}

	@Override
	public final void onClick(View v) {
		// Only the exact string "0" blocks booking, so a null available value still books.
		if (!"0".equals(room.getAvailable())) {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
			// Same format as the group-buy id: the letter O plus fourteen digits running from year
			// to second.
			String sessionStr = "O" + sdf.format(Long.valueOf(System.currentTimeMillis()));
			Log.e("HotelDetailsActivity", "sessionStr=" + sessionStr);

			SharedPreferences.Editor edit = adapter.parent.activity.app.getPreferences().edit();
			edit.putString("BOOK_TIME", sessionStr);
			// commit saves synchronously, so BOOK_TIME is stored before the thread starts.
			edit.commit();

			// 将sessionID传给服务器
			Thread bookSessionThread = new BookSessionThread(this, room, sessionStr);
			// The thread is not joined, so the booking screen opens whether or not the server call
			// succeeds.
			bookSessionThread.start();

			Intent intent = null;
			// A null or empty token opens LoginActivity and names BookRoomActivity as
			// destActivity.
			if (adapter.parent.activity.app.getToken() == null || adapter.parent.activity.app.getToken().equals("")) {
				intent = new Intent(adapter.context, LoginActivity.class);
				intent.putExtra("destActivity", BookRoomActivity.class.getName());
			} else {
				intent = new Intent(adapter.context, BookRoomActivity.class);
			}
			intent.putExtra("room", room);
			intent.putExtra("EXTRA_GDSPHONE",
					adapter.parent.hotel.getProducts() != null
							&& adapter.parent.hotel.getProducts().getHotel() != null ? adapter.parent.hotel
							.getProducts().getHotel().getGdsPhone() : null);
			intent.putExtra("hotelId", adapter.parent.hotel.getHotelId());
			intent.putExtra("hotelName", adapter.parent.hotel.getName());
			// The activity's check-in and check-out millis are sent as yyyy-MM-dd text.
			intent.putExtra("arriveDate",
					AppUtils.formatDate(new Date(adapter.parent.activity.checkInMillis), "yyyy-MM-dd"));
			intent.putExtra("leaveDate",
					AppUtils.formatDate(new Date(adapter.parent.activity.checkOutMillis), "yyyy-MM-dd"));
			adapter.context.startActivity(intent);
			adapter.parent.activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
		}
	}

}
