/*
 * AsyncTask that calls the API client's loginByVerify with the stored phone and code, using the
 * activity only to reach HotelApp's client. doInBackground returns the UserShow, or null if the
 * call threw, and onPostExecute passes it on to the LoginByVerifyCallback on the UI thread.
 */
package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.UserShow;

/**
 * Logs in with the phone and its SMS code, in the background.
 */
public class LoginByVerifyTask extends AsyncTask<Void, Void, Object> {

	private final static String tag = LoginByVerifyTask.class.getSimpleName();

	/**
	 * Public, unlike the other fields, so code that holds the task can read the activity.
	 */
	public Activity activity;

	private LoginByVerifyCallback callback;

	private String phone;

	private String verify;

	public LoginByVerifyTask(Activity activity, String phone,
			String verify, LoginByVerifyCallback callback) {
		this.activity = activity;
		this.phone = phone;
		this.verify = verify;
		this.callback = callback;
	}

	private Object loginByVerify() {

		HotelApp app = (HotelApp) activity.getApplication();

		UserShow userShow = null;
		try {
			// Phone and code go through unchanged; VerifyPhoneSubmitListener trims both before it
			// builds this task.
			userShow = app.getApiClient().loginByVerify(this.phone, this.verify);
		} catch (Exception e) {
			Log.e(tag, "loginByVerify", e);
		}

		return userShow;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return loginByVerify();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// Only a non-null result reaches the callback, so a failed lookup is seen only in the log.
		if (result != null)
			callback.onResult(result);
	}

}
