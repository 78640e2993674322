package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.UserShow;

/**
 * Fetches a UserShow by user id and session key in the background.
 */
public class UserShowLookupTask extends AsyncTask<Void, Void, Object> {

	private final static String tag = UserShowLookupTask.class.getSimpleName();

	public Activity activity;

	private UserShowLookupCallback callback;

	private String userId;

	private String sessionKey;

	public UserShowLookupTask(Activity activity, String userId,
			String sessionKey, UserShowLookupCallback callback) {
		this.activity = activity;
		this.userId = userId;
		this.sessionKey = sessionKey;
		this.callback = callback;
	}

	private Object fetchUserShowByKeys() {

		HotelApp app = (HotelApp) activity.getApplication();

		UserShow userShow = null;
		try {
			userShow = app.getApiClient().loginByVerify(this.userId, this.sessionKey);
		} catch (Exception e) {
			Log.e(tag, "bookGroupon", e);
		}

		return userShow;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return fetchUserShowByKeys();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// Only a non-null result reaches the callback, so a failed lookup is seen only in the log.
		if (result != null)
			callback.onResult(result);
	}

}
