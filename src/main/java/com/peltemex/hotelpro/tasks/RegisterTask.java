/*
 * AsyncTask that registers with phone, password and SMS code through HotelApp's API client on a
 * background thread, then hands the resulting UserShow to the RegisterCallback on the UI thread. A
 * thrown exception is logged under the class name and leaves the result null, so no callback is
 * made.
 */
package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.UserShow;

/**
 * Registers the phone with a password and its SMS code, in the background.
 */
public class RegisterTask extends AsyncTask<Void, Void, Object> {

    private static final String TAG = RegisterTask.class.getSimpleName();

    private Activity activity;

    private RegisterCallback callback;

    private String phone;

    private String password;

    private String verify;

    public RegisterTask(Activity activity, String phone,String password, String verify,
            RegisterCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.phone = phone;
        this.password = password;
        this.verify = verify;
    }

    /**
     * Background thread. A failure is logged and returned as null.
     */
    private Object fetch() {
        UserShow result = null;
        // The activity's application must be a HotelApp for this cast.
        HotelApp app = (HotelApp) activity.getApplication();
        try {
            // Arguments go in the order phone, password, verify, which matches the constructor's
            // order.
            result = app.getApiClient().register(phone,password,verify);
        } catch (Exception e) {
            Log.e(TAG, "register", e);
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
