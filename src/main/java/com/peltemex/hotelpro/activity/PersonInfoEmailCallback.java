/*
 * Receives the outcome of the email update started by PersonInfoEmailKeyListener and shows it to
 * the user. On success it copies the new address into the activity's userShow, and it closes the
 * progress dialog.
 */
package com.peltemex.hotelpro.activity;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.SimpleMsg;
import com.peltemex.hotelpro.tasks.UpdateProfileCallback;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class PersonInfoEmailCallback implements UpdateProfileCallback {
	final PersonInfoEmailKeyListener owner;
	private final TaskProgressDialog dialog;
	private final String email;

	PersonInfoEmailCallback(PersonInfoEmailKeyListener keyListener,
			String email, TaskProgressDialog progressDialog) {
		owner = keyListener;
		this.email = email;
		dialog = progressDialog;
	}

	@Override
	public final void onResult(Object result) {
		if (result instanceof SimpleMsg) {
			MessageDialogs.create(owner.activity, ((SimpleMsg) result).getMsg())
					.show();
			// Only status 1 counts as success; updating userShow makes a repeat submit of the same
			// address hit the unchanged check, and lets the back button return the new email.
			if (((SimpleMsg) result).getStat() == 1) {
				owner.activity.userShow.getUser().setEmail(email);
			}
		} else if (result instanceof String) {
			MessageDialogs.create(owner.activity, (CharSequence) result)
					.show();
		} else {
			MessageDialogs
					.create(owner.activity,
							R.string.change_info_fail).show();
		}
		// Reached from every branch, so the progress dialog closes whatever the result.
		dialog.dismiss();
	}
}
