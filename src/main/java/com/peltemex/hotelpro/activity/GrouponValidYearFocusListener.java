/*
 * Focus handler for the card valid-year field of BookGrouponActivity; it scrolls the given
 * ScrollView to the same fixed offset the valid-month handler uses.
 */
package com.peltemex.hotelpro.activity;

import android.view.Display;
import android.view.View;
import android.widget.ScrollView;

final class GrouponValidYearFocusListener implements View.OnFocusChangeListener {
    
    final BookGrouponActivity activity;

    private final ScrollView scrollView;

    GrouponValidYearFocusListener(BookGrouponActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The display is read on each call, so the offset follows the display size at the moment
        // focus changes.
        Display display = activity.getWindowManager().getDefaultDisplay();
        // On gaining focus, scrolls to 0.6 of the display height, e.g. 1152 px on a 1920 px
        // display, the same as the third field.
        if (hasFocus) {
            scrollView.scrollTo(0, (int) (display.getHeight() * 0.6));
        }
    }

}
