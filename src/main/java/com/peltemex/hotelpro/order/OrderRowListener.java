/*
 * Reacts to the codes a row's HoriTouchLinearLayout passes to this listener, restyling the row and
 * managing the adapter's open delete panel. Codes 0 and 3 read and write adapter.swipedLayout, the
 * same field DeleteClickListener checks, so at most one panel is tracked as open at a time. Each
 * instance keeps the row view, holder and position from the getView call that made it.
 */
package com.peltemex.hotelpro.order;

import com.peltemex.hotelpro.R;
import com.peltemex.view.HoriTouchLinearLayout;
import com.peltemex.view.SlipLinearLayout;
import com.peltemex.view.TouchPageListener;

/*
 * 订单行的通用监听器
 */
final class OrderRowListener implements TouchPageListener {

    final OrderListAdapter adapter;

    private final HoriTouchLinearLayout rowLayout;

    private final ViewHolder holder;

    private final int position;

    OrderRowListener(OrderListAdapter adapter,
            HoriTouchLinearLayout rowLayout, ViewHolder holder,
            int position) {
        this.adapter = adapter;
        this.rowLayout = rowLayout;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onPageSelected(int type) {

        // Code 1 dims every FuckColorTextView in the row and shows the pressed background. Codes
        // 0, 2 and 3 each undo that first.
        if (type == 1) {

            adapter.setDimmed(rowLayout, true);
            holder.backgroundLayout
                    .setBackgroundResource(R.drawable.center_strip_layout_pressed);

        } else if (type == 2) {

            adapter.setDimmed(rowLayout, false);
            holder.backgroundLayout
                    .setBackgroundResource(R.drawable.white_gradient_opaque);

        } else if (type == 3) {

            adapter.setDimmed(rowLayout, false);
            holder.backgroundLayout
                    .setBackgroundResource(R.drawable.white_gradient_opaque);

            /* close an open deletion layout, if any */
            if (adapter.swipedLayout != null) {

                // The panel closes with zero duration and the click is not forwarded. A later code
                // 3 on a row with no open panel then calls performItemClick, passing the position
                // as both position and id.
                adapter.swipedLayout.slip(0, false);
                adapter.swipedLayout = null;
            } else {

                /* no delete layout open, so jump to list view item click */
                adapter.listView.performItemClick(rowLayout, position, position);
            }
        } else if (type == 0) {

            adapter.setDimmed(rowLayout, false);
            holder.backgroundLayout
                    .setBackgroundResource(R.drawable.white_gradient_opaque);

            /* toggle the deletion layout */
            if (adapter.swipedLayout == null) {

                // The panel is found by id within this row's frame, so both row layouts need a
                // deleLay.
                adapter.swipedLayout = (SlipLinearLayout) rowLayout
                        .findViewById(R.id.deleLay);
                adapter.swipedLayout.slip(300, true);
            } else {

                // The open panel may belong to another row. It closes with the same 300 duration,
                // and this row's panel does not open on this event, only on the next code 0.
                adapter.swipedLayout.slip(300, false);
                adapter.swipedLayout = null;
            }
        }
    }
}
