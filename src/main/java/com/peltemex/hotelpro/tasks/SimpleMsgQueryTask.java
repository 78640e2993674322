package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.SimpleMsg;

/**
 * Queries a SimpleMsg by user id and token in the background.
 */
public class SimpleMsgQueryTask extends AsyncTask<Void, Void, Object> {

	private final static String tag = SimpleMsgQueryTask.class.getSimpleName();

	private Activity activity;

	private SimpleCallback callback;

	private String userId;

	private String token;

	public SimpleMsgQueryTask(Activity activity, String userId, String token,
			SimpleCallback callback) {
		this.activity = activity;
		this.userId = userId;
		this.token = token;
		this.callback = callback;
	}

	private Object querySimpleMsg() {

		HotelApp app = (HotelApp) activity.getApplication();

		SimpleMsg simpleMsg = null;
		try {
			simpleMsg = app.getApiClient().bindPhone(this.userId, this.token);
		} catch (Exception e) {
			Log.e(tag, "bookGroupon", e);
		}

		return simpleMsg;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return querySimpleMsg();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// Only a non-null result reaches the callback, so a failed query is seen only in the log.
		if (result != null)
			callback.onResult(result);
	}
}
