/*
 * Packs the fifteen order fields into one array at construction. In the background it replays them
 * as createHotelOrder arguments, with the stored booking time slotted in, and the result goes to
 * the callback if one was given.
 */
package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;

/**
 * Creates a hotel order off the main thread and hands the result, or null on failure, to the
 * callback. The booking session is the BOOK_TIME that the room's book button stored.
 */
public class CreateOrderTask extends AsyncTask<Void, Void, Object> {

	private final static String tag = CreateOrderTask.class.getSimpleName();

	private Activity activity;

	private ResultCallback callback;

	private String[] fields;

	public CreateOrderTask(Activity activity, String hotelId, String typeId, String arriveDate,
			String leaveDate, String roomCount, String ratePlanId, String totalPrice, String phone,
			String contactName, String arriveTimeEarly, String arriveTimeLate, String guestJson,
			String guestType, String cardJson, String vouchCancelRule, ResultCallback callback) {
		this.activity = activity;
		this.callback = callback;
		// The array keeps the constructor's order, and doInBackground depends on it: indexes 0 to
		// 13 run from hotelId to cardJson, and index 14 is vouchCancelRule.
		this.fields = new String[] { hotelId, typeId, arriveDate, leaveDate, roomCount, ratePlanId,
				totalPrice, phone, contactName, arriveTimeEarly, arriveTimeLate, guestJson, guestType,
				cardJson, vouchCancelRule };
	}

	@Override
	protected Object doInBackground(Void... params) {
		HotelApp app = (HotelApp) activity.getApplication();
		// Read when the task runs, not at construction; a missing key gives null, which is passed
		// on as is.
		String bookTime = app.getPreferences().getString("BOOK_TIME", null);
		try {
			// bookTime sits between cardJson and vouchCancelRule in this call, which is why
			// fields[14] comes after it.
			return app.getApiClient().createHotelOrder(fields[0], fields[1], fields[2], fields[3],
					fields[4], fields[5], fields[6], fields[7], fields[8], fields[9], fields[10],
					fields[11], fields[12], fields[13], bookTime, fields[14]);
		} catch (Exception e) {
			Log.e(tag, "createOrder", e);
			return null;
		}
	}

	@Override
	protected void onPostExecute(Object result) {
		if (callback != null)
			callback.onResult(result);
	}
}
