/*
 * A click listener bound to one dialog that dismisses it whichever view was clicked.
 */
package com.peltemex.view;

import android.app.Dialog;
import android.view.View;

/**
 * Closes its dialog.
 */
final class DialogDismissListener implements View.OnClickListener {
	final Dialog dialog;

	DialogDismissListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		dialog.dismiss();
	}
}
