/*
 * Scrolls the groupon booking form when the card code field gains focus. The target offset is a
 * fixed share of the display height, so the field lands higher on screen and stays clear of the
 * keyboard.
 */
package com.peltemex.hotelpro.activity;

import android.view.Display;
import android.view.View;
import android.widget.ScrollView;

final class GrouponCardCodeFocusListener implements View.OnFocusChangeListener {
    
    final BookGrouponActivity activity;
    private final ScrollView scrollView;

    GrouponCardCodeFocusListener(BookGrouponActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The height comes from the default display, not from the scroll view or the field's
        // position.
        Display display = activity.getWindowManager().getDefaultDisplay();
        // On gaining focus, scrolls to 0.7 of the display height, e.g. 1344 px on a 1920 px
        // display; losing focus does nothing.
        if (hasFocus) {
            scrollView.scrollTo(0, (int) (display.getHeight() * 0.7));
        }
    }

}
