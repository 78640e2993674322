/*
 * Asks the API client for version check data on a background thread and passes the result to the
 * optional callback on the main thread.
 */
package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.VersionCheck;

public class VersionCheckTask extends AsyncTask<Void, Void, Object> {

	private final static String tag = VersionCheckTask.class.getSimpleName();

	private Activity activity;

	private VersionCheckCallback callback;

	public VersionCheckTask(Activity activity, VersionCheckCallback callback) {
		this.activity = activity;
		this.callback = callback;
	}

	/**
	 * Exceptions from checkVersion are logged and yield null, so the callback receives null on
	 * failure.
	 */
	private Object fetchVersionCheck() {

		HotelApp app = (HotelApp) activity.getApplication();

		VersionCheck versionCheck = null;
		try {
			versionCheck = app.getApiClient().checkVersion();
		} catch (Exception e) {
			Log.e(tag, "checkVersion", e);
		}

		return versionCheck;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return fetchVersionCheck();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		if (callback != null)
			callback.onResult(result);
	}

}
