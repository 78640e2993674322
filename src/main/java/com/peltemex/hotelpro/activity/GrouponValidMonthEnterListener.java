/*
 * Enter-key handler for the card valid-month field of BookGrouponActivity. When Enter is released
 * it moves focus to the valid-year field. It reads both views from the activity, so they must be
 * set before any key arrives.
 */
package com.peltemex.hotelpro.activity;

import android.view.KeyEvent;
import android.view.View;

final class GrouponValidMonthEnterListener implements View.OnKeyListener {

    final BookGrouponActivity activity;
    
    GrouponValidMonthEnterListener(BookGrouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // When Enter is released, focus moves from valid month to valid year; returning false
        // still lets the key reach default handling.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                // The month field is cleared first, so it loses focus whether or not the year
                // field's request succeeds.
                activity.cardValidMonthView.clearFocus();
                activity.cardValidYearView.requestFocus();
            }
        }
        return false;
    }

}
