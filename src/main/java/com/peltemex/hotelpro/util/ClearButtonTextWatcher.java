/*
 * Keeps a clear button's visibility in step with an edit field: after every edit, the button shows
 * only while the field has focus and holds at least one character.
 */
package com.peltemex.hotelpro.util;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.peltemex.view.SimpleTextWatcher;

/**
 * Shows the clear button while the focused field has text.
 */
final class ClearButtonTextWatcher extends SimpleTextWatcher {
	final EditText editText;
	final ImageButton clearButton;

	ClearButtonTextWatcher(EditText editText, ImageButton clearButton) {
		this.editText = editText;
		this.clearButton = clearButton;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// INVISIBLE rather than GONE, so the button keeps its place in the layout.
		clearButton.setVisibility(editText.hasFocus() && s.length() > 0 ? View.VISIBLE : View.INVISIBLE);
	}
}
