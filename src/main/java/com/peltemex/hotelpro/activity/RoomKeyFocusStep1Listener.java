package com.peltemex.hotelpro.activity;

import android.view.KeyEvent;
import android.view.View;

final class RoomKeyFocusStep1Listener
    implements View.OnKeyListener
{

    RoomKeyFocusStep1Listener(BookRoomActivity bookRoomActivity)
    {
        activity = bookRoomActivity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if ((event.getAction() == 1) && (keyCode == 66)) {
            activity.creditCardView.clearFocus();
            activity.cardOwnerView.requestFocus();
        }
        return false;
    }

    final BookRoomActivity activity;
}
