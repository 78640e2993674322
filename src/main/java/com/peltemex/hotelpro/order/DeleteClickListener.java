/*
 * Handles a row's delete button. It acts only while some row's delete panel is open: it snaps that
 * panel shut, clears the adapter's shared open-panel reference, then starts a DeleteOrderTask for
 * the order at this row's position.
 */
package com.peltemex.hotelpro.order;

import android.view.View;

import com.peltemex.hotelpro.api.types.Order;

/*
 * 点击订单删除按钮的监听器
 */
final class DeleteClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;

    private final int position;

    DeleteClickListener(OrderListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        if (adapter.swipedLayout != null) {

            adapter.swipedLayout.slip(0, false);

            adapter.swipedLayout = null;

            Order o = adapter.orders.getOrders().get(position);

            new DeleteOrderTask(this, adapter.context, "正在删除...", o).execute();
        }
    }
}
