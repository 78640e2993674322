/*
 * Click handler for the change-phone screen, built with the activity and the two input fields it
 * needs. The activity serves only for the input method service. The phone field's window token
 * both gates the work and is passed to the hide call.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the keyboard on click and takes focus from both the phone and code fields.
 */
final class ChangePhoneHideKeyboardListener implements View.OnClickListener {
	/**
	 * Used only to look up the input method service.
	 */
	final ChangePhoneActivity activity;
	private final EditText phoneEdit;
	private final EditText codeEdit;

	ChangePhoneHideKeyboardListener(ChangePhoneActivity activity, EditText phoneEdit, EditText codeEdit) {
		this.activity = activity;
		this.phoneEdit = phoneEdit;
		this.codeEdit = codeEdit;
	}

	@Override
	public final void onClick(View v) {
		InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		IBinder token = phoneEdit.getWindowToken();
		// The token is null while the phone field is not attached to a window. Then nothing is
		// hidden or cleared.
		if (token != null) {
			// Flag 0 hides the keyboard with no extra conditions.
			imm.hideSoftInputFromWindow(token, 0);
			phoneEdit.clearFocus();
			codeEdit.clearFocus();
		}
	}

}
