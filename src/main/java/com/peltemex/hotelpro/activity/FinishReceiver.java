/*
 * Finishes the LoginActivity it holds on every broadcast it receives, after logging the intent at
 * verbose level. It checks no action itself, so where it is registered decides what triggers it.
 */
package com.peltemex.hotelpro.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * 用于关闭自身的广播接收器
 */
final class FinishReceiver extends BroadcastReceiver {

    final LoginActivity activity;

    FinishReceiver(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.v(LoginActivity.TAG, "onReceive: " + intent);
        activity.finish();
    }

}
