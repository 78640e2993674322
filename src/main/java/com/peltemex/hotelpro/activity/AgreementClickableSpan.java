/*
 * Clickable span in registration text that forwards a tap to the activity's phoneAuthButton, but
 * only while the given TextView is enabled, and draws without underline.
 */
package com.peltemex.hotelpro.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

final class AgreementClickableSpan extends ClickableSpan {
	final RegisterActivity activity;

	private final TextView view;

	AgreementClickableSpan(RegisterActivity activity, TextView textView) {
		this.activity = activity;
		view = textView;
	}

	@Override
	public final void onClick(View v) {
		if (view.isEnabled())
			activity.phoneAuthButton.performClick();
	}

	/**
	 * Does not call super, so besides dropping the underline the span also keeps the surrounding
	 * text colour rather than the link colour.
	 */
	@Override
	public final void updateDrawState(TextPaint ds) {
		ds.setUnderlineText(false);
	}
}
