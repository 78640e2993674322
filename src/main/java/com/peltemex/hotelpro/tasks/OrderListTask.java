/*
 * Fetches all orders on a background thread through the HotelApp API client and gives the list to
 * the callback on the UI thread. It needs no input beyond the activity, which serves only to reach
 * the application. A failed call is logged and reported as null, and with a null callback the
 * result is discarded.
 */
package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.OrderList;

public class OrderListTask extends AsyncTask<Void, Void, Object> {

    private static final String TAG = OrderListTask.class.getSimpleName();

    private Activity activity;

    private OrderListCallback callback;

    public OrderListTask(Activity activity,
            OrderListCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    private Object fetch() {
        OrderList result = null;
        HotelApp app = (HotelApp) activity.getApplication();
        try {
            result = app.getApiClient().getAllOrders();
        } catch (Exception e) {
            Log.e(TAG, "getAllOrders", e);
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
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
