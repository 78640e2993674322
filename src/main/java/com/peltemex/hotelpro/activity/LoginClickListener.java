/*
 * Validates the login form and, if it passes, starts the login request behind a progress dialog.
 * The checks run in a fixed order and stop at the first failure, which is shown to the user and
 * logged together with its message text. On success the keyboard is hidden and a separate event is
 * logged. The typed password then goes to LoginResultCallback, which stores it once the server
 * accepts the login.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.tasks.LoginCallback;
import com.peltemex.hotelpro.tasks.LoginTask;
import com.peltemex.hotelpro.util.AppUtils;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class LoginClickListener implements View.OnClickListener {
	final LoginActivity activity;

	LoginClickListener(LoginActivity loginActivity) {
		activity = loginActivity;
	}

	@Override
	public final void onClick(View v) {
		// The input is trimmed, so a phone field of only spaces counts as empty rather than as an
		// invalid number.
		String phone = activity.phoneEdit.getText().toString().trim();
		if (phone.length() == 0) {
			MessageDialogs.create(activity, R.string.phone_null).show();
			AsyncLogWriter.log("pp15_2",
					activity.getString(R.string.phone_null));
			return;
		}
		if (!AppUtils.isMobileValid(phone)) {
			MessageDialogs.create(activity, R.string.phone_error).show();
			AsyncLogWriter.log("pp15_2",
					activity.getString(R.string.phone_error));
			return;
		}
		String password = activity.passwordEdit.getText().toString().trim();
		if (password.length() == 0) {
			MessageDialogs.create(activity, R.string.password_null).show();
			AsyncLogWriter.log("pp15_2",
					activity.getString(R.string.password_null));
			return;
		}
		// Accepted lengths are 6 to 16 inclusive after trimming: "abc12" (5) is rejected and
		// "abc123" (6) passes.
		if (password.length() < 6 || password.length() > 16) {
			MessageDialogs.create(activity, R.string.password_error).show();
			AsyncLogWriter.log("pp15_2",
					activity.getString(R.string.password_error));
			return;
		}
		// 隐藏键盘
		InputMethodManager mgr = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		IBinder binder = activity.passwordEdit.getWindowToken();
		// With no window token there is no keyboard to hide, and focus is also left as it is.
		if (binder != null) {
			mgr.hideSoftInputFromWindow(binder, 0);
			activity.phoneEdit.clearFocus();
			activity.passwordEdit.clearFocus();
		}
		AsyncLogWriter.log("bp15_2", null);
		TaskProgressDialog progressDialog = new TaskProgressDialog(activity,
				activity.getResources().getString(R.string.handling));
		LoginCallback callback = new LoginResultCallback(this, password,
				progressDialog);
		LoginTask task = new LoginTask(
				activity,
				phone,
				password,callback);
		// The task is attached to the dialog before execute, so the dialog already refers to the
		// running task when it appears.
		progressDialog.setTask(task);
		task.execute();
		progressDialog.show();
		return;

	}

}
