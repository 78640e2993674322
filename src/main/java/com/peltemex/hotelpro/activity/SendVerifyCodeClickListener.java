/*
 * Requests a verification code for the typed phone number, refusing a blank field. It runs the
 * phone auth task behind a progress dialog that SendVerifyCodeCallback dismisses.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.widget.EditText;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.tasks.PhoneAuthTask;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class SendVerifyCodeClickListener implements View.OnClickListener {
	final ChangePhoneActivity activity;
	private final EditText phoneEdit;

	SendVerifyCodeClickListener(ChangePhoneActivity activity, EditText phoneEdit) {
		this.activity = activity;
		this.phoneEdit = phoneEdit;
	}

	@Override
	public final void onClick(View view) {
		// A number blank after trimming shows an error; any other text is passed to the task
		// trimmed, with no format check here.
		if (phoneEdit.getText().toString().trim().equals("")) {
			MessageDialogs.create(activity, R.string.phone_null).show();
		} else {
			final TaskProgressDialog progressDialog = new TaskProgressDialog(activity, activity.getResources().getString(
					R.string.lookup_verify_code));
			final PhoneAuthTask phoneAuthTask = new PhoneAuthTask(activity, phoneEdit.getText().toString().trim(), new SendVerifyCodeCallback(
					this, progressDialog));
			progressDialog.setTask(phoneAuthTask);
			phoneAuthTask.execute();
			progressDialog.show();
		}

	}

}
