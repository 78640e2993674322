/*
 * Loads a hotel order's detail by id off the UI thread through the HotelApp API client and
 * delivers it to the callback on the UI thread. Any exception from the call is logged and yields
 * null instead of propagating. Unlike the sibling tasks, onPostExecute calls the callback with no
 * null check, so a callback must be supplied.
 */
package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.HotelOrderDetail;

public class HotelOrderDetailTask extends AsyncTask<Void, Void, Object> {

    private static final String TAG = HotelOrderDetailTask.class.getSimpleName();

    private Activity activity;

    private String id;

    private HotelOrderDetailCallback callback;

    public HotelOrderDetailTask(Activity activity, String id,
            HotelOrderDetailCallback callback) {
        this.activity = activity;
        this.id = id;
        this.callback = callback;
    }

    private Object fetch() {
        HotelOrderDetail result = null;
        // The cast is outside the try, so an application that is not a HotelApp throws here
        // instead of yielding null.
        HotelApp app = (HotelApp) activity.getApplication();
        try {
            result = app.getApiClient().getHotelOrderDetail(id);
        } catch (Exception e) {
            Log.e(TAG, "getHotelOrderDetail", e);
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
        // A failure reaches the callback too, as null, so its dialog closes.
        callback.onResult(result);
    }
}
