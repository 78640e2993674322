/*
 * Shows the outcome of a verification code request, then dismisses the progress dialog. It shows
 * the reply's message or a returned error string, and a generic failure text for anything else,
 * null included.
 */
package com.peltemex.hotelpro.activity;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.SimpleMsg;
import com.peltemex.hotelpro.tasks.PhoneAuthCallback;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class SendVerifyCodeCallback implements PhoneAuthCallback {
	final SendVerifyCodeClickListener owner;
	private final TaskProgressDialog progressDialog;

	SendVerifyCodeCallback(SendVerifyCodeClickListener owner, TaskProgressDialog progressDialog) {
		this.owner = owner;
		this.progressDialog = progressDialog;
	}

	@Override
	public final void onResult(Object result) {
		if(result instanceof SimpleMsg){
			// No status is checked; the message is shown either way, and nothing is logged.
			MessageDialogs.create(owner.activity, ((SimpleMsg)result).getMsg()).show();
		}else if(result instanceof String){
			MessageDialogs.create(owner.activity, ((String)result)).show();
		}else{
			MessageDialogs.create(owner.activity, R.string.lookup_verify_code_fail).show();
		}
		
		this.progressDialog.dismiss();
	}

}
