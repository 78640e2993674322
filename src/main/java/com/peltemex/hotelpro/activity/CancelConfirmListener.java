/*
 * Confirm-button handler of the cancel-order dialog built by CancelOrderClickListener. It closes
 * the dialog and then runs a CancelOrderTask, handing on the button and status view so the task
 * can update them when the cancellation reply arrives.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peltemex.view.MessageDialog;

final class CancelConfirmListener implements View.OnClickListener {

	private final MessageDialog dialog;

	private final TextView statusView;

	private final Button button;

	final CancelOrderClickListener parent;

	CancelConfirmListener(CancelOrderClickListener parent, MessageDialog dialog, Button button, TextView statusView) {
		this.parent = parent;
		this.dialog = dialog;
		this.button = button;
		this.statusView = statusView;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
		CancelOrderTask cot = new CancelOrderTask(this, parent.activity, "正在加载...", button, statusView);
		cot.execute();
	}

}
