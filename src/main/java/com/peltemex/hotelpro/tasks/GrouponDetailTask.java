/*
 * Fetches one Groupon order's detail by order id on a background thread through the HotelApp API
 * client, then passes it to the callback on the UI thread. Call execute() after construction; the
 * activity serves only to reach the application object. Errors are logged and become a null result
 * instead of being thrown.
 */
package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.GrouponOrderDetail;

public class GrouponDetailTask extends AsyncTask<Void, Void, Object> {

    private static final String TAG = GrouponDetailTask.class.getSimpleName();

    private Activity activity;

    private String orderId;

    private GrouponDetailCallback callback;

    public GrouponDetailTask(Activity activity, String orderId,
                           GrouponDetailCallback callback) {
        this.activity = activity;
        this.orderId = orderId;
        this.callback = callback;
    }

    private Object fetch() {
        GrouponOrderDetail result = null;
        // The activity's application must be a HotelApp; this cast sits outside the try, so a
        // failed cast is not turned into null.
        HotelApp app = (HotelApp) activity.getApplication();
        try {
            result = app.getApiClient().getGrouponOrderDetail(orderId);
        } catch (Exception e) {
            Log.e(TAG, "getGrouponOrderDetail", e);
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
        // With a null callback the result is simply dropped.
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
