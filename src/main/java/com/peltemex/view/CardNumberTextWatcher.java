/*
 * Reformats the card number after each edit: strips spaces, cuts to the view's maxLength, regroups
 * the digits and, when the view is marked complete, overlays its icon on the middle digits. The
 * result is written back with setText while the shared suppressed flag is set, so the nested
 * afterTextChanged call returns early instead of looping.
 */
package com.peltemex.view;

import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ImageSpan;

final class CardNumberTextWatcher implements TextWatcher {
	CardNumberTextWatcher(CreditcardInputView inputView) {
		this.inputView = inputView;
	}

	final CreditcardInputView inputView;

	@Override
	public final void afterTextChanged(Editable editable) {
		int j = editable.length();
		if (this.inputView.clearButton != null) {
			// The clear button is shown (0, VISIBLE) only while there is text and hidden (8, GONE)
			// when the field is empty; this runs even during the suppressed pass.
			this.inputView.clearButton.setVisibility(j == 0 ? 8 : 0);
		}
		// Skip the change made by setText below
		if (this.inputView.suppressed) {
			return;
		}
		this.inputView.suppressed = true;
		String digits = editable.toString().replace(" ", "");
		int i = digits.length();
		if (i > this.inputView.maxLength) {
			digits = digits.substring(0, this.inputView.maxLength);
			i = digits.length();
		}
		new SpannableString(digits);
		// Group the digits in blocks of four separated by spaces
		j = i / 4 + (i % 4 == 0 ? 0 : 1);
		StringBuilder builder = new StringBuilder();
		for (int k = 0; k < j; k++) {
			if (k == j - 1) {
				builder.append(digits.substring(k * 4, i));
			} else {
				builder.append(digits.substring(k * 4, (k + 1) * 4));
				builder.append(" ");
			}
		}
		int m = builder.length();
		SpannableString spannable = new SpannableString(builder);
		if (this.inputView.complete) {
			// Cover the middle digits with the icon
			float f = this.inputView.getTextSize();
			this.inputView.icon.setBounds(0, 0, (int) (f * 0.8F),
					(int) (f * 0.8F));
			// Spaces sit at indices 4, 9 and 14, so indices 5 to 13 cover the second and third
			// blocks, and the space at 9 is skipped.
			for (int n = 5; (n < m) && (n < 14); n++) {
				if (builder.charAt(n) != ' ') {
					// Align 1 is ImageSpan.ALIGN_BASELINE, and flag 33 is
					// SPAN_EXCLUSIVE_EXCLUSIVE.
					spannable.setSpan(new ImageSpan(this.inputView.icon, 1),
							n, n + 1, 33);
				}
			}
		}
		this.inputView.getSelectionStart();
		this.inputView.setText(spannable);
		// The caret always goes to the end of the reformatted text.
		this.inputView.setSelection(m);
		this.inputView.suppressed = false;
	}

	@Override
	public final void beforeTextChanged(CharSequence text,
			int start, int count, int after) {
		if (this.inputView.suppressed) {
			return;
		}
	}

	@Override
	public final void onTextChanged(CharSequence text,
			int start, int before, int count) {
		if (this.inputView.suppressed) {
			return;
		}
	}
}
