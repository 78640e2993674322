package com.peltemex.hotelpro.activity;

import android.view.Display;
import android.view.View;
import android.widget.ScrollView;

final class RoomField6FocusListener
    implements View.OnFocusChangeListener
{
    private final ScrollView scrollView;

    RoomField6FocusListener(BookRoomActivity bookRoomActivity, ScrollView scrollView)
    {
        activity = bookRoomActivity;
        this.scrollView = scrollView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus)
    {
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (hasFocus) {
            int height = (int)(display.getHeight() * 0.55000000000000004D);
            scrollView.scrollTo(0, height);
        }
    }

    final BookRoomActivity activity;
}
