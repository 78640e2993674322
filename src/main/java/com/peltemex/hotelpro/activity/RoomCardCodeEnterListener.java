/*
 * Enter-key handler for the card code field of BookRoomActivity. On key release it moves focus to
 * the identity card field, and it returns false so default handling still runs.
 */
package com.peltemex.hotelpro.activity;

import android.view.KeyEvent;
import android.view.View;

final class RoomCardCodeEnterListener
    implements View.OnKeyListener
{

    RoomCardCodeEnterListener(BookRoomActivity bookRoomActivity)
    {
        activity = bookRoomActivity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            activity.cardCodeView.clearFocus();
            activity.identityCardView.requestFocus();
        }
        return false;
    }

    final BookRoomActivity activity;
}
