package com.peltemex.hotelpro.activity;

import android.util.Log;

import com.peltemex.hotelpro.api.types.SimpleMsg;

/**
 * Logs out on the server in the background. The result and any failure are only logged, and
 * nothing reaches the screen.
 */
final class LogoutThread extends Thread {
    final LogoutConfirmListener parent;

    LogoutThread(LogoutConfirmListener logoutconfirmlistener) {
        parent = logoutconfirmlistener;
    }

    @Override
    public final void run() {
        try {
            SimpleMsg simplemsg = parent.parent.activity.app.getApiClient().logout();
            Log.e(PersonCenterActivity.TAG, simplemsg.toString());
        } catch(Exception exception) {
            Log.e(PersonCenterActivity.TAG, "logout", exception);
        }
    }
}
