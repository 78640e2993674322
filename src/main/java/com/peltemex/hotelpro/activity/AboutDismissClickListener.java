/*
 * Closes the message dialog it was built with when its view is clicked; the stored activity is not
 * used by onClick.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.view.MessageDialog;

final class AboutDismissClickListener implements View.OnClickListener {
	final AboutActivity activity;
	private final MessageDialog dialog;

	AboutDismissClickListener(AboutActivity paramAboutActivity,
			MessageDialog paramMessageDialog) {
		activity = paramAboutActivity;
		dialog = paramMessageDialog;
	}

	@Override
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
