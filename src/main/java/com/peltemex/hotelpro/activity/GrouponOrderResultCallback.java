/*
 * Receives the outcome of a group-buy order detail lookup started from the order list and turns it
 * into either the detail screen or a message dialog. The result arrives as a plain Object, which
 * may be a GrouponOrderDetail, an error String or anything else. On every path, the progress
 * dialog opened for the lookup is closed last.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.GrouponOrderDetail;
import com.peltemex.hotelpro.tasks.GrouponDetailCallback;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class GrouponOrderResultCallback implements GrouponDetailCallback {
    final OrderListActivity activity;
    private final TaskProgressDialog progressDialog;

    GrouponOrderResultCallback(OrderListActivity orderListActivity, TaskProgressDialog taskProgressDialog) {
        activity = orderListActivity;
        progressDialog = taskProgressDialog;
    }

    @Override
    public final void onResult(Object result) {
        if(result instanceof GrouponOrderDetail) {
            GrouponOrderDetail grouponorderdetail = (GrouponOrderDetail)result;
            // A detail whose order is null is treated as a failed lookup, and the detail's msg is
            // shown instead.
            if(grouponorderdetail.getGrouponOrder() != null) {
                Intent intent = new Intent(activity, GrouponOrderDetailActivity.class);
                intent.putExtra("order", grouponorderdetail);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            } else {
            	MessageDialogs.create(activity, grouponorderdetail.getMsg()).show();
            }
        } else
        if(result instanceof String)
            MessageDialogs.create(activity, (CharSequence)result).show();
        else
            MessageDialogs.create(activity, R.string.lookup_fail).show();
        progressDialog.dismiss();
    }
}
