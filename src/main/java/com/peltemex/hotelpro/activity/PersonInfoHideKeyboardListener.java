package com.peltemex.hotelpro.activity;

import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the soft keyboard and clears focus from both fields. With no window token on the name
 * field, nothing changes.
 */
final class PersonInfoHideKeyboardListener implements View.OnClickListener {
	final PersonInfoActivity activity;
	private final EditText usernameInput;
	private final EditText passwordInput;

	PersonInfoHideKeyboardListener(PersonInfoActivity activity2,
			EditText nameInput, EditText passwordInput2) {
		activity = activity2;
		usernameInput = nameInput;
		passwordInput = passwordInput2;
	}

	@Override
	public final void onClick(View v) {
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService("input_method");
		IBinder token = usernameInput.getWindowToken();
		if (token != null) {
			imm.hideSoftInputFromWindow(token, 0);
			usernameInput.clearFocus();
			passwordInput.clearFocus();
		}
	}
}
