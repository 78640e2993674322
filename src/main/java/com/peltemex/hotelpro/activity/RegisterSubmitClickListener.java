/*
 * Validates the registration form and submits it. The checks run in order: phone present, phone
 * valid, password present, password of 6–12 characters, code present, code of exactly 4
 * characters. The first failure shows its message and logs that message under one event key. When
 * all checks pass, RegisterTask runs behind a progress dialog, and RegisterResultCallback takes
 * the reply along with the typed password, which it stores on success.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.widget.EditText;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.tasks.RegisterTask;
import com.peltemex.hotelpro.util.AppUtils;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class RegisterSubmitClickListener implements View.OnClickListener {
	final RegisterActivity activity;
	private final EditText phoneInput;
	private final EditText passwordInput;
	private final EditText codeInput;

	RegisterSubmitClickListener(RegisterActivity activity,
			EditText phoneInput, EditText passwordInput, EditText codeInput) {
		this.activity = activity;
		this.phoneInput = phoneInput;
		this.passwordInput = passwordInput;
		this.codeInput = codeInput;
	}

	@Override
	public final void onClick(View v) {
		String phone = phoneInput.getText().toString().trim();
		// Empty is tested first so it shows phone_null, while a non-empty invalid number falls to
		// the phone_error branch at the end.
		if (phone.length() == 0) {
			MessageDialogs.create(activity, R.string.phone_null)
					.show();
			AsyncLogWriter.log("pp16_3", activity
					.getString(R.string.phone_null));
		} else if (AppUtils.isMobileValid(phone)) {
			// Trimmed before checking, so five characters padded with spaces are still too short;
			// 6 through 12 after trimming pass.
			String password = passwordInput.getText().toString().trim();
			if (password.length() == 0) {
				MessageDialogs.create(activity,
						R.string.password_null).show();
				AsyncLogWriter.log("pp16_3", activity
						.getString(R.string.password_null));
			} else if (password.length() < 6 || password.length() > 12) {
				MessageDialogs.create(activity,
						R.string.password_error).show();
				AsyncLogWriter.log("pp16_3", activity
						.getString(R.string.password_error));
			} else {
				String code = codeInput.getText().toString().trim();
				if (code.length() == 0) {
					MessageDialogs.create(activity,
							R.string.verify_code_null).show();
					AsyncLogWriter.log("pp16_3", activity
							.getString(R.string.verify_code_null));
				} else if (code.length() != 4) {
					// A trimmed code of 3 or 5 characters lands here; only exactly 4 goes on to
					// submission.
					MessageDialogs.create(activity,
							R.string.verify_code_error).show();
					AsyncLogWriter.log("pp16_3", activity
							.getString(R.string.verify_code_error));
				} else {
				    // 注册
					AsyncLogWriter
							.log("bp16_2", null);
					// The dialog is given the task before execute(), and is shown once the task
					// has started.
					TaskProgressDialog dialog = new TaskProgressDialog(
							activity, activity.getResources().getString(
									R.string.handling));
					RegisterTask queryTask = new RegisterTask(
							activity, phone, password, code,
							new RegisterResultCallback(this, password, dialog));
					dialog.setTask(queryTask);
					queryTask.execute();
					dialog.show();
				}
			}
		} else {
			MessageDialogs.create(activity, R.string.phone_error)
					.show();
			AsyncLogWriter.log("pp16_3", activity
					.getString(R.string.phone_error));
		}
	}
}
