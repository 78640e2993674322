/*
 * Handles the result of binding a new phone number. It shows the reply's message; when the status
 * is 1, it saves the phone as the login name, closes the screen and logs the number. A String or
 * any other result shows an error and logs a failure, and the progress dialog is dismissed last in
 * all cases.
 */
package com.peltemex.hotelpro.activity;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.SimpleMsg;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.tasks.BindPhoneCallback;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class ChangePhoneCallback implements BindPhoneCallback {
	final ChangePhoneSubmitListener owner;
	private final String phone;
	private final TaskProgressDialog progressDialog;

	ChangePhoneCallback(ChangePhoneSubmitListener owner, String phone, TaskProgressDialog progressDialog) {
		this.owner = owner;
		this.phone = phone;
		this.progressDialog = progressDialog;
	}

	@Override
	public final void onResult(Object result) {
		if(result instanceof SimpleMsg){
			MessageDialogs.create(owner.activity, ((SimpleMsg) result).getMsg()).show();
			// A SimpleMsg with any status other than 1 is shown but not logged.
			if(((SimpleMsg) result).getStat() == 1){
				owner.activity.app.setLoginName(this.phone);
				owner.activity.finish();
				owner.activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
				AsyncLogWriter.log("pp12_1", this.phone);
			}
		}else if(result instanceof String){
			MessageDialogs.create(owner.activity, ((String)result)).show();
			AsyncLogWriter.log("pp12_2", (String) result);
		}else{
			MessageDialogs.create(owner.activity, R.string.change_info_fail).show();
			AsyncLogWriter.log("pp12_2", owner.activity.getString(R.string.change_info_fail));
		}
		
		this.progressDialog.dismiss();
	}

}
