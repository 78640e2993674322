/*
 * Clear button handler that unmarks the card number as complete, empties the field and makes it
 * editable again.
 */
package com.peltemex.view;

import android.view.View;

final class ClearCardInputListener implements View.OnClickListener {
	ClearCardInputListener(CreditcardInputView inputView) {
		this.inputView = inputView;
	}

	final CreditcardInputView inputView;

	@Override
	public final void onClick(View view) {
		this.inputView.complete = false;
		this.inputView.setText(null);
		this.inputView.setEnabled(true);
	}
}
