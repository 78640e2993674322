/*
 * Key listener for the card number field: only the characters in the given array are accepted, and
 * a numeric keyboard is requested.
 */
package com.peltemex.view;

import android.text.InputType;
import android.text.method.NumberKeyListener;

final class CardNumberKeyListener extends NumberKeyListener {
	CardNumberKeyListener(CreditcardInputView inputView,
			char[] acceptedChars) {
		this.inputView = inputView;
		this.acceptedChars = acceptedChars;
	}

	final CreditcardInputView inputView;

	/**
	 * Returned as-is by getAcceptedChars, so this array alone decides which typed characters get
	 * through.
	 */
	private final char[] acceptedChars;

	@Override
	protected final char[] getAcceptedChars() {
		return this.acceptedChars;
	}

	@Override
	public final int getInputType() {
		// A numeric keyboard.
		return InputType.TYPE_CLASS_NUMBER;
	}
}
