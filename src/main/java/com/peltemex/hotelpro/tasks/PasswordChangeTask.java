/*
 * AsyncTask that sends the old and new passwords to the API client's changePassword off the main
 * thread and returns the UserShow it gets back. The activity serves only to reach HotelApp, and an
 * exception is logged and turns into null.
 */
package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.UserShow;

/**
 * Changes the password from the old to the new one, in the background.
 */
public class PasswordChangeTask extends AsyncTask<Void, Void, Object> {

	private final static String tag = PasswordChangeTask.class.getSimpleName();

	private Activity activity;

	private PasswordChangeCallback callback;

	private String oldPassword;

	private String newPassword;

	public PasswordChangeTask(Activity activity, String oldPassword, String newPassword,
			PasswordChangeCallback callback) {
		this.activity = activity;
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
		this.callback = callback;
	}

	private Object changePassword() {

		// The cast assumes the activity's application is a HotelApp.
		HotelApp app = (HotelApp) activity.getApplication();

		UserShow userShow = null;
		try {
			// Arguments go in as old, then new; nothing here would catch the two being swapped at
			// the call site.
			userShow = app.getApiClient().changePassword(this.oldPassword, this.newPassword);
		} catch (Exception e) {
			Log.e(tag, "changePassword", e);
		}

		return userShow;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return changePassword();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// Only a non-null result reaches the callback, so a failed fetch is seen only in the log.
		if (result != null)
			callback.onResult(result);
	}

}
