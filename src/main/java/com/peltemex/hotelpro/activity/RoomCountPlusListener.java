/*
 * Raises roomCount by one on click, up to BookRoomActivity.maxGuests. It updates the count text,
 * total price, vouch section visibility and minus button in the same way as
 * RoomCountMinusListener.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltemex.hotelpro.R;

final class RoomCountPlusListener implements View.OnClickListener {
    final BookRoomActivity activity;
    private final TextView countView;
    private final ImageView minusButton;
    private final ImageView plusButton;
    private final TextView priceView;

    RoomCountPlusListener(BookRoomActivity activity, ImageView plusButton, TextView countView, TextView priceView, ImageView minusButton) {
        this.activity = activity;
        this.plusButton = plusButton;
        this.countView = countView;
        this.priceView = priceView;
        this.minusButton = minusButton;
    }

    @Override
    public final void onClick(View v) {
        // At the limit a click only disables the plus button and leaves the count as it is. The
        // button is not disabled by the increment that reaches the limit, only by the next click.
        if (this.activity.roomCount >= BookRoomActivity.maxGuests) {
            this.plusButton.setEnabled(false);
            return;
        }
        BookRoomActivity bookRoomActivity = this.activity;
        bookRoomActivity.roomCount = bookRoomActivity.roomCount + 1;
        if (this.activity.isAfterArriveStartTime(this.activity.latestArriveMillis) || this.activity.isRoomCountOverVouch(this.activity.roomCount)) {
            this.activity.findViewById(R.id.vouchLayout).setVisibility(View.VISIBLE);
        } else {
            this.activity.findViewById(R.id.vouchLayout).setVisibility(View.GONE);
        }
        this.countView.setText(String.valueOf(this.activity.roomCount));
        // The price is recomputed from the per-room totalPrice: 300 × 3 shows "900".
        this.priceView.setText(String.valueOf((int) (this.activity.totalPrice * this.activity.roomCount)));
        if (this.activity.roomCount > 1) {
            this.minusButton.setEnabled(true);
        }
    }
}
