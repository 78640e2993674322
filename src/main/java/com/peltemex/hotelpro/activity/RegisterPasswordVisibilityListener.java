/*
 * Shows or masks the password typed on the register screen as its checkbox toggles, by switching
 * the password field's input type.
 */
package com.peltemex.hotelpro.activity;

import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;

final class RegisterPasswordVisibilityListener implements
		CompoundButton.OnCheckedChangeListener {
	final RegisterActivity activity;
	private final EditText passwordInput;

	RegisterPasswordVisibilityListener(RegisterActivity activity,
			EditText passwordInput) {
		this.activity = activity;
		this.passwordInput = passwordInput;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		// Checked shows the characters as plain text; unchecked restores a masked text field.
		if (isChecked)
			passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		else
			passwordInput.setInputType(InputType.TYPE_CLASS_TEXT
					| InputType.TYPE_TEXT_VARIATION_PASSWORD);
	}
}
