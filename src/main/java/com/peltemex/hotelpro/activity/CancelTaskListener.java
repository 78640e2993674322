/*
 * When the user cancels the wait dialog, stops the message screen's load task if one has been
 * started.
 */
package com.peltemex.hotelpro.activity;

import android.content.DialogInterface;

final class CancelTaskListener implements DialogInterface.OnCancelListener {
    final MsgListActivity activity;

    CancelTaskListener(MsgListActivity msgListActivity) {
        activity = msgListActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // cancel(true) also interrupts the worker thread if the request is still running.
        if(activity.loadTask != null)
            activity.loadTask.cancel(true);
    }
}
