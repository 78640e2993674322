/*
 * AsyncTask that calls preRegister with the phone and password in the background and returns the
 * SimpleMsg through the PreRegisterCallback on the UI thread. Unlike the login tasks, it calls
 * back even on failure, passing null, and skips the call only when no callback was given.
 */
package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.SimpleMsg;

/**
 * Asks for a registration code for the phone and password, in the background.
 */
public class PreRegisterTask extends AsyncTask<Void, Void, Object> {

    private static final String TAG = PreRegisterTask.class.getSimpleName();

    private Activity activity;

    private String phone;

    private String password;

    private PreRegisterCallback callback;

    public PreRegisterTask(Activity activity, String phone, String password,
                         PreRegisterCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.phone = phone;
        this.password = password;
    }

    /**
     * Background thread. Any exception is logged and yields null.
     */
    private Object fetch() {
        SimpleMsg result = null;
        HotelApp app = (HotelApp) activity.getApplication();
        try {
            // Phone and password are sent as given.
            result = app.getApiClient().preRegister(phone,password);
        } catch (Exception e) {
            Log.e(TAG, "preRegister", e);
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
        // A null callback is allowed and simply drops the result, while a null result still
        // reaches a callback that is present.
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
