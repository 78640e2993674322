package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.SimpleMsg;

/**
 * Asks the server to send an SMS code to the given phone, in the background.
 */
public class CancelOrderTask extends AsyncTask<Void, Void, Object> {

    private static final String TAG = CancelOrderTask.class.getSimpleName();

    private Activity activity;

    private String id;

    private CancelOrderCallback callback;

    public CancelOrderTask(Activity activity, String id, CancelOrderCallback callback) {
        this.activity = activity;
        this.id = id;
        this.callback = callback;
    }

    /**
     * Background thread. Errors are logged and reported as null.
     */
    private Object fetch() {
        SimpleMsg result = null;
        HotelApp app = (HotelApp) activity.getApplication();
        try {
            result = app.getApiClient().requestPhoneAuth(id);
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
        if (result != null) {
            callback.onResult(result);
        }
    }
}
