package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.SimpleMsg;

/**
 * Books a groupon for id and phone off the main thread and hands the outcome to the callback.
 */
public class GrouponBookTask extends AsyncTask<Void, Void, Object> {

    private static final String TAG = GrouponBookTask.class.getSimpleName();

    private Activity activity;

    private String id;

    private String phone;

    private GrouponBookCallback callback;

    public GrouponBookTask(Activity activity, String id, String phone,
            GrouponBookCallback callback) {
        this.activity = activity;
        this.id = id;
        this.phone = phone;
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
            result = app.getApiClient().updateProfile(id, phone);
        } catch (Exception e) {
            Log.e(TAG, "bookGroupon", e);
        }
        return result;
    }

    @Override
    protected Object doInBackground(Void... arg0) {
        return fetch();
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
