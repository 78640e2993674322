package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.UserShow;

/**
 * Fetches a UserShow by user id and token in the background.
 */
public class UserShowFetchTask extends AsyncTask<Void, Void, Object> {

	private final static String tag = UserShowFetchTask.class.getSimpleName();

	private Activity activity;

	private UserShowFetchCallback callback;

	private String userId;

	private String token;

	public UserShowFetchTask(Activity activity, String userId, String token,
			UserShowFetchCallback callback) {
		this.activity = activity;
		this.userId = userId;
		this.token = token;
		this.callback = callback;
	}

	private Object fetchUserShowWithToken() {

		HotelApp app = (HotelApp) activity.getApplication();

		UserShow userShow = null;
		try {
			userShow = app.getApiClient().changePassword(this.userId, this.token);
		} catch (Exception e) {
			Log.e(tag, "bookGroupon", e);
		}

		return userShow;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return fetchUserShowWithToken();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// Only a non-null result reaches the callback, so a failed fetch is seen only in the log.
		if (result != null)
			callback.onResult(result);
	}

}
