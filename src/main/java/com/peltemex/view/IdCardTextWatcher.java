/*
 * Keeps the ID card field within maxLength and, when the view is marked complete, overlays its
 * icon on characters 6 to 13. The text is written back through setText under the shared suppressed
 * flag, so the nested callback returns early. Unlike the card number watcher, it keeps spaces and
 * leaves the caret where it was.
 */
package com.peltemex.view;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;

final class IdCardTextWatcher implements TextWatcher {
	IdCardTextWatcher(IdcardInputView inputView) {
		this.inputView = inputView;
	}

	final IdcardInputView inputView;

	@Override
	public final void afterTextChanged(Editable editable) {
		int i = editable.length();
		if (this.inputView.clearButton != null) {
			this.inputView.clearButton.setVisibility(i == 0 ? 8 : 0);
		}
		// Skip the change made by setText below
		if (this.inputView.suppressed) {
			return;
		}
		this.inputView.suppressed = true;
		String text = editable.toString();
		if (i > this.inputView.maxLength) {
			text = text.substring(0, this.inputView.maxLength);
			i = text.length();
		}
		SpannableString spannable = new SpannableString(text);
		if (this.inputView.complete) {
			// Cover the middle characters with the icon
			float f = this.inputView.getTextSize();
			this.inputView.icon.setBounds(0, 0, (int) (f * 0.8F), (int) (f * 0.8F));
			// With 18 characters, indices 6 to 13 (eight characters) are covered; shorter text is
			// covered only up to its end.
			for (int k = 6; (k < i) && (k < 14); k++) {
				spannable.setSpan(
						new ImageSpan(this.inputView.icon, 1), k, k + 1,
						33);
			}
		}
		// The caret is clamped to the new length, and to 0 when getSelectionStart reports -1 for
		// no selection.
		int j = this.inputView.getSelectionStart();
		if (j < i) {
			i = j;
		}
		int selection = i < 0 ? 0 : i;
		this.inputView.setText(spannable);
		this.inputView.setSelection(selection);
		this.inputView.suppressed = false;
	}

	@Override
	public final void beforeTextChanged(CharSequence text,
			int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence text,
			int start, int before, int count) {
	}
}
