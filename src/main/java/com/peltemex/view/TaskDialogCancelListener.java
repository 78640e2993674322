/*
 * When the dialog is cancelled, cancels the attached AsyncTask if one was set, then dismisses the
 * dialog.
 */
package com.peltemex.view;

import android.content.DialogInterface;

final class TaskDialogCancelListener implements DialogInterface.OnCancelListener {
	TaskDialogCancelListener(TaskProgressDialog dialog) {
		this.dialog = dialog;
	}

	final TaskProgressDialog dialog;

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		if (this.dialog.task != null) {
			// Passing true lets cancel interrupt the thread running the task's background work.
			this.dialog.task.cancel(true);
		}
		this.dialog.dismiss();
	}
}
