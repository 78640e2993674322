/*
 * Cancels the owning ProgressTask, allowing interruption, when its loading dialog is cancelled.
 */
package com.peltemex.hotelpro.util;

import android.content.DialogInterface;

final class ProgressCancelListener implements DialogInterface.OnCancelListener {

    final ProgressTask task;

    ProgressCancelListener(ProgressTask task) {
        this.task = task;
    }

    public final void onCancel(DialogInterface dialogInterface) {
        task.cancel(true);
    }
}
