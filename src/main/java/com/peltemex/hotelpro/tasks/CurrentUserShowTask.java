/*
 * Fetches the current user's info through the app's API client on a background thread. It delivers
 * the info to the optional callback on the main thread, or null if the request threw.
 */
package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.UserShow;

public class CurrentUserShowTask extends AsyncTask<Void, Void, Object> {

	private final static String tag = CurrentUserShowTask.class.getSimpleName();

	private Activity activity;

	private CurrentUserShowCallback callback;

	public CurrentUserShowTask(Activity activity,
			CurrentUserShowCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	/**
	 * Any exception from the API call is logged, not rethrown, and yields null.
	 */
	private Object fetchCurrentUserShow() {

		HotelApp app = (HotelApp) activity.getApplication();

		UserShow userShow = null;
		try {
			userShow = app.getApiClient().getUserInfo();
		} catch (Exception e) {
			Log.e(tag, "getUserInfo", e);
		}

		return userShow;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return fetchCurrentUserShow();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (callback != null)
			callback.onResult(result);
	}

}
