/*
 * Closes the order list when its button is tapped and reports success to the screen that opened
 * it.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.view.View;

import com.peltemex.hotelpro.R;

final class CloseOrderListListener implements View.OnClickListener {
    final OrderListActivity activity;

    CloseOrderListListener(OrderListActivity orderListActivity) {
        activity = orderListActivity;
    }

    @Override
    public final void onClick(View view) {
        // The caller receives an OK result; the slide reverses the forward animation.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
        // This call follows finish so that the custom slide replaces the default exit animation.
        activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
    }
}
