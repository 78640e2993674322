/*
 * Caches one row's subviews so that getView looks them up only when it builds a new row. Which
 * fields are filled depends on the row type: room and arrive/leave views for bookings, effect-time
 * views for group-buys. The rest stay null for that row.
 */
package com.peltemex.hotelpro.order;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.peltemex.view.FuckColorTextView;
import com.peltemex.view.SlipLinearLayout;

/*
 * 订单列表中所有的控件定义
 */
final class ViewHolder {

    final OrderListAdapter adapter;

    FuckColorTextView hotelNameView;

    // 产品类型
    TextView productTypeView;

    FuckColorTextView roomNameView;

    FuckColorTextView roomCountView;

    FuckColorTextView salePriceView;

    FuckColorTextView arriveDateTitleView;

    FuckColorTextView arriveDateView;

    FuckColorTextView leaveDateTitleView;

    FuckColorTextView leaveDateView;

    // 订单状态
    FuckColorTextView orderStatusView;

    // 团购生效开始时间
    FuckColorTextView effectStartTimeTitleView;

    // 团购生效开始时间
    FuckColorTextView effectStartTimeView;

    // 团购生效结束时间
    FuckColorTextView effectEndTimeTitleView;

    // 团购生效结束时间
    FuckColorTextView effectEndTimeView;

    Button deleteButton;

    /**
     * getView and OrderRowListener swap its background between the normal and pressed drawables.
     */
    ViewGroup backgroundLayout;

    SlipLinearLayout deleteLayout;

    public ViewHolder(OrderListAdapter adapter) {
        this.adapter = adapter;
    }
}
