package com.peltemex.hotelpro.activity;

import android.view.KeyEvent;
import android.view.View;

final class RoomKeyFocusStep2Listener
    implements View.OnKeyListener
{

    RoomKeyFocusStep2Listener(BookRoomActivity bookRoomActivity)
    {
        activity = bookRoomActivity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if ((event.getAction() == 1) && (keyCode == 66)) {
            activity.cardValidMonthView.requestFocus();
            activity.cardOwnerView.clearFocus();
        }
        return false;
    }

    final BookRoomActivity activity;
}
