/*
 * Finishes the BookGrouponActivity passed to its constructor whenever a broadcast it is registered
 * for arrives, logging the intent first under that activity's tag.
 */
package com.peltemex.hotelpro.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class BookGrouponFinishReceiver extends BroadcastReceiver {

    final BookGrouponActivity activity;
    
    BookGrouponFinishReceiver(BookGrouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.v(BookGrouponActivity.TAG, "onReceive: " + intent);
        activity.finish();
    }
}
