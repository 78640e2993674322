/*
 * AsyncTask that submits the suggestion text to the API client's submitSuggestion on a background
 * thread and returns the SimpleMsg, reaching the client through the activity's HotelApp.
 * Exceptions are logged under the class name and reported as a null result rather than thrown.
 */
package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.SimpleMsg;

/**
 * Submits a suggestion's content in the background.
 */
public class SuggestionTask extends AsyncTask<Void, Void, Object> {

	private final static String tag = SuggestionTask.class.getSimpleName();

	private Activity activity;

	private SuggestionCallback callback;

	private String content;

	public SuggestionTask(Activity activity, String content,
			SuggestionCallback callback) {
		this.activity = activity;
		this.content = content;
		this.callback = callback;
	}

	private Object submitSuggestion() {

		HotelApp app = (HotelApp) activity.getApplication();

		SimpleMsg simpleMsg = null;
		try {
			// Content is sent as given; empty or blank text is not rejected here.
			simpleMsg = app.getApiClient().submitSuggestion(this.content);
		} catch (Exception e) {
			Log.e(tag, "submitSuggestion", e);
		}

		return simpleMsg;
	}

	@Override
	protected Object doInBackground(Void... params) {
		return submitSuggestion();
	}

	@Override
	protected void onPostExecute(Object result) {
		super.onPostExecute(result);
		// The callback is optional and receives null when the request failed.
		if (callback != null)
			callback.onResult(result);
	}

}
