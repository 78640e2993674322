package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.SimpleMsg;

/**
 * Sends an order request for orderId with token in the background.
 */
public class SimpleMsgTask2 extends AsyncTask<Void, Void, Object> {

    private static final String TAG = SimpleMsgTask2.class.getSimpleName();

    private Activity activity;

    private String orderId;

    private String token;

    private SimpleMsgCallback2 callback;

    public SimpleMsgTask2(Activity activity, String orderid, String token,
                         SimpleMsgCallback2 callback) {
        this.activity = activity;
        this.callback = callback;
        this.orderId = orderid;
        this.token = token;
    }

    /**
     * Background thread. Any exception is logged and yields null.
     */
    private Object fetch() {
        SimpleMsg result = null;
        HotelApp app = (HotelApp) activity.getApplication();
        try {
            result = app.getApiClient().preRegister(orderId,token);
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
