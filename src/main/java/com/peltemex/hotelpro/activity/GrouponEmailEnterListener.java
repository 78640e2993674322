/*
 * Moves focus from the email field to the credit card number field when Enter is released. It is
 * one step in the Enter-key chain of the groupon booking form.
 */
package com.peltemex.hotelpro.activity;

import android.view.KeyEvent;
import android.view.View;

final class GrouponEmailEnterListener implements View.OnKeyListener {

    /**
     * Provides both fields that the focus hand-off uses.
     */
    final BookGrouponActivity activity;
    
    GrouponEmailEnterListener(BookGrouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // When Enter is released, focus moves from email to card number; returning false still
        // lets the key reach default handling.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                activity.emailView.clearFocus();
                activity.creditCardView.requestFocus();
            }
        }
        return false;
    }

}
