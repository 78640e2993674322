package com.peltemex.hotelpro.activity;

import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class ResetParentClickListener implements View.OnClickListener {
	final ResetPasswdActivity activity;
	private final EditText passwordInput;

	ResetParentClickListener(ResetPasswdActivity activity2,
			EditText passwordInput2) {
		activity = activity2;
		passwordInput = passwordInput2;
	}

	/**
	 * Hides the keyboard and clears focus from the password field. If the field has no window
	 * token, nothing changes.
	 */
	@Override
	public final void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService("input_method");
		IBinder token = passwordInput.getWindowToken();
		if (token != null) {
			imm.hideSoftInputFromWindow(token, 0);
			passwordInput.clearFocus();
		}
	}
}
