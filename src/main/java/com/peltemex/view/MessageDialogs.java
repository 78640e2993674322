/*
 * Builds a MessageDialog with the given text and a confirm button whose listener dismisses that
 * same dialog. The resource-id variant resolves the string first and then delegates.
 */
package com.peltemex.view;

import android.content.Context;

import com.peltemex.hotelpro.R;

/**
 * One-message dialogs with a single confirm button that closes them.
 */
public final class MessageDialogs {
	private MessageDialogs() {
	}

	public static MessageDialog create(Context context, int resId) {
		return create(context, context.getString(resId));
	}

	public static MessageDialog create(Context context, CharSequence message) {
		MessageDialog dialog = new MessageDialog(context);
		dialog.setMessage(message);
		dialog.setPositiveButton(R.string.confirm, new DialogDismissListener(dialog));
		return dialog;
	}
}
