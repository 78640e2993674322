/*
 * Focus handler that scrolls the BookRoomActivity ScrollView close to the top when the view it is
 * attached to gains focus.
 */
package com.peltemex.hotelpro.activity;

import android.view.Display;
import android.view.View;
import android.widget.ScrollView;

final class RoomGuestsFocusListener implements View.OnFocusChangeListener {
    final BookRoomActivity activity;
    private final ScrollView scrollView;

    RoomGuestsFocusListener(BookRoomActivity activity, ScrollView scrollView) {
        this.activity = activity;
        this.scrollView = scrollView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        Display display = this.activity.getWindowManager().getDefaultDisplay();
        if (hasFocus) {
            // 0.18 × 1920 px = 345.6, truncated to 345 px; the contact phone field uses the same
            // fraction.
            this.scrollView.scrollTo(0, (int) (display.getHeight() * 0.18d));
        }
    }
}
