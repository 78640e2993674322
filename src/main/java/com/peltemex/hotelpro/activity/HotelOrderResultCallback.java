/*
 * Handles the result of a hotel order detail lookup from the order list. A HotelOrderDetail that
 * carries an order opens the detail screen with the whole detail. A detail without an order shows
 * its msg, a String is shown as the error text, and any other value shows lookup_fail.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.HotelOrderDetail;
import com.peltemex.hotelpro.tasks.HotelOrderDetailCallback;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class HotelOrderResultCallback implements HotelOrderDetailCallback {
    final OrderListActivity activity;
    private final TaskProgressDialog progressDialog;

    HotelOrderResultCallback(OrderListActivity orderListActivity, TaskProgressDialog taskProgressDialog) {
        activity = orderListActivity;
        progressDialog = taskProgressDialog;
    }

    @Override
    public final void onResult(Object result) {
        if(result instanceof HotelOrderDetail) {
            HotelOrderDetail hotelorderdetail = (HotelOrderDetail)result;
            if(hotelorderdetail != null && hotelorderdetail.getOrder() != null) {
                Intent intent = new Intent(activity, HotelOrderDetailActivity.class);
                intent.putExtra("order", hotelorderdetail);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            } else {
            	MessageDialogs.create(activity, hotelorderdetail.getMsg()).show();
            }
        } else
        if(result instanceof String)
            MessageDialogs.create(activity, (CharSequence)result).show();
        else
            MessageDialogs.create(activity, R.string.lookup_fail).show();
        // The dismissal runs after whichever branch ran, so the progress indicator stays up until
        // the outcome is on screen.
        progressDialog.dismiss();
    }
}
