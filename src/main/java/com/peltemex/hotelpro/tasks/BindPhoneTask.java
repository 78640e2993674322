/*
 * AsyncTask wrapper around the API client's bindPhone call. doInBackground reaches the client
 * through the activity's HotelApp and returns the SimpleMsg, and onPostExecute forwards it to the
 * BindPhoneCallback on the UI thread. Any exception is logged under the class name and becomes
 * null.
 */
package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.SimpleMsg;

/**
 * Binds the phone to the account with its SMS code, in the background.
 */
public class BindPhoneTask extends AsyncTask<Void, Void, Object> {

	private final static String tag = BindPhoneTask.class.getSimpleName();

	private Activity activity;

	private BindPhoneCallback callback;

	private String phone;

	private String verify;

	public BindPhoneTask(Activity activity, String phone, String verify,
			BindPhoneCallback callback) {
		this.activity = activity;
		this.phone = phone;
		this.verify = verify;
		this.callback = callback;
	}

	private Object bindPhone() {

		// The cast assumes the activity's application is a HotelApp.
		HotelApp app = (HotelApp) activity.getApplication();

		SimpleMsg simpleMsg = null;
		try {
			// Phone and code are passed exactly as given; no trimming or checks happen here.
			simpleMsg = app.getApiClient().bindPhone(this.phone, this.verify);
		} catch (Exception e) {
			Log.e(tag, "bindPhone", e);
		}

		return simpleMsg;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return bindPhone();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// Only a non-null result reaches the callback, so a failed query is seen only in the log.
		if (result != null)
			callback.onResult(result);
	}
}
