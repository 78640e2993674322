/*
 * Starts the order-detail lookup when the view-order control on the booking-finish screen is
 * tapped. It reads orderType and orderId from the activity, picks a hotel or a groupon detail
 * task, and passes that task a callback. The callback and the task share one progress dialog, and
 * the callback closes that dialog when the result arrives.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.tasks.GrouponDetailTask;
import com.peltemex.hotelpro.tasks.HotelOrderDetailTask;
import com.peltemex.view.TaskProgressDialog;

/** 点击查看订单 */
final class BookFinishLookupOrderListener implements View.OnClickListener {
    // 闭包
    final BookFinishActivity activity;

    BookFinishLookupOrderListener(BookFinishActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The dialog title comes from the lookup_order string resource.
        String title = activity.getResources().getString(
                R.string.lookup_order);
        TaskProgressDialog progressDialog = new TaskProgressDialog(
                activity, title);
        // An orderType of 0 runs the hotel detail task; any other value runs the groupon task,
        // e.g. 1, as BookGrouponResultCallback sends.
        if (activity.orderType == 0) {
            HotelOrderDetailTask orderTask = new HotelOrderDetailTask(
                    activity, activity.orderId,
                    new BookFinishHotelOrderCallback(this,
                            progressDialog));
            // The task is attached to the dialog before it runs, and the dialog is shown only
            // after execute has been called.
            progressDialog.setTask(orderTask);
            orderTask.execute();
            progressDialog.show();
        } else {
            GrouponDetailTask orderTask = new GrouponDetailTask(
                    activity, activity.orderId,
                    new BookFinishGrouponOrderCallback(this,
                            progressDialog));
            progressDialog.setTask(orderTask);
            orderTask.execute();
            progressDialog.show();
            
            // Only the groupon path writes this log entry, keyed with the order id.
            AsyncLogWriter.log("bp8_2", activity.orderId);
        }
    }
}
