/*
 * Closes the VerifyPhoneActivity it was built with whenever a broadcast reaches it, after logging
 * the received intent under that activity's tag.
 */
package com.peltemex.hotelpro.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class ActivityFinishReceiver extends BroadcastReceiver {
    
    final VerifyPhoneActivity activity;
    
    ActivityFinishReceiver(VerifyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.v(VerifyPhoneActivity.TAG, "onReceive: " + intent);
        activity.finish();
    }
}
