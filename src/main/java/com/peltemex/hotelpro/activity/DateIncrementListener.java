/*
 * Steps the latest arrival time of a room booking forward on each click, with the leave time of
 * the arrive date as the upper bound. It mirrors the decrement listener for the buttons, the time
 * label and the vouch section.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltemex.hotelpro.R;

final class DateIncrementListener
    implements View.OnClickListener
{
    private final ImageView plusButton;
    private final ImageView minusButton;
    private final TextView dateView;

    DateIncrementListener(BookRoomActivity bookRoomActivity, ImageView plusButton, ImageView minusButton, TextView dateView)
    {
        activity = bookRoomActivity;
        this.plusButton = plusButton;
        this.minusButton = minusButton;
        this.dateView = dateView;
    }

    @Override
    public final void onClick(View view)
    {
        long date = BookRoomActivity.hourAfter(activity.latestArriveMillis);
        long leaveTime = BookRoomActivity.getLeaveMillis(activity.arriveDate);

        // A candidate past the upper bound is rejected: the plus button is disabled and nothing
        // else changes.
        if (date > leaveTime) {
            plusButton.setEnabled(false);
        } else {
            activity.latestArriveMillis = date;
            long arriveTime = BookRoomActivity.getArriveMillis(activity.arriveDate);
            if (date > arriveTime) {
                minusButton.setEnabled(true);
            }

            dateView.setText(BookRoomActivity.formatTime(activity.latestArriveMillis));
            // The vouch section is shown when the new time is after the arrive start time or the
            // room count is over the vouch limit, and hidden otherwise.
            if ((activity.isAfterArriveStartTime(activity.latestArriveMillis)) || 
                (activity.isRoomCountOverVouch(activity.roomCount)))
                activity.findViewById(R.id.vouchLayout).setVisibility(View.VISIBLE);
            else
                activity.findViewById(R.id.vouchLayout).setVisibility(View.GONE);
        }
    }

    final BookRoomActivity activity;
}
