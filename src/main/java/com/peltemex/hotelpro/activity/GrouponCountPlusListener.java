/*
 * Increments the groupon count on BookGrouponActivity, up to maxGrouponCount. It updates the count
 * views and the total, and shares grouponCount with GrouponCountMinusListener. Plus disables
 * itself only on a click made at the cap. Minus is enabled again once the count rises above 1.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class GrouponCountPlusListener
    implements View.OnClickListener
{
    private final TextView countView;
    private final TextView countLabel;
    private final TextView priceView;
    private final ImageView plusButton;
    private final ImageView minusButton;

    GrouponCountPlusListener(BookGrouponActivity bookGrouponActivity, ImageView plusButton, TextView countView, TextView countLabel, TextView priceView, ImageView minusButton)
    {
        activity = bookGrouponActivity;
        this.plusButton = plusButton;
        this.countView = countView;
        this.countLabel = countLabel;
        this.priceView = priceView;
        this.minusButton = minusButton;
    }

    @Override
    public final void onClick(View view)
    {
        // At or above maxGrouponCount the click only disables plus and the count is unchanged.
        // With max 5, the click that reaches 5 leaves plus enabled, and the next click disables
        // it.
        if (activity.grouponCount >= activity.maxGrouponCount) {
            plusButton.setEnabled(false);
        } else {
            int count = activity.grouponCount + 1;
            activity.grouponCount = count;
            countView.setText(String.valueOf(activity.grouponCount));
            countLabel.setText(String.valueOf(activity.grouponCount));
            // The total shown is count times salePrice, e.g. 3 × 120 = 360, formatted by
            // priceText.
            priceView.setText(BookGrouponActivity.priceText(activity.grouponCount * activity.salePrice));

            // Minus is enabled only when the count exceeds 1, e.g. going from 1 to 2; at 1 or
            // below the method returns early.
            if (activity.grouponCount <= 1) {
                return;
            }
            minusButton.setEnabled(true);
        }
    }

    /**
     * Holds the shared grouponCount, maxGrouponCount and salePrice.
     */
    final BookGrouponActivity activity;
}
