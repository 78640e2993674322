package com.peltemex.view;

import android.text.method.NumberKeyListener;

/**
 * Limits card number input to the characters in acceptedChars.
 */
final class CardNumberKeyListener extends NumberKeyListener {
	CardNumberKeyListener(CreditcardInputView inputView,
			char[] acceptedChars) {
		this.inputView = inputView;
		this.acceptedChars = acceptedChars;
	}

	final CreditcardInputView inputView;

	private final char[] acceptedChars;

	@Override
	protected final char[] getAcceptedChars() {
		return this.acceptedChars;
	}

	@Override
	public final int getInputType() {
		// 2 is InputType.TYPE_CLASS_NUMBER, which requests a numeric keyboard.
		return 2;
	}
}
