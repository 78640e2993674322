/*
 * Binds a list of orders into a ListView using two row layouts: orders with no effect start time
 * show as room bookings, and the rest show as group-buy entries. Each row is a
 * HoriTouchLinearLayout wrapping the inflated content, with a ViewHolder as its tag so that
 * recycled rows skip view lookups. Every bind attaches a fresh OrderRowListener and
 * DeleteClickListener carrying the row's current position. Those listeners and DeleteOrderTask
 * share this adapter's fields: the order list, the single open delete panel in swipedLayout, and
 * the ListView used to forward item clicks.
 */
package com.peltemex.hotelpro.order;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.activity.BookRoomActivity;
import com.peltemex.hotelpro.api.types.Order;
import com.peltemex.hotelpro.api.types.OrderList;
import com.peltemex.hotelpro.util.AppUtils;
import com.peltemex.view.FuckColorTextView;
import com.peltemex.view.HoriTouchLinearLayout;
import com.peltemex.view.SlipLinearLayout;

public final class OrderListAdapter extends BaseAdapter {
    /**
     * Used for inflation and dialogs. DeleteOrderTask casts it to an Activity to reach the
     * application object.
     */
    Context context;

    /**
     * Shared with DeleteOrderTask, which removes a deleted order from the inner list. getCount
     * returns 0 when this or its inner list is null.
     */
    OrderList orders;

    /**
     * The one row delete panel currently slid open, or null. OrderRowListener sets and clears it,
     * and DeleteClickListener deletes only while it is non-null.
     */
    SlipLinearLayout swipedLayout;

    /**
     * Receives performItemClick when a row reports code 3 while no panel is open.
     */
    ListView listView;

    public OrderListAdapter(Context context, OrderList orders,
            ListView listView) {

        this.context = context;
        this.orders = orders;
        this.listView = listView;
    }

