/*
 * Enter-key handler for the card owner field of BookRoomActivity that moves focus on to the card
 * valid-month field when Enter is released.
 */
package com.peltemex.hotelpro.activity;

import android.view.KeyEvent;
import android.view.View;

final class RoomCardOwnerEnterListener
    implements View.OnKeyListener
{

    RoomCardOwnerEnterListener(BookRoomActivity bookRoomActivity)
    {
        activity = bookRoomActivity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            // Here the month field requests focus before the owner field is cleared, the reverse
            // order of the other Enter handlers.
            activity.cardValidMonthView.requestFocus();
            activity.cardOwnerView.clearFocus();
        }
        return false;
    }

    final BookRoomActivity activity;
}
