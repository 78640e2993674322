/*
 * Cancel-button handler of the cancel-order confirmation dialog. It only dismisses the dialog, so
 * no cancellation request is sent.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.view.MessageDialog;

final class DialogDismissListener implements View.OnClickListener {

	private final MessageDialog dialog;

	final CancelOrderClickListener parent;

	DialogDismissListener(CancelOrderClickListener parent, MessageDialog dialog) {
		this.parent = parent;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}

}
