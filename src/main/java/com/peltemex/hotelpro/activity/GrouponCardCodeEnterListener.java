/*
 * Moves focus from the card code field to the ID card field when Enter is released. It is one link
 * in the chain of Enter-key listeners that walk the groupon booking form field by field.
 */
package com.peltemex.hotelpro.activity;

import android.view.KeyEvent;
import android.view.View;

final class GrouponCardCodeEnterListener implements View.OnKeyListener {

    /**
     * Provides both fields that the focus hand-off uses.
     */
    final BookGrouponActivity activity;
    
    GrouponCardCodeEnterListener(BookGrouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // When Enter is released, focus moves from card code to ID card; returning false still
        // lets the key reach default handling.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                activity.cardCodeView.clearFocus();
                activity.idCardView.requestFocus();
            }
        }
        return false;
    }

}
