/*
 * Routes the order list result. An OrderList opens OrderListActivity together with the personal
 * center's user data, a String is shown as the error text, and anything else shows lookup_fail.
 * The progress dialog is dismissed after any branch.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.OrderList;
import com.peltemex.hotelpro.tasks.OrderListCallback;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class LookupOrderResultCallback implements OrderListCallback {
	final LookupOrderClickListener parent;

	private final TaskProgressDialog progressDialog;

	LookupOrderResultCallback(LookupOrderClickListener lookupOrderClickListener,
			TaskProgressDialog taskProgressDialog) {
		this.parent = lookupOrderClickListener;
		this.progressDialog = taskProgressDialog;
	}

	// 查询订单完成后回调页面
	@Override
	public final void onResult(Object result) {
		if (result instanceof OrderList) {
			OrderList orderList = (OrderList) result;
			Intent intent = new Intent(parent.activity, OrderListActivity.class);
			intent.putExtra("orderList", orderList);
			// This is passed as is, so it is null if UserShowResultCallback has not stored a user
			// yet.
			intent.putExtra("user",
					parent.activity.userShow);
			// This uses request code 2, while PersonInfoClickListener uses 1 for the info screen,
			// so the two returns can be told apart.
			parent.activity.startActivityForResult(intent, 2);
			parent.activity.overridePendingTransition(R.anim.slide_in_from_right,
					R.anim.slide_out_to_left);
		} else if (result instanceof String) {
			MessageDialogs.create(parent.activity, (CharSequence) result).show();
		} else {
			MessageDialogs.create(parent.activity, R.string.lookup_fail).show();
		}
		progressDialog.dismiss();
	}
}
