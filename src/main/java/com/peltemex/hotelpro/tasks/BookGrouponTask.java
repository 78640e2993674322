/*
 * Places a groupon order off the main thread and hands the outcome back on the main thread.
 * doInBackground calls the API client with the booking details and the BOOK_TIME preference.
 * onPostExecute passes the order result to the callback, or null if the call threw.
 */
package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.OrderCreateResult;

public class BookGrouponTask extends AsyncTask<Void, Void, Object> {

	private final static String tag = BookGrouponTask.class.getSimpleName();

	private Activity activity;

	private BookGrouponCallback callback;

	private String hotelId;

	private String roomId;

	private String checkInDate;

	private String checkOutDate;

	private String guestName;

	private String guestPhone;

	private String remark;

	public BookGrouponTask(Activity activity, String hotelId, String roomId,
			String checkInDate, String checkOutDate, String guestName,
			String guestPhone, String remark, BookGrouponCallback callback) {
		this.activity = activity;
		this.callback = callback;
		this.hotelId = hotelId;
		this.roomId = roomId;
		this.checkInDate = checkInDate;
		this.checkOutDate = checkOutDate;
		this.guestName = guestName;
		this.guestPhone = guestPhone;
		this.remark = remark;
	}

	/**
	 * BOOK_TIME is read from the app preferences and passed through unchanged; it is null when it
	 * was never stored. Exceptions from the API call are logged and turn into a null result.
	 */
	private Object requestBooking() {

		HotelApp app = (HotelApp) activity.getApplication();

		String bookTime = app.getPreferences().getString("BOOK_TIME", null);

		OrderCreateResult orderCreate = null;

		try {
			orderCreate = app.getApiClient().createGrouponOrder(this.hotelId, this.roomId,
					this.checkInDate, this.checkOutDate, this.guestName,
					this.guestPhone, this.remark, bookTime);
		} catch (Exception e) {
			Log.e(tag, "bookGroupon", e);
		}
		return orderCreate;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return requestBooking();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// The callback is optional; without one the result is dropped.
		if (callback != null)
			callback.onResult(result);
	}

}
