/*
 * Cancelable progress dialog that shows a message in the cancelable_prog_dlg layout on an
 * untitled, transparent window. Its cancel button cancels the dialog just as the back key does.
 */
package com.peltemex.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.peltemex.hotelpro.R;

public final class LoadingDialog extends Dialog {
	private TextView messageView;

	public LoadingDialog(Context context, int resId) {
		// Resolves the string resource, then delegates to the String constructor.
		this(context, context.getResources().getString(resId));
	}

	public LoadingDialog(Context context, String message) {
		super(context);
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.cancelable_prog_dlg, null);
		this.messageView = ((TextView) view
				.findViewById(R.id.progressContent));
		this.messageView.setText(message);
		((Button) view.findViewById(R.id.cancelBtn))
				.setOnClickListener(new LoadingDialogCancelListener(this));
		// This must come before setContentView, because Android rejects window feature requests
		// once content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		setContentView(view);
		setCancelable(true);
	}

	public final void setMessage(int resId) {
		// Replaces the message text after construction, for example while the dialog is already
		// showing.
		this.messageView.setText(resId);
	}
}
