package com.peltemex.hotelpro.activity;

import android.view.KeyEvent;
import android.view.View;

final class RoomKeyFocusStep4Listener
    implements View.OnKeyListener
{

    RoomKeyFocusStep4Listener(BookRoomActivity bookRoomActivity)
    {
        activity = bookRoomActivity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if ((event.getAction() == 1) && (keyCode == 66)) {
            activity.cardValidYearView.clearFocus();
            activity.cardCodeView.requestFocus();
        }
        return false;
    }

    final BookRoomActivity activity;
}
