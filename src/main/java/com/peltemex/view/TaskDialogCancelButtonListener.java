/*
 * Cancel button handler that cancels the task dialog, which triggers its cancel listener to stop
 * the task.
 */
package com.peltemex.view;

import android.view.View;

final class TaskDialogCancelButtonListener implements View.OnClickListener {
	TaskDialogCancelButtonListener(TaskProgressDialog dialog) {
		this.dialog = dialog;
	}

	final TaskProgressDialog dialog;

	@Override
	public final void onClick(View view) {
		this.dialog.cancel();
	}
}
