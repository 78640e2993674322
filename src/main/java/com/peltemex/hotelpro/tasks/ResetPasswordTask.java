/*
 * AsyncTask that sends only the new password to the API client's resetPassword in the background
 * and returns the UserShow. No phone or code is passed, so nothing in this task names the account
 * being reset.
 */
package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.UserShow;

/**
 * Sets a new password for the verified user, in the background.
 */
public class ResetPasswordTask extends AsyncTask<Void, Void, Object> {

	private final static String tag = ResetPasswordTask.class.getSimpleName();

	private Activity activity;

	private ResetPasswordCallback callback;

	private String password;

	public ResetPasswordTask(Activity activity, String password,
			ResetPasswordCallback callback) {
		this.activity = activity;
		this.password = password;
		this.callback = callback;
	}

	private Object resetPassword() {

		// The cast assumes a HotelApp application.
		HotelApp app = (HotelApp) activity.getApplication();

		UserShow userShow = null;
		try {
			// Any exception, including one from getApiClient, is logged and leaves userShow null.
			userShow = app.getApiClient().resetPassword(this.password);
		} catch (Exception e) {
			Log.e(tag, "resetPassword", e);
		}

		return userShow;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return resetPassword();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// Only a non-null result reaches the callback, so a failed fetch is seen only in the log.
		if (result != null)
			callback.onResult(result);
	}

}
