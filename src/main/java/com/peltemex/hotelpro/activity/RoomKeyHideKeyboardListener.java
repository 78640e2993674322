package com.peltemex.hotelpro.activity;

import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class RoomKeyHideKeyboardListener
    implements View.OnKeyListener
{

    RoomKeyHideKeyboardListener(BookRoomActivity bookRoomActivity)
    {
        activity = bookRoomActivity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if ((event.getAction() == 1) && (keyCode == 66)) {
            InputMethodManager imm = (InputMethodManager)activity.getSystemService("input_method");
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
