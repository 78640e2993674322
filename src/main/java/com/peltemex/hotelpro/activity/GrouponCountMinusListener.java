/*
 * Decrements the groupon count held on BookGrouponActivity and refreshes both count views and the
 * total. It shares grouponCount with GrouponCountPlusListener, and each listener re-enables the
 * other's button. For example, at count 3 a click sets 2, enables plus and shows the total for 2.
 * A further click sets 1 and disables minus.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Minus button for the groupon quantity. It updates the count, the label and the total together.
 */
final class GrouponCountMinusListener implements View.OnClickListener {

    private final TextView countView;
    /**
     * Re-enabled after every decrement; GrouponCountPlusListener disables it at the maximum.
     */
    private final ImageView plusButton;
    private final TextView countLabelView;
    private final TextView totalView;
    /**
     * Disabled here at 1; GrouponCountPlusListener enables it again once the count passes 1.
     */
    private final ImageView minusButton;

    /**
     * Holds grouponCount, shared with the plus listener, and salePrice, both read on every click.
     */
    final BookGrouponActivity activity;

    GrouponCountMinusListener(BookGrouponActivity activity, TextView countView, ImageView plusButton,
                                 TextView countLabelView, TextView totalView, ImageView minusButton) {
        super();
        this.activity = activity;
        this.countView = countView;
        this.plusButton = plusButton;
        this.countLabelView = countLabelView;
        this.totalView = totalView;
        this.minusButton = minusButton;
    }

    @Override
    public final void onClick(View v) {
        // The count never goes below 1. At 1 a click does nothing.
        if (activity.grouponCount > 1) {
            activity.grouponCount--;
            countView.setText(String.valueOf(activity.grouponCount));
            // After a decrement there is room to increase again, so plus is re-enabled.
            plusButton.setEnabled(true);
            // The count is written to two views, and both must stay in step with grouponCount.
            countLabelView.setText(String.valueOf(activity.grouponCount));
            // The total is cast to int, so fractions are dropped, e.g. 3 × 99.5 = 298.5 shows as
            // 298.
            totalView.setText(BookGrouponActivity.priceText(activity.grouponCount * activity.salePrice));
            // Minus is disabled once the floor of 1 is reached.
            if (activity.grouponCount <= 1) {
                minusButton.setEnabled(false);
            }
        }
    }
}
