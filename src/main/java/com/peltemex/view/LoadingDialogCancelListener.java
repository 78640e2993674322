/*
 * Cancel button handler that cancels the loading dialog, so any cancel listener set on it runs.
 */
package com.peltemex.view;

import android.view.View;

final class LoadingDialogCancelListener implements View.OnClickListener {
	LoadingDialogCancelListener(LoadingDialog dialog) {
		this.dialog = dialog;
	}

	final LoadingDialog dialog;

	@Override
	public final void onClick(View view) {
		this.dialog.cancel();
	}
}
