package com.peltemex.view;

import android.content.DialogInterface;
import android.os.AsyncTask;

/**
 * Cancels the held task, allowing interruption, when one is present, then dismisses the dialog.
 */
final class TaskDialogCancelListener implements DialogInterface.OnCancelListener {
	TaskDialogCancelListener(TaskProgressDialog dialog) {
		this.dialog = dialog;
		this.task = null;
	}

	final TaskProgressDialog dialog;

	private final AsyncTask task;

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		if (this.task != null) {
			this.task.cancel(true);
		}
		this.dialog.dismiss();
	}
}
