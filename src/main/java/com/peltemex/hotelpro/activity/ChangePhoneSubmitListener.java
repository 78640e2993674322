/*
 * Checks the new phone number and the verification code, then starts the bind phone task behind a
 * progress dialog. Failed checks show a message and log it under one event. The code field is read
 * only after the number passes AppUtils.isMobileValid. ChangePhoneCallback receives the phone so
 * it can store it as the login name on success.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.widget.EditText;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.tasks.BindPhoneTask;
import com.peltemex.hotelpro.util.AppUtils;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class ChangePhoneSubmitListener implements View.OnClickListener {
	final ChangePhoneActivity activity;
	private final EditText phoneEdit;
	private final EditText codeEdit;
	
	ChangePhoneSubmitListener(ChangePhoneActivity activity, EditText phoneEdit, EditText codeEdit) {
		this.activity = activity;
		this.phoneEdit = phoneEdit;
		this.codeEdit = codeEdit;
	}
	@Override
	public final void onClick(View view) {
		String phone = phoneEdit.getText().toString().trim();
		if(phone.length()==0){
			MessageDialogs.create(activity, R.string.new_phone_null).show();
			AsyncLogWriter.log("pp12_3", activity.getString(R.string.new_phone_null));
		}else if(!AppUtils.isMobileValid(phone)){
			MessageDialogs.create(activity, R.string.new_phone_error).show();
			AsyncLogWriter.log("pp12_3", activity.getString(R.string.new_phone_error));
		}else{
			String code = codeEdit.getText().toString().trim();
			if(code.length()==0){
				MessageDialogs.create(activity, R.string.verify_code_null).show();
				AsyncLogWriter.log("pp12_3", activity.getString(R.string.verify_code_null));
			}else if(code.length()!=4){
				MessageDialogs.create(activity, R.string.verify_code_error).show();
				AsyncLogWriter.log("pp12_3", activity.getString(R.string.verify_code_error));
			}else{
				final TaskProgressDialog progressDialog = new TaskProgressDialog(activity, activity.getResources().getString(R.string.handling));
				final BindPhoneTask bindPhoneTask = new BindPhoneTask(activity, phone, code, new ChangePhoneCallback(this, phone, progressDialog) );
				// The dialog is linked to the task before it runs; ChangePhoneCallback dismisses
				// it once the result arrives.
				progressDialog.setTask(bindPhoneTask);
				bindPhoneTask.execute();
				progressDialog.show();
				
				// Unlike the password flow, the submit log entry carries the phone number.
				AsyncLogWriter.log("bp12_2", phone);
			}
		}
	}

}
