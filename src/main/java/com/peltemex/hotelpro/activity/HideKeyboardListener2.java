package com.peltemex.hotelpro.activity;

import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the keyboard on click and takes focus from both the phone and code fields.
 */
final class HideKeyboardListener2 implements View.OnClickListener {
	final ChangePhoneActivity activity;
	private final EditText phoneEdit;
	private final EditText codeEdit;

	HideKeyboardListener2(ChangePhoneActivity activity, EditText phoneEdit2, EditText codeEdit2) {
		this.activity = activity;
		this.phoneEdit = phoneEdit2;
		this.codeEdit = codeEdit2;
	}

	@Override
	public final void onClick(View arg0) {
		InputMethodManager imm = null;
		imm = (InputMethodManager)activity.getSystemService(ChangePhoneActivity.INPUT_METHOD_SERVICE);
		IBinder token = phoneEdit.getWindowToken();
		// The token is null while the phone field is not attached to a window. Then nothing is
		// hidden or cleared.
		if (token != null) {
			imm.hideSoftInputFromWindow(token, 0);
			phoneEdit.clearFocus();
			codeEdit.clearFocus();
		}
	}

}
