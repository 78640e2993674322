/*
 * Enter-key handler for the contact phone field of BookRoomActivity. Its next step depends on the
 * activity's arrival-time check.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class RoomPhoneEnterListener
    implements View.OnKeyListener
{

    RoomPhoneEnterListener(BookRoomActivity bookRoomActivity)
    {
        activity = bookRoomActivity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            // When isAfterArriveStartTime passes for latestArriveMillis, Enter moves on to the
            // credit card number field. Otherwise the phone field ends the chain and the keyboard
            // is closed instead.
            if (activity.isAfterArriveStartTime(activity.latestArriveMillis)) {
                activity.contactPhoneView.clearFocus();
                activity.creditCardView.requestFocus();
            } else {
                InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                IBinder token = activity.contactPhoneView.getWindowToken();
                // Without a window token nothing is hidden, and the phone field keeps focus.
                if (token != null) {
                    imm.hideSoftInputFromWindow(token, 0);
                    activity.contactPhoneView.clearFocus();
                }
            }
        }
        return false;
    }

    final BookRoomActivity activity;
}
