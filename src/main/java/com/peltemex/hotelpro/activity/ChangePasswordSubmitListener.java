/*
 * Validates the current and new password fields and, when both pass, starts the password change
 * task behind a progress dialog. Each failed check shows a message and logs it under the same
 * failure event. The new password is read only once the current one has passed. Results come back
 * through ChangePasswordCallback, which gets this listener, the new password and the dialog.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.widget.EditText;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.tasks.PasswordChangeTask;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class ChangePasswordSubmitListener implements View.OnClickListener {
	final ChangePasswdActivity activity;
	private final EditText passwordEdit;
	private final EditText newPasswordEdit;
	
	ChangePasswordSubmitListener(ChangePasswdActivity activity, EditText passwordEdit, EditText newPasswordEdit) {
		this.activity = activity;
		this.passwordEdit = passwordEdit;
		this.newPasswordEdit = newPasswordEdit;
	}
	@Override
	public final void onClick(View view) {
		String password = passwordEdit.getText().toString().trim();
		// Lengths count after trimming: "abc12" (5) is rejected, 6 to 12 characters pass, and 13
		// is rejected.
		if(password.length()==0){
			MessageDialogs.create(activity, R.string.password_null).show();
			AsyncLogWriter.log("pp13_2", activity.getString(R.string.password_null));
		}else if(password.length()<6 || password.length()>12){
			MessageDialogs.create(activity, R.string.password_error).show();
			AsyncLogWriter.log("pp13_2", activity.getString(R.string.password_error));
		}else{
			String newPassword = newPasswordEdit.getText().toString().trim();
			if(newPassword.length()==0){
				MessageDialogs.create(activity, R.string.new_password_null).show();
				AsyncLogWriter.log("pp13_2", activity.getString(R.string.new_password_null));
			}else if(newPassword.length()<6 || newPassword.length()>12){
				MessageDialogs.create(activity, R.string.password_error).show();
				AsyncLogWriter.log("pp13_2", activity.getString(R.string.password_error));
			}else{
				final TaskProgressDialog progressDialog = new TaskProgressDialog(activity, activity.getResources().getString(R.string.handling));
				final PasswordChangeTask passwordChangeTask = new PasswordChangeTask(activity, password, newPassword, new ChangePasswordCallback(this, newPassword, progressDialog) );
				// The dialog is linked to the task before execute and shown right after it; the
				// callback dismisses it when the result arrives.
				progressDialog.setTask(passwordChangeTask);
				passwordChangeTask.execute();
				progressDialog.show();
				
				AsyncLogWriter.log("bp13_2", null);
			}
		}
	}

}
