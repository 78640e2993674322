/*
 * Enter-key handler for the identity card field of BookRoomActivity, the last step of the Enter
 * chain. Instead of moving focus on, it hides the soft keyboard and clears the field's focus.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class RoomIdCardEnterListener
    implements View.OnKeyListener
{

    RoomIdCardEnterListener(BookRoomActivity bookRoomActivity)
    {
        activity = bookRoomActivity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The token is taken from the contact phone field. When that field has no window
            // token, nothing is hidden and the identity card field keeps focus.
            IBinder token = activity.contactPhoneView.getWindowToken();
            if (token != null) {
                imm.hideSoftInputFromWindow(token, 0);
                activity.identityCardView.clearFocus();
            }
        }
        return false;
    }

    final BookRoomActivity activity;
}
