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

    RoomCountPlusListener(BookRoomActivity activity2, ImageView plusButton2, TextView countView2, TextView priceView2, ImageView minusButton2) {
        this.activity = activity2;
        this.plusButton = plusButton2;
        this.countView = countView2;
        this.priceView = priceView2;
        this.minusButton = minusButton2;
    }

    @Override
    public final void onClick(View v) {
        if (this.activity.roomCount >= BookRoomActivity.maxGuests) {
            this.plusButton.setEnabled(false);
            return;
        }
        BookRoomActivity bookRoomActivity = this.activity;
        bookRoomActivity.roomCount = bookRoomActivity.roomCount + 1;
        if (this.activity.isAfterArriveStartTime(this.activity.latestArriveMillis) || this.activity.isRoomCountOverVouch(this.activity.roomCount)) {
            this.activity.findViewById(R.id.vouchLayout).setVisibility(0);
        } else {
            this.activity.findViewById(R.id.vouchLayout).setVisibility(8);
        }
        this.countView.setText(String.valueOf(this.activity.roomCount));
        this.priceView.setText(String.valueOf((int) (this.activity.totalPrice * this.activity.roomCount)));
        if (this.activity.roomCount > 1) {
            this.minusButton.setEnabled(true);
        }
    }
}
