/*
 * Enter-key handler for the card valid-year field of BookGrouponActivity, the step after valid
 * month in its Enter chain: on release it hands focus to the card code field.
 */
package com.peltemex.hotelpro.activity;

import android.view.KeyEvent;
import android.view.View;

final class GrouponValidYearEnterListener implements View.OnKeyListener {

    final BookGrouponActivity activity;
    
    GrouponValidYearEnterListener(BookGrouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // When Enter is released, focus moves from valid year to card code; returning false still
        // lets the key reach default handling.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // The year field is cleared before the code field asks, so it loses focus whatever
                // the request returns.
                activity.cardValidYearView.clearFocus();
                activity.cardCodeView.requestFocus();
            }
        }
        return false;
    }

}
