/*
 * Deletes one order on the server, then updates the list. compute picks the server call with the
 * same rule getItemViewType uses to pick a row layout. onResult either shows a failure dialog or
 * removes the order from the adapter's shared list and refreshes the rows.
 */
package com.peltemex.hotelpro.order;

import android.app.Activity;
import android.content.Context;

import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.types.Order;
import com.peltemex.hotelpro.api.types.SimpleMsg;
import com.peltemex.hotelpro.util.ProgressTask;
import com.peltemex.view.MessageDialogs;

/*
 * 删除订单的异步任务
 */
final class DeleteOrderTask extends ProgressTask {

    final DeleteClickListener clickListener;

    private final Order order;

    DeleteOrderTask(DeleteClickListener clickListener, Context context, String message,
            Order order) {
        super(context, message);
        this.clickListener = clickListener;
        this.order = order;
    }

    @Override
    public final Object compute() throws Exception {

        // The adapter's context must be an Activity, or this cast fails.
        HotelApp app = (HotelApp) ((Activity) clickListener.adapter.context).getApplication();

        SimpleMsg resp = null;

        if (order.getEffectStartTime() == null) {
            resp = app.getApiClient().deleteOrder(order.getOrderId());
        } else {
            resp = app.getApiClient().deleteGroupon(order.getOrderId());
        }

        return resp;
    }

    @Override
    public final void onResult(Object res, Exception e) {

        SimpleMsg msg = (SimpleMsg) res;

        // A null result or any stat other than 1 counts as failure, and the list is left
        // unchanged.
        if (msg == null || msg.getStat() != 1) {
            MessageDialogs.create(clickListener.adapter.context, "删除失败").show();
        } else {
            // Removal is by object rather than by index. notifyDataSetChanged then rebinds the
            // rows, so the positions held by their listeners match the shorter list.
            clickListener.adapter.orders.getOrders().remove(order);
            clickListener.adapter.notifyDataSetChanged();
        }
    }
}
