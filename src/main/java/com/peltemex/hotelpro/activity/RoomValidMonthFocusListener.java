/*
 * Focus handler for the card valid-month field of BookRoomActivity that scrolls the given
 * ScrollView when the field gains focus.
 */
package com.peltemex.hotelpro.activity;

import android.view.Display;
import android.view.View;
import android.widget.ScrollView;

final class RoomValidMonthFocusListener
    implements View.OnFocusChangeListener
{
    private final ScrollView scrollView;

    RoomValidMonthFocusListener(BookRoomActivity bookRoomActivity, ScrollView scrollView)
    {
        activity = bookRoomActivity;
        this.scrollView = scrollView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus)
    {
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (hasFocus) {
            // 0.55 × 1920 px = 1056 px, a little less than the 0.6 the valid-year field uses.
            int height = (int)(display.getHeight() * 0.55D);
            scrollView.scrollTo(0, height);
        }
    }

    final BookRoomActivity activity;
}
