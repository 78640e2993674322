/*
 * Scrolls the groupon booking form when the ID card field gains focus. The offset is a share of
 * the display height, the same one the card owner field uses.
 */
package com.peltemex.hotelpro.activity;

import android.view.Display;
import android.view.View;
import android.widget.ScrollView;

final class GrouponIdCardFocusListener implements View.OnFocusChangeListener {

    private final ScrollView scrollView;

    /**
     * Used only to reach the window manager and its default display.
     */
    final BookGrouponActivity activity;

    GrouponIdCardFocusListener(BookGrouponActivity activity, ScrollView scrollView) {
        super();
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (hasFocus) {
            // Only gaining focus scrolls. The target is 80% of the display height, e.g. 0.8 × 1280
            // = 1024 px.
            scrollView.scrollTo(0, (int)(0.8 * display.getHeight()));
        }
    }
}
