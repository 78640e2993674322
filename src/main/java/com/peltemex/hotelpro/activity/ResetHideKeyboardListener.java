/*
 * Click handler for ResetPasswdActivity that hides the soft keyboard and takes focus from the one
 * password field it was built with.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class ResetHideKeyboardListener implements View.OnClickListener {
	final ResetPasswdActivity activity;
	/**
	 * The field whose window token and focus are used; the activity supplies it at construction.
	 */
	private final EditText passwordInput;

	ResetHideKeyboardListener(ResetPasswdActivity activity,
			EditText passwordInput) {
		this.activity = activity;
		this.passwordInput = passwordInput;
	}

	/**
	 * Hides the keyboard and clears focus from the password field. If the field has no window
	 * token, nothing changes.
	 */
	@Override
	public final void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		IBinder token = passwordInput.getWindowToken();
		if (token != null) {
			// Flag 0 sets no restriction, so the keyboard is hidden however it was shown.
			imm.hideSoftInputFromWindow(token, 0);
			passwordInput.clearFocus();
		}
	}
}
