/*
 * Fetches the other-products data on a background thread through the HotelApp API client and
 * passes it to the callback on the UI thread. A failed call is logged and delivered as null; a
 * null callback discards the result.
 */
package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.OtherProducts;

public class OtherProductsTask extends AsyncTask<Void, Void, Object> {

    private static final String TAG = OtherProductsTask.class.getSimpleName();

    /**
     * Both fields are public, so a change made before fetch or onPostExecute runs decides which
     * application and listener are used.
     */
    public Activity activity;

    public OtherProductsCallback callback;

    public OtherProductsTask(Activity activity, OtherProductsCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    private Object fetch() {
        OtherProducts result = null;
        HotelApp app = (HotelApp) activity.getApplication();
        try {
            result = app.getApiClient().getOtherProducts();
        } catch (Exception e) {
            Log.e(TAG, "getOtherProducts", e);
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
