/*
 * Hides the soft keyboard and removes focus from the phone, password and code inputs when its view
 * on the register screen is clicked.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class RegisterHideKeyboardListener implements View.OnClickListener {
	final RegisterActivity activity;
	private final EditText phoneInput;
	private final EditText passwordInput;
	private final EditText codeInput;

	RegisterHideKeyboardListener(RegisterActivity activity,
			EditText phoneInput, EditText passwordInput, EditText codeInput) {
		this.activity = activity;
		this.phoneInput = phoneInput;
		this.passwordInput = passwordInput;
		this.codeInput = codeInput;
	}

	@Override
	public final void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		IBinder token = phoneInput.getWindowToken();
		// The phone input's token stands for the whole window; if it is null the keyboard stays up
		// and no field loses focus.
		if (token != null) {
			imm.hideSoftInputFromWindow(token, 0);
			phoneInput.clearFocus();
			passwordInput.clearFocus();
			codeInput.clearFocus();
		}
	}
}
