/*
 * Cancelable progress dialog tied to an AsyncTask. The cancel button and the back key both cancel
 * it, and the cancel listener then cancels the task given to setTask and dismisses the dialog.
 */
package com.peltemex.view;

import android.app.Dialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.peltemex.hotelpro.R;

public final class TaskProgressDialog extends Dialog {
	public TaskProgressDialog(Context context, String message) {
		super(context);
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.cancelable_prog_dlg, null);
		this.messageView = ((TextView) view
				.findViewById(R.id.progressContent));
		this.messageView.setText(message);
		((Button) view.findViewById(R.id.cancelBtn))
				.setOnClickListener(new TaskDialogCancelButtonListener(this));
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(view);
		setCancelable(true);
		// This listener is what stops the task; setCancelable(true) lets the back key reach it as
		// well as the button.
		setOnCancelListener(new TaskDialogCancelListener(this));
	}

	private TextView messageView;

	/**
	 * Package-visible so the cancel listener can read it. It stays null until setTask is called,
	 * and in that case cancelling only dismisses the dialog.
	 */
	AsyncTask<?, ?, ?> task;

	public final void setTask(AsyncTask<?, ?, ?> task) {
		this.task = task;
	}
}
