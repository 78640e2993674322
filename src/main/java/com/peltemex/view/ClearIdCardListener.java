/*
 * Clear button handler that unmarks the ID card as complete, empties the field and makes it
 * editable again.
 */
package com.peltemex.view;

import android.view.View;

final class ClearIdCardListener implements View.OnClickListener {
	ClearIdCardListener(IdcardInputView inputView) {
		this.inputView = inputView;
	}

	final IdcardInputView inputView;

	@Override
	public final void onClick(View view) {
		this.inputView.complete = false;
		this.inputView.setText(null);
		this.inputView.setEnabled(true);
	}
}
