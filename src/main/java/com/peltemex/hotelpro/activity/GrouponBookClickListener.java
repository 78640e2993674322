/*
 * Handles a booking tap on a group-buy room. It stamps a session id, stores it in preferences as
 * BOOK_TIME, reports it on a background GrouponSessionThread and, at the same time, loads the
 * group-buy details with a GrouponDetailTask that opens the next screen.
 */
package com.peltemex.hotelpro.activity;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;

import com.peltemex.hotelpro.api.types.GrouponRoom;

import java.text.SimpleDateFormat;

final class GrouponBookClickListener implements View.OnClickListener {

	private final GrouponRoom groupRoom;

	final HotelRoomsAdapter adapter;

	GrouponBookClickListener(HotelRoomsAdapter adapter, GrouponRoom groupRoom) {
		this.adapter = adapter;
		this.groupRoom = groupRoom;
	}

	@Override
	public final void onClick(View v) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		// The id is the letter O plus fourteen digits running from year to second, so two taps
		// within the same second produce the same id.
		String sessionStr = "O" + sdf.format(Long.valueOf(System.currentTimeMillis()));
		Log.e("HotelDetailsActivity", "sessionStr=" + sessionStr);

		SharedPreferences.Editor edit = adapter.parent.activity.app.getPreferences().edit();
		edit.putString("BOOK_TIME", sessionStr);
		// commit saves synchronously, so BOOK_TIME is stored before the thread starts.
		edit.commit();

		// 将sessionID传给服务器
		Thread bookSessionThread = new GrouponSessionThread(this, groupRoom, sessionStr);
		bookSessionThread.start();
		GrouponDetailTask gdt = new GrouponDetailTask(this, adapter.context, "正在加载...", groupRoom);
		gdt.execute();
	}

}
