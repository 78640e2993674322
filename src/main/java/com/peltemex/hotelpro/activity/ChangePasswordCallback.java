/*
 * Handles the outcome of the password change task. It shows the server message or an error text.
 * On success it stores the new password in the app, closes the screen and logs the event. In every
 * branch it dismisses, last, the progress dialog that the submit listener created.
 */
package com.peltemex.hotelpro.activity;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.UserShow;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.tasks.PasswordChangeCallback;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class ChangePasswordCallback implements PasswordChangeCallback {
	final ChangePasswordSubmitListener owner;
	private final String newPassword;
	private final TaskProgressDialog progressDialog;

	ChangePasswordCallback(ChangePasswordSubmitListener owner, String newPassword, TaskProgressDialog progressDialog) {
		this.owner = owner;
		this.newPassword = newPassword;
		this.progressDialog = progressDialog;
	}

	@Override
	public final void onResult(Object result) {
		// A UserShow reply carries a status and a message; stat 1 counts as success, and any other
		// value is a failure whose message is logged.
		if(result instanceof UserShow){
			
			UserShow userShow = (UserShow)result;
			MessageDialogs.create(owner.activity, userShow.getMsg()).show();
			if(userShow.getStat()==1){
				owner.activity.hotelApp.setLoginPassword(newPassword);
				owner.activity.finish();
				owner.activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
				AsyncLogWriter.log("pp13_1", null);
			}else{
				AsyncLogWriter.log("pp13_2", userShow.getMsg());
			}
			
		}else if(result instanceof String){
			// A String result is shown as the error text; anything else, null included, falls
			// through to the generic failure string.
			MessageDialogs.create(owner.activity, (String)result).show();
			AsyncLogWriter.log("pp13_2", (String)result);
		}else{
			MessageDialogs.create(owner.activity, R.string.change_info_fail).show();
			AsyncLogWriter.log("pp13_2", owner.activity.getString(R.string.change_info_fail));
		}
		
		this.progressDialog.dismiss();
	}

}
