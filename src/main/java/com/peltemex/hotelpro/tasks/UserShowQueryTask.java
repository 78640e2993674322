package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.UserShow;

/**
 * Queries user show data by user, order and token in the background.
 */
public class UserShowQueryTask extends AsyncTask<Void, Void, Object> {

    private static final String TAG = UserShowQueryTask.class.getSimpleName();

    private Activity activity;

    private UserShowQueryCallback callback;

    private String userId;

    private String orderId;

    private String token;

    public UserShowQueryTask(Activity activity, String userid,String orderid, String token,
            UserShowQueryCallback callback) {
        this.activity = activity;
        this.callback = callback;
        this.userId = userid;
        this.orderId = orderid;
        this.token = token;
    }

    /**
     * Background thread. A failure is logged and returned as null.
     */
    private Object fetch() {
        UserShow result = null;
        HotelApp app = (HotelApp) activity.getApplication();
        try {
            result = app.getApiClient().register(userId,orderId,token);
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
