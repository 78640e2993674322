package com.peltemex.hotelpro.activity;

import android.util.Log;

import com.peltemex.hotelpro.api.HotelProApi;
import com.peltemex.hotelpro.api.types.SimpleMsg;

/**
 * Logs out on the server in the background. The result and any failure are only logged, and
 * nothing reaches the screen.
 */
final class LogoutThread extends Thread {
    final LogoutConfirmListener parent;
    // Taken when the thread is made, while the token that the request must carry is still set.
    private final HotelProApi api;

    LogoutThread(LogoutConfirmListener logoutConfirmListener) {
        parent = logoutConfirmListener;
        api = parent.parent.activity.app.getApiClient();
    }

    @Override
    public final void run() {
        try {
            SimpleMsg simpleMsg = api.logout();
            Log.e(PersonCenterActivity.TAG, simpleMsg.toString());
        } catch(Exception exception) {
            Log.e(PersonCenterActivity.TAG, "logout", exception);
        }
    }
}
