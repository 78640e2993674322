/*
 * Moves focus from the contact phone field to the email field when Enter is released. It is the
 * first step in the Enter-key chain of the groupon booking form.
 */
package com.peltemex.hotelpro.activity;

import android.view.KeyEvent;
import android.view.View;

final class GrouponPhoneEnterListener
    implements View.OnKeyListener
{

    GrouponPhoneEnterListener(BookGrouponActivity bookGrouponActivity)
    {
        activity = bookGrouponActivity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event)
    {
        if ((event.getAction() == KeyEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_ENTER)) {
            // Email is focused before phone is cleared, the reverse order of the other Enter
            // listeners.
            activity.emailView.requestFocus();
            activity.contactPhoneView.clearFocus();
        }
        // Returns false so the key still reaches default handling.
        return false;
    }

    final BookGrouponActivity activity;
}
