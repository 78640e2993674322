/*
 * Hides the soft keyboard and clears focus from both the name and password inputs on the person
 * info screen when its view is clicked.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class PersonInfoHideKeyboardListener implements View.OnClickListener {
	final PersonInfoActivity activity;
	private final EditText usernameInput;
	private final EditText passwordInput;

	PersonInfoHideKeyboardListener(PersonInfoActivity activity,
			EditText nameInput, EditText passwordInput) {
		this.activity = activity;
		usernameInput = nameInput;
		this.passwordInput = passwordInput;
	}

	@Override
	public final void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		IBinder token = usernameInput.getWindowToken();
		// A null token means the input is not attached to a window; then the keyboard is left
		// alone and both fields keep focus.
		if (token != null) {
			imm.hideSoftInputFromWindow(token, 0);
			usernameInput.clearFocus();
			passwordInput.clearFocus();
		}
	}
}