    /**
     * Styles a date string. Null input returns null, and a string shorter than five characters
     * comes back unstyled. Otherwise the characters at indices 3 and 4 (end 5 is exclusive) are
     * made 18 dip and bold, and are also colored when type is 1. For example, in "abcdefg" only
     * "de" is styled.
     */
    private static SpannableString highlightDate(String dateStr,
            int type) {

        SpannableString ss = null;

        if (dateStr == null)
            return null;

        if (dateStr.length() < 5)
            ss = new SpannableString(dateStr);
        else {
            ss = new SpannableString(dateStr);

            int start = 3;
            int end = 5;

            if (type == 1) {
                ss.setSpan(new ForegroundColorSpan(0xff3aa5db),
                        start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // The true flag makes 18 a density-independent size rather than raw pixels.
            ss.setSpan(new AbsoluteSizeSpan(18, true), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ss;
    }

    /**
     * Walks the view tree depth first and calls applyColor on every FuckColorTextView it finds;
     * other leaf views are skipped. OrderRowListener calls it on a whole row to dim or restore
     * that row.
     */
    public void setDimmed(View v, boolean dimmed) {

        if (v instanceof FuckColorTextView) {

            FuckColorTextView view = (FuckColorTextView) v;
            view.applyColor(dimmed);
        } else if (v instanceof ViewGroup) {

            ViewGroup x = (ViewGroup) v;
            int count = x.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = x.getChildAt(i);
                setDimmed(child, dimmed);
            }
        }
    }

    public int getCount() {

        return orders != null && orders.getOrders() != null ? orders
                .getOrders().size() : 0;
    }

    public Object getItem(int position) {

        return null;
    }

    public long getItemId(int position) {

        return 0;
    }

    /**
     * Type 0 when the order has no effect start time (booking layout), 1 otherwise (group-buy
     * layout). DeleteOrderTask uses the same test to choose between deleteOrder and deleteGroupon.
     */
    @Override
    public int getItemViewType(int position) {

        return orders.getOrders().get(position).getEffectStartTime() == null ? 0
                : 1;
    }

    /**
     * With two types, the ListView only hands back a convertView built for the same layout, so the
     * holder fields that layout needs are non-null.
     */
    @Override
    public int getViewTypeCount() {

        return 2;
    }

    /**
     * Builds or reuses a row, fills its text from the order, reattaches listeners and reapplies
     * colors. Every step runs on each call because a recycled row still holds the previous order's
     * text, colors, background and listeners.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        HoriTouchLinearLayout rowView;
        ViewHolder holder;
        // 每次要不要重新绘制画面
        if (convertView == null) {

            // The holder is created once per new row and stored below as the frame's tag.
            holder = new ViewHolder(this);

            // The outer frame is what the ListView recycles and what OrderRowListener is
            // registered on; the inflated content is added inside it.
            HoriTouchLinearLayout frame = new HoriTouchLinearLayout(context,
                         null);
            ViewGroup content;

            // Booking rows look up the room name, room count and arrive/leave views. The group-buy
            // branch looks up effect-time views instead, leaving the booking-only fields null.
            if (getItemViewType(position) == 0) {

                content = (ViewGroup) LayoutInflater.from(context).inflate(
                        R.layout.order_list_hotel_item, null);

                holder.hotelNameView = (FuckColorTextView) content
                        .findViewById(R.id.hotelNameView);
                holder.productTypeView = (TextView) content
                        .findViewById(R.id.productTypeView);
                holder.roomNameView = (FuckColorTextView) content
                        .findViewById(R.id.roomNameView);
                holder.roomCountView = (FuckColorTextView) content
                        .findViewById(R.id.roomCountView);
                holder.salePriceView = (FuckColorTextView) content
                        .findViewById(R.id.salePriceView);
                holder.arriveDateTitleView = (FuckColorTextView) content
                        .findViewById(R.id.arriveDateTitleView);
                holder.arriveDateView = (FuckColorTextView) content
                        .findViewById(R.id.arriveDateView);
                holder.leaveDateTitleView = (FuckColorTextView) content
                        .findViewById(R.id.leaveDateTitleView);
                holder.leaveDateView = (FuckColorTextView) content
                        .findViewById(R.id.leaveDateView);
                holder.orderStatusView = (FuckColorTextView) content
                        .findViewById(R.id.orderStatusView);
                holder.deleteButton = (Button) content
                        .findViewById(R.id.deleBtn);
                holder.backgroundLayout = (ViewGroup) content
                        .findViewById(R.id.bgLay);
                // Both layouts must contain deleLay, because OrderRowListener also finds the panel
                // by this id within the row.
                holder.deleteLayout = (SlipLinearLayout) content
                        .findViewById(R.id.deleLay);
                // The direction is set once, when the row is built, and stays with the view across
                // recycling.
                holder.deleteLayout
                        .setDirectionLeft();
            } else {

                content = (ViewGroup) LayoutInflater.from(context).inflate(
                        R.layout.order_list_groupon_item, null);

                holder.hotelNameView = (FuckColorTextView) content
                        .findViewById(R.id.hotelNameView);
                holder.productTypeView = (TextView) content
                        .findViewById(R.id.productTypeView);
                holder.salePriceView = (FuckColorTextView) content
                        .findViewById(R.id.salePriceView);
                holder.effectStartTimeTitleView = (FuckColorTextView) content
                        .findViewById(R.id.effectStartTimeTitleView);
                holder.effectStartTimeView = (FuckColorTextView) content
                        .findViewById(R.id.effectStartTimeView);
                holder.effectEndTimeTitleView = (FuckColorTextView) content
                        .findViewById(R.id.effectEndTimeTitleView);
                holder.effectEndTimeView = (FuckColorTextView) content
                        .findViewById(R.id.effectEndTimeView);
                holder.orderStatusView = (FuckColorTextView) content
                        .findViewById(R.id.orderStatusView);
                holder.deleteButton = (Button) content
                        .findViewById(R.id.deleBtn);
                holder.backgroundLayout = (ViewGroup) content
                        .findViewById(R.id.bgLay);
                holder.deleteLayout = (SlipLinearLayout) content
                        .findViewById(R.id.deleLay);
                holder.deleteLayout
                        .setDirectionLeft();
            }

            frame.addView(content, LayoutParams.FILL_PARENT,
                    LayoutParams.WRAP_CONTENT);

            rowView = frame;

            rowView.setTag(holder);
        } else {
            // A recycled view is one of the frames built above, so its tag is the ViewHolder for
            // the same layout type.
            rowView = (HoriTouchLinearLayout) convertView;
            holder = (ViewHolder) rowView.getTag();
        }

        if (getItemViewType(position) == 0) {

            Order o = orders.getOrders().get(position);

            holder.hotelNameView.setText(o.getHotelName());

            String ptype = o.getProductType();
            // Product type "2" (after trimming) shows the 今夜特价 badge. Anything else, including
            // null, hides the badge's parent, which this cast requires to be a RelativeLayout.
            if (ptype != null && ptype.trim().equals("2")) {
                holder.productTypeView.setText("今夜特价");
                ((RelativeLayout) holder.productTypeView.getParent())
                        .setVisibility(View.VISIBLE);
            } else {
                holder.productTypeView.setText("");
                ((RelativeLayout) holder.productTypeView.getParent())
                        .setVisibility(View.GONE);
            }

            holder.roomNameView.setText(o.getRoomName());
            // Appends the 间 suffix to the count, so a count of 2 shows as "2间".
            holder.roomCountView.setText(new StringBuilder(
                    String.valueOf(o.getRoomCount())).append("间").toString());
            holder.salePriceView.setText(AppUtils.toIntString(o
                    .getSalePrice()));

            // Dates pass through formatDateWithWeekday and then highlightDate. Because getUsable
            // is passed as the type, only orders with usable 1 get the highlight color, while all
            // of them get the larger bold characters.
            CharSequence cs = highlightDate(
                    BookRoomActivity.formatDateWithWeekday(o.getArriveDate()),
                    o.getUsable());
            holder.arriveDateView.setText(cs);

            CharSequence cs2 = highlightDate(
                    BookRoomActivity.formatDateWithWeekday(o.getLeaveDate()),
                    o.getUsable());
            holder.leaveDateView.setText(cs2);

            holder.orderStatusView.setText(o.getOrderStatus());
        } else {

            Order o = orders.getOrders().get(position);

            holder.hotelNameView.setText(o.getHotelName());

            // Group-buy rows always show the 团购 badge.
            holder.productTypeView.setText("团购");
            ((RelativeLayout) holder.productTypeView.getParent())
                    .setVisibility(View.VISIBLE);

            holder.salePriceView.setText(AppUtils.toIntString(o
                    .getSalePrice()));

            // Effect times are rewritten from the yyyy-MM-dd pattern to yyyy/MM/dd.
            holder.effectStartTimeView.setText(AppUtils.reformatDate(
                    o.getEffectStartTime(), "yyyy-MM-dd", "yyyy/MM/dd"));

            holder.effectEndTimeView.setText(AppUtils.reformatDate(
                    o.getEffectEndTime(), "yyyy-MM-dd", "yyyy/MM/dd"));

            holder.orderStatusView.setText(o.getOrderStatus());
        }

        // Reset on every bind because OrderRowListener can leave the pressed background on a row
        // that is then recycled.
        holder.backgroundLayout.setBackgroundResource(R.drawable.white_gradient_opaque);
        // New listeners are made on each bind so the captured position matches the row's current
        // data, including after a deletion shifts the later rows.
        rowView.setListener(new OrderRowListener(this, rowView, holder,
                position));

        holder.deleteButton.setOnClickListener(new DeleteClickListener(
                this, position));

        if (getItemViewType(position) == 0) {// 判断是否是团购还是预订

            Order o = orders.getOrders().get(position);

            // Only a usable value of exactly 1 counts as usable; any other value takes the muted
            // branch.
            boolean usable = o.getUsable() == 1;

            if (usable) {// 判断是否停用订单

                // Usable rows get separate colors per field. The else branch sets every field to
                // one shared constant and switches the status and badge backgrounds to
                // order_finished_bg and order_type_gray_bg.
                holder.hotelNameView.setColors(0xff4181a3);
                holder.roomNameView.setColors(0xff475058);
                holder.roomCountView.setColors(0xff475058);
                holder.salePriceView.setColors(0xffea6029);

                holder.arriveDateTitleView.setColors(0xff475058);
                holder.arriveDateView.setColors(0xff475058);
                holder.leaveDateTitleView.setColors(0xff475058);
                holder.leaveDateView.setColors(0xff475058);

                holder.orderStatusView.setColors(0xff475058);
                holder.orderStatusView
                        .setBackgroundResource(R.drawable.order_unfinished_bg);

                holder.productTypeView
                        .setBackgroundResource(R.drawable.order_type_bg);

            } else {

                holder.hotelNameView.setColors(0xff6a7177);
                holder.roomNameView.setColors(0xff6a7177);
                holder.roomCountView.setColors(0xff6a7177);
                holder.salePriceView.setColors(0xff6a7177);

                holder.arriveDateTitleView.setColors(0xff6a7177);
                holder.arriveDateView.setColors(0xff6a7177);
                holder.leaveDateTitleView.setColors(0xff6a7177);
                holder.leaveDateView.setColors(0xff6a7177);

                holder.orderStatusView.setColors(0xff6a7177);
                holder.orderStatusView
                        .setBackgroundResource(R.drawable.order_finished_bg);

                holder.productTypeView
                        .setBackgroundResource(R.drawable.order_type_gray_bg);
            }
        } else {

            Order o = orders.getOrders().get(position);

            // Same rule as the booking branch, applied only to the views that exist in the
            // group-buy layout.
            boolean usable = o.getUsable() == 1;

            if (usable) {// 判断是否停用订单

                holder.hotelNameView.setColors(0xff4181a3);
                holder.salePriceView.setColors(0xffea6029);

                holder.effectStartTimeTitleView.setColors(0xff475058);
                holder.effectStartTimeView.setColors(0xff475058);
                holder.effectEndTimeTitleView.setColors(0xff475058);
                holder.effectEndTimeView.setColors(0xff475058);

                holder.orderStatusView.setColors(0xff475058);
                holder.orderStatusView
                        .setBackgroundResource(R.drawable.order_unfinished_bg);

                holder.productTypeView
                        .setBackgroundResource(R.drawable.order_type_bg);

            } else {

                holder.hotelNameView.setColors(0xff6a7177);
                holder.salePriceView.setColors(0xff6a7177);

                holder.effectStartTimeTitleView.setColors(0xff6a7177);
                holder.effectStartTimeView.setColors(0xff6a7177);
                holder.effectEndTimeTitleView.setColors(0xff6a7177);
                holder.effectEndTimeView.setColors(0xff6a7177);

                holder.orderStatusView.setColors(0xff6a7177);
                holder.orderStatusView
                        .setBackgroundResource(R.drawable.order_finished_bg);

                holder.productTypeView
                        .setBackgroundResource(R.drawable.order_type_gray_bg);
            }
        }
        // The frame, not the inner content, is returned so that its tag and listener come back
        // with convertView.
        return rowView;
    }
}
