package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.SimpleMsg;

/**
 * Fetches a SimpleMsg for the given key in the background.
 */
public class SimpleMsgTask extends AsyncTask<Void, Void, Object> {

	private final static String tag = SimpleMsgTask.class.getSimpleName();

	private Activity activity;

	private SimpleMsgCallback callback;

	private String key;

	public SimpleMsgTask(Activity activity, String key,
			SimpleMsgCallback callback) {
		this.activity = activity;
		this.key = key;
		this.callback = callback;
	}

	private Object fetchSimpleMsg() {

		HotelApp app = (HotelApp) activity.getApplication();

		SimpleMsg simpleMsg = null;
		try {
			simpleMsg = app.getApiClient().submitSuggestion(this.key);
		} catch (Exception e) {
			Log.e(tag, "bookGroupon", e);
		}

		return simpleMsg;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return fetchSimpleMsg();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// The callback is optional and receives null when the request failed.
		if (callback != null)
			callback.onResult(result);
	}

}
