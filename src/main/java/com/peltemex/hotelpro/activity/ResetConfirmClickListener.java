/*
 * Validates the new password on the reset screen and submits it. An empty password, or one outside
 * 6–12 characters after trimming, shows a message and logs the reason. Otherwise ResetPasswordTask
 * runs behind a progress dialog, and ResetPasswordResultCallback gets the reply along with the
 * password.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.widget.EditText;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.tasks.ResetPasswordTask;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class ResetConfirmClickListener implements View.OnClickListener {
	final ResetPasswdActivity activity;
	private final EditText passwordInput;

	ResetConfirmClickListener(ResetPasswdActivity activity,
			EditText passwordInput) {
		this.activity = activity;
		this.passwordInput = passwordInput;
	}

	@Override
	public final void onClick(View v) {
		String password = passwordInput.getText().toString().trim();
		if (password.length() == 0) {
			MessageDialogs.create(activity, R.string.password_null).show();
			AsyncLogWriter.log("pp18_3",
					activity.getString(R.string.password_null));
		} else if (password.length() < 6 || password.length() > 12) {
			// Example: "12345" (5 characters) or a 13-character entry lands here; 6 through 12
			// characters go on to submission.
			MessageDialogs.create(activity, R.string.password_error).show();
			AsyncLogWriter.log("pp18_3",
					activity.getString(R.string.password_error));
		} else {
			TaskProgressDialog dialog = new TaskProgressDialog(activity,
					activity.getResources().getString(R.string.handling));
			ResetPasswordTask task = new ResetPasswordTask(activity,
					password, new ResetPasswordResultCallback(this, password, dialog));
			// The dialog is handed the task before execute() and shown after the task has started.
			dialog.setTask(task);
			task.execute();
			dialog.show();
			// Logged only on the path that actually sends the request.
			AsyncLogWriter.log("bp18_2", null);
		}
	}
}
