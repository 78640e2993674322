/*
 * Steps the latest arrival time of a room booking back on each click, with the arrive time of the
 * arrive date as the lower bound. It keeps the plus and minus buttons, the time label and the
 * vouch section in step with the new value.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltemex.hotelpro.R;

final class DateDecrementListener
    implements View.OnClickListener
{
    private final ImageView plusButton;
    private final ImageView minusButton;
    private final TextView dateView;

    DateDecrementListener(BookRoomActivity bookRoomActivity, ImageView minusButton, ImageView plusButton, TextView dateView)
    {
        activity = bookRoomActivity;
        this.minusButton = minusButton;
        this.plusButton = plusButton;
        this.dateView = dateView;
    }

    @Override
    public final void onClick(View view)
    {
        long date = BookRoomActivity.hourBefore(activity.latestArriveMillis);
        long arriveTime = BookRoomActivity.getArriveMillis(activity.arriveDate);

        // A candidate below the lower bound is rejected: the minus button is disabled, and
        // latestArriveMillis and the label keep their old values.
        if (date < arriveTime) {
            minusButton.setEnabled(false);
        } else {
            activity.latestArriveMillis = date;
            long leaveTime = BookRoomActivity.getLeaveMillis(activity.arriveDate);
            // Stepping back below the upper bound leaves room to step forward again, so the plus
            // button is re-enabled here.
            if (date < leaveTime) {
                plusButton.setEnabled(true);
            }

            dateView.setText(BookRoomActivity.formatTime(activity.latestArriveMillis));
            if ((activity.isAfterArriveStartTime(activity.latestArriveMillis)) || 
                (activity.isRoomCountOverVouch(activity.roomCount)))
                activity.findViewById(R.id.vouchLayout).setVisibility(View.VISIBLE);
            else
                activity.findViewById(R.id.vouchLayout).setVisibility(View.GONE);
        }
    }

    final BookRoomActivity activity;
}
