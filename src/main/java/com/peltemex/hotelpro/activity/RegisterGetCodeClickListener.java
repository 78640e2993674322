/*
 * Requests a verification code for registration. It checks the phone number and a password of 6–12
 * characters. It then runs PreRegisterTask behind a progress dialog, with
 * RegisterVerifyCodeCallback reporting the outcome, and starts the supplied countdown timer.
 */
package com.peltemex.hotelpro.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.tasks.PreRegisterTask;
import com.peltemex.hotelpro.util.AppUtils;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class RegisterGetCodeClickListener implements View.OnClickListener {
	final RegisterActivity activity;
	private final EditText phoneInput;
	private final EditText passwordInput;
	private final CountDownTimer timer;

	RegisterGetCodeClickListener(RegisterActivity activity,
			EditText phoneInput, EditText passwordInput,
			CountDownTimer countDownTimer) {
		this.activity = activity;
		this.phoneInput = phoneInput;
		this.passwordInput = passwordInput;
		timer = countDownTimer;
	}

	@Override
	public final void onClick(View v) {
		String phone = phoneInput.getText().toString().trim();
		// A number isMobileValid rejects gets the phone_null message here, not phone_error as in
		// the submit listener.
		if (!AppUtils.isMobileValid(phone)) {
			MessageDialogs.create(activity, R.string.phone_null).show();
		} else {
			// Length is judged after trimming: "abc12" (5) is rejected, 6 through 12 characters
			// pass, 13 is rejected.
			String password = passwordInput.getText().toString().trim();
			if (password.length() == 0)
				MessageDialogs.create(activity, R.string.password_null).show();
			else if (password.length() < 6 || password.length() > 12) {
				MessageDialogs.create(activity, R.string.password_error).show();
			} else {
				TaskProgressDialog dialog = new TaskProgressDialog(
						activity,
						activity.getResources().getString(
								R.string.lookup_verify_code));
				PreRegisterTask task = new PreRegisterTask(
						activity, phone, password,
						new RegisterVerifyCodeCallback(this, dialog));
				// The dialog receives the task before it runs, and is shown only once execution
				// has started.
				dialog.setTask(task);
				task.execute();
				dialog.show();
				// Started as soon as the request is sent, before any reply, so the countdown runs
				// even if the request fails.
				timer.start();
			}
		}
	}
}
