/*
 * AsyncTask that logs in with phone and password through HotelApp's API client on a background
 * thread. On the UI thread it forwards a non-null UserShow to the LoginCallback; a failed call is
 * logged under the class name and ends with no callback.
 */
package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.UserShow;

/**
 * Logs in with the phone and password, in the background.
 */
public class LoginTask extends AsyncTask<Void, Void, Object> {

    private static final String TAG = LoginTask.class.getSimpleName();

    /**
     * A public field, which the task itself uses only to reach the application.
     */
    public Activity activity;

    private LoginCallback callback;

    private String phone;
    
    private String password;

    public LoginTask(Activity activity, String phone, String password, LoginCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.phone = phone;
        this.password = password;
    }

    /**
     * Background thread. Errors are logged and null is returned instead of throwing.
     */
    private Object fetch() {
        UserShow result = null;
        HotelApp app = (HotelApp) activity.getApplication();
        try {
            // Phone and password are sent as given, with no trimming here.
            result = app.getApiClient().login(phone,password);
        } catch (Exception e) {
            Log.e(TAG, "login", e);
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
