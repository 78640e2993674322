/*
 * Handles the reply to a username change. It shows the server message, a returned error string, or
 * a generic failure. On status 1 it stores the new name in the activity's userShow before closing
 * the progress dialog.
 */
package com.peltemex.hotelpro.activity;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.SimpleMsg;
import com.peltemex.hotelpro.tasks.UpdateProfileCallback;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class PersonInfoUsernameCallback implements UpdateProfileCallback {
	final PersonInfoUsernameKeyListener owner;
	private final String username;
	private final TaskProgressDialog dialog;

	PersonInfoUsernameCallback(PersonInfoUsernameKeyListener keyListener,
			String name, TaskProgressDialog progressDialog) {
		owner = keyListener;
		username = name;
		dialog = progressDialog;
	}

	@Override
	public final void onResult(Object result) {
		if (result instanceof SimpleMsg) {
			MessageDialogs.create(owner.activity, ((SimpleMsg) result).getMsg())
					.show();
			// Updating the cached user keeps the unchanged-name check in
			// PersonInfoUsernameKeyListener current and lets the back button return the new name.
			if (((SimpleMsg) result).getStat() == 1) {
				owner.activity.userShow.getUser().setUserName(username);
			}
		} else if (result instanceof String) {
			MessageDialogs.create(owner.activity, (CharSequence) result)
					.show();
		} else {
			MessageDialogs
					.create(owner.activity,
							R.string.change_info_fail).show();
		}
		// Every branch reaches this, so the progress dialog never stays open after a result.
		dialog.dismiss();
	}
}
