/*
 * Starts the order list request when the lookup button is tapped. A progress dialog showing the
 * lookup_order text stays up until LookupOrderResultCallback receives the result and dismisses it.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.tasks.OrderListCallback;
import com.peltemex.hotelpro.tasks.OrderListTask;
import com.peltemex.view.TaskProgressDialog;

final class LookupOrderClickListener implements View.OnClickListener {
	final PersonCenterActivity activity;

	LookupOrderClickListener(PersonCenterActivity personCenterActivity) {
		activity = personCenterActivity;
	}

	// 点击查询订单
	@Override
	public final void onClick(View view) {
		TaskProgressDialog progressDialog = new TaskProgressDialog(activity,
				activity.getResources().getString(R.string.lookup_order));
		OrderListCallback orderListCallback = new LookupOrderResultCallback(
				this, progressDialog);
		OrderListTask orderListTask = new OrderListTask(activity,
				orderListCallback);
		// Each tap builds a new dialog, callback and task, and the dialog is given its task before
		// the task starts.
		progressDialog.setTask(orderListTask);
		orderListTask.execute();
		progressDialog.show();
	}
}
