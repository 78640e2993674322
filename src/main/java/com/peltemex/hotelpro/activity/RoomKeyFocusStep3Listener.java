package com.peltemex.hotelpro.activity;

import android.view.KeyEvent;
import android.view.View;

final class RoomKeyFocusStep3Listener
    implements View.OnKeyListener
{

    RoomKeyFocusStep3Listener(BookRoomActivity bookRoomActivity)
    {
        activity = bookRoomActivity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if ((event.getAction() == 1) && (keyCode == 66)) {
            activity.cardValidMonthView.clearFocus();
            activity.cardValidYearView.requestFocus();
        }
        return false;
    }

    final BookRoomActivity activity;
}
