/*
 * Runs the order cancellation as a ProgressTask. compute calls the API's cancelOrder with the
 * current order id, and onResult then updates the screen from the reply. The button and status
 * view arrive through CancelOrderClickListener and CancelConfirmListener.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peltemex.hotelpro.ExceptionNotifier;
import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.SimpleMsg;
import com.peltemex.hotelpro.util.ProgressTask;
import com.peltemex.view.MessageDialogs;

final class CancelOrderTask extends ProgressTask {

	private final TextView statusView;

	private final Button button;

	final CancelConfirmListener parent;

	CancelOrderTask(CancelConfirmListener parent, Context context, String progressNotice, Button button,
			TextView statusView) {
		super(context, progressNotice);
		this.parent = parent;
		this.button = button;
		this.statusView = statusView;
	}

	@Override
	public final Object compute() throws Exception {
		// Reaches the activity through parent.parent, so orderDetail and its order must already be
		// loaded when the user confirms.
		return ((HotelApp) parent.parent.activity.getApplication()).getApiClient().cancelOrder(
				parent.parent.activity.orderDetail.getOrder().getOrderId());
	}

	@Override
	public final void onResult(Object result, Exception e) {
		SimpleMsg msg = (SimpleMsg) result;

		// With no reply, the exception passed in is shown instead. A stat of 1 hides the cancel
		// button and marks the status as cancelled, while any other stat shows the server's
		// message in a dialog.
		if (msg != null) {
			if (msg.getStat() == 1) {
				button.setVisibility(View.GONE);
				statusView.setText("已取消");
			} else {
				MessageDialogs.create(parent.parent.activity, msg.getMsg()).show();
			}
		} else {
			ExceptionNotifier.showError(parent.parent.activity, e);
		}
	}

}
