/*
 * Handles the register reply. A UserShow carrying a user logs the app in with the returned token,
 * the phone and the typed password, and announces the login by broadcast. It then either opens the
 * screen named in the destActivity extra or goes back. An error string or a missing result shows a
 * message and logs a failure, and the progress dialog is closed at the end of every branch.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.util.Log;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.UserShow;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.tasks.RegisterCallback;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class RegisterResultCallback implements RegisterCallback {
	final RegisterSubmitClickListener owner;
	private final TaskProgressDialog dialog;
	private final String password;

	RegisterResultCallback(RegisterSubmitClickListener submitClickListener,
			String password, TaskProgressDialog progressDialog) {
		owner = submitClickListener;
		this.password = password;
		dialog = progressDialog;
	}

	@Override
	public final void onResult(Object result) {
		if (result instanceof UserShow) {
			UserShow showMsg = (UserShow) result;
			// The server message is shown even when no user came back; in that case nothing else
			// happens and the register screen stays open.
			MessageDialogs.create(owner.activity, showMsg.getMsg()).show();
			if (showMsg.getUser() != null) {
				// The phone number becomes the login name and is also saved as the last booking
				// phone.
				String username = showMsg.getUser().getPhone();
				owner.activity.app.setToken(showMsg.getUser().getToken());
				owner.activity.app.setLoginName(username);
				owner.activity.app.setLoginPassword(password);
				owner.activity.app.savePreference(
						"LAST_BOOK_PHONE", username);
				AsyncLogWriter.log("pp16_1", null);
				// Broadcast only after the token and credentials have been stored on app.
				owner.activity.sendBroadcast(new Intent("com.peltemex.hotelpro.LOGIN"));
				// destActivity holds a class name, and the new screen gets every extra of the
				// register intent; if the class is not found the error is logged and the register
				// screen stays open.
				String destActivity = owner.activity.getIntent().getStringExtra(
						"destActivity");
				if (destActivity != null)
					try {
						Intent intent = new Intent(owner.activity,
								Class.forName(destActivity));
						intent.putExtras(owner.activity.getIntent());
						owner.activity.startActivity(intent);
						owner.activity.finish();
						owner.activity.overridePendingTransition(
								R.anim.slide_in_from_right,
								R.anim.slide_out_to_left);
					} catch (ClassNotFoundException e) {
						Log.e(RegisterActivity.TAG,
								"ClassNotFoundException", e);
					}
				else {
					owner.activity.finish();
					owner.activity.overridePendingTransition(
							R.anim.slide_in_from_left, R.anim.slide_out_to_right);
				}
			}
		} else if (result instanceof String) {
			MessageDialogs.create(owner.activity, (String) result).show();
			// The error string goes into the failure event; the generic failure below logs it with
			// null.
			AsyncLogWriter.log("pp16_2",
					(String) result);
		} else {
			MessageDialogs
					.create(owner.activity, R.string.register_fail).show();
			AsyncLogWriter.log("pp16_2", null);
		}
		dialog.dismiss();
	}
}
