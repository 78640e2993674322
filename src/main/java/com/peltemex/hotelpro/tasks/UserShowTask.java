package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.UserShow;

/**
 * Fetches the UserShow for one user id in the background.
 */
public class UserShowTask extends AsyncTask<Void, Void, Object> {

	private final static String tag = UserShowTask.class.getSimpleName();

	private Activity activity;

	private UserShowCallback callback;

	private String userId;

	public UserShowTask(Activity activity, String userId,
			UserShowCallback callback) {
		this.activity = activity;
		this.userId = userId;
		this.callback = callback;
	}

	private Object fetchUserShow() {

		HotelApp app = (HotelApp) activity.getApplication();

		UserShow userShow = null;
		try {
			userShow = app.getApiClient().resetPassword(this.userId);
		} catch (Exception e) {
			Log.e(tag, "bookGroupon", e);
		}

		return userShow;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return fetchUserShow();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// Only a non-null result reaches the callback, so a failed fetch is seen only in the log.
		if (result != null)
			callback.onResult(result);
	}

}
