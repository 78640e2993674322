/*
 * Enter-key handler for the card valid-year field of BookRoomActivity. On key release focus moves
 * to the card code field, and false keeps default handling.
 */
package com.peltemex.hotelpro.activity;

import android.view.KeyEvent;
import android.view.View;

final class RoomValidYearEnterListener
    implements View.OnKeyListener
{

    RoomValidYearEnterListener(BookRoomActivity bookRoomActivity)
    {
        activity = bookRoomActivity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            activity.cardValidYearView.clearFocus();
            activity.cardCodeView.requestFocus();
        }
        return false;
    }

    final BookRoomActivity activity;
}
