/*
 * Finishes the booking screen as soon as a broadcast it is registered for arrives, logging the
 * intent under the activity's tag first.
 */
package com.peltemex.hotelpro.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class FinishOnReceiveReceiver extends BroadcastReceiver {
    FinishOnReceiveReceiver(BookRoomActivity bookRoomActivity) {
        this.activity = bookRoomActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.v(BookRoomActivity.TAG, "onReceive: " + intent);
        this.activity.finish();
    }

    final BookRoomActivity activity;
}
