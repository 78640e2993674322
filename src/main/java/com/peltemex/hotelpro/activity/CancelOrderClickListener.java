/*
 * Click handler for the cancel-order button on the order detail screen, which asks for
 * confirmation before anything is sent. It keeps the button and status view only to pass them on
 * to CancelConfirmListener, which starts the cancellation.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peltemex.hotelpro.R;
import com.peltemex.view.MessageDialog;

final class CancelOrderClickListener implements View.OnClickListener {

	private final TextView statusView;

	private final Button button;

	final HotelOrderDetailActivity activity;

	CancelOrderClickListener(HotelOrderDetailActivity activity, Button button, TextView statusView) {
		this.activity = activity;
		this.button = button;
		this.statusView = statusView;
	}

	@Override
	public final void onClick(View v) {
		MessageDialog dialog = new MessageDialog(activity);
		dialog.setMessage("您确定要取消定单吗？");
		// The confirm label goes on the negative slot and the cancel label on the positive slot,
		// so each listener follows its label, not the slot name.
		dialog.setNegativeButton(R.string.confirm, new CancelConfirmListener(this, dialog, button, statusView));
		dialog.setPositiveButton(R.string.cancel, new DialogDismissListener(this, dialog));
		dialog.show();
	}

}
