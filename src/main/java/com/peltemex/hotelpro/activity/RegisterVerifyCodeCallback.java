/*
 * Shows the result of the verification-code request, either the SimpleMsg message or an error
 * string, or a failure notice when the result is null. It then closes the progress dialog.
 */
package com.peltemex.hotelpro.activity;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.SimpleMsg;
import com.peltemex.hotelpro.tasks.PreRegisterCallback;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class RegisterVerifyCodeCallback implements PreRegisterCallback {
	final RegisterGetCodeClickListener owner;
	private final TaskProgressDialog dialog;

	RegisterVerifyCodeCallback(RegisterGetCodeClickListener getCodeClickListener,
			TaskProgressDialog progressDialog) {
		owner = getCodeClickListener;
		dialog = progressDialog;
	}

	@Override
	public final void onResult(Object result) {
		if (result != null) {
			// A non-null result of any other type shows nothing, but the dialog is still dismissed
			// below.
			if (result instanceof SimpleMsg)
				MessageDialogs.create(owner.activity,
						((SimpleMsg) result).getMsg()).show();
			else if (result instanceof String)
				MessageDialogs.create(owner.activity,
						(CharSequence) result).show();
		} else {
			MessageDialogs.create(owner.activity,
					R.string.lookup_verify_code_fail).show();
		}
		dialog.dismiss();
	}
}
