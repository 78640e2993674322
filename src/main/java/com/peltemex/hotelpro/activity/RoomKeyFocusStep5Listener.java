package com.peltemex.hotelpro.activity;

import android.view.KeyEvent;
import android.view.View;

final class RoomKeyFocusStep5Listener
    implements View.OnKeyListener
{

    RoomKeyFocusStep5Listener(BookRoomActivity bookRoomActivity)
    {
        activity = bookRoomActivity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if ((event.getAction() == 1) && (keyCode == 66)) {
            activity.cardCodeView.clearFocus();
            activity.identityCardView.requestFocus();
        }
        return false;
    }

    final BookRoomActivity activity;
}
