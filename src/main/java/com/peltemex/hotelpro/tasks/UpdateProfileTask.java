/*
 * AsyncTask that pairs the nickname and email captured at construction with the API client's
 * updateProfile, run from doInBackground through fetch. onPostExecute passes the SimpleMsg, or
 * null after a logged failure, to the UpdateProfileCallback when one is set; with no callback the
 * result is discarded.
 */
package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.SimpleMsg;

/**
 * Updates the profile's nickname and email off the main thread and hands the outcome to the callback.
 */
public class UpdateProfileTask extends AsyncTask<Void, Void, Object> {

    private static final String TAG = UpdateProfileTask.class.getSimpleName();

    private Activity activity;

    private String nickname;

    private String email;

    private UpdateProfileCallback callback;

    public UpdateProfileTask(Activity activity, String nickname, String email,
            UpdateProfileCallback callback) {
        this.activity = activity;
        this.nickname = nickname;
        this.email = email;
        this.callback = callback;
    }

    /**
     * Runs on the background thread. Any exception is logged and yields null, so failures never
     * reach the caller as exceptions.
     */
    private Object fetch() {
        SimpleMsg result = null;
        // The activity is used only to reach the application's API client.
        HotelApp app = (HotelApp) activity.getApplication();
        try {
            // Nickname comes first, then email, in the order the constructor took them; neither is
            // trimmed or checked here.
            result = app.getApiClient().updateProfile(nickname, email);
        } catch (Exception e) {
            Log.e(TAG, "updateProfile", e);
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
        // Null results are not filtered out, so the receiver must check for a failure itself.
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
