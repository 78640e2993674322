/*
 * Asks the user to confirm logout in a message dialog. The confirm button goes to
 * LogoutConfirmListener and the cancel button to LogoutCancelClickListener, and each receives this
 * listener and the same dialog.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.view.MessageDialog;

final class LogoutClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;

	LogoutClickListener(
			PersonCenterActivity personCenterActivity) {
		activity = personCenterActivity;
	}

	@Override
	public final void onClick(View view) {
		MessageDialog messagedialog = new MessageDialog(activity);
		messagedialog.setTitle(R.string.loggout);
		messagedialog.setMessage(R.string.logout_tip);
		messagedialog.setPositiveButton(R.string.confirm,
				new LogoutConfirmListener(this, messagedialog));
		messagedialog.setNegativeButton(R.string.cancel,
				new LogoutCancelClickListener(this, messagedialog));
		messagedialog.show();
	}
}
