/*
 * AsyncTask that requests an SMS code for the phone through HotelApp's API client and hands the
 * SimpleMsg to the PhoneAuthCallback on the UI thread. doInBackground only runs fetch, and
 * onPostExecute makes no call on null, so the receiver learns of a failure only by not being
 * called.
 */
package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.SimpleMsg;

/**
 * Asks the server to send an SMS code to the given phone, in the background.
 */
public class PhoneAuthTask extends AsyncTask<Void, Void, Object> {

    private static final String TAG = PhoneAuthTask.class.getSimpleName();

    private Activity activity;

    private String phone;

    private PhoneAuthCallback callback;

    public PhoneAuthTask(Activity activity, String phone, PhoneAuthCallback callback) {
        this.activity = activity;
        this.phone = phone;
        this.callback = callback;
    }

    /**
     * Background thread. Errors are logged and reported as null.
     */
    private Object fetch() {
        SimpleMsg result = null;
        HotelApp app = (HotelApp) activity.getApplication();
        try {
            // The phone is sent exactly as given; this task does no format check.
            result = app.getApiClient().requestPhoneAuth(phone);
        } catch (Exception e) {
            Log.e(TAG, "requestPhoneAuth", e);
        }
        return result;
    }

    @Override
    protected Object doInBackground(Void... params) {
        return fetch();
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (result != null) {
            callback.onResult(result);
        }
    }
}
