/*
 * Enter-key handler for the credit card number field of BookRoomActivity. On key release focus
 * passes to the card owner field, and false lets default handling run.
 */
package com.peltemex.hotelpro.activity;

import android.view.KeyEvent;
import android.view.View;

final class RoomCardNoEnterListener
    implements View.OnKeyListener
{

    RoomCardNoEnterListener(BookRoomActivity bookRoomActivity)
    {
        activity = bookRoomActivity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            activity.creditCardView.clearFocus();
            activity.cardOwnerView.requestFocus();
        }
        return false;
    }

    final BookRoomActivity activity;
}
