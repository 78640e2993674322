package com.peltemex.hotelpro.tasks;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.UserShow;

/**
 * Loads user show data for userid with token in the background.
 */
public class UserShowTask2 extends AsyncTask<Void, Void, Object> {

    private static final String TAG = UserShowTask2.class.getSimpleName();

    public Activity activity;

    private UserShowCallback2 callback;

    private String userid;
    
    private String token;

    public UserShowTask2(Activity activity, String userid, String token, UserShowCallback2 callback) {
        this.activity = activity;
        this.callback = callback;
        this.userid = userid;
        this.token = token;
    }

    /**
     * Background thread. Errors are logged and null is returned instead of throwing.
     */
    private Object fetch() {
        UserShow result = null;
        HotelApp app = (HotelApp) activity.getApplication();
        try {
            result = app.getApiClient().login(userid,token);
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
