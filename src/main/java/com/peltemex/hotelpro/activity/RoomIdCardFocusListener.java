/*
 * Focus handler for the identity card field of BookRoomActivity. On focus it scrolls further than
 * any other booking field, and it ties the clear button's visibility to both focus and content.
 */
package com.peltemex.hotelpro.activity;

import android.view.Display;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;

final class RoomIdCardFocusListener implements View.OnFocusChangeListener {
    private final ScrollView scrollView;
    final BookRoomActivity activity;
    private final ImageButton clearButton;

    RoomIdCardFocusListener(BookRoomActivity activity, ScrollView scrollView, ImageButton clearButton) {
        this.activity = activity;
        this.scrollView = scrollView;
        this.clearButton = clearButton;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        Display display = this.activity.getWindowManager().getDefaultDisplay();
        if (hasFocus) {
            // 0.7 × 1920 px = 1344 px.
            this.scrollView.scrollTo(0, (int) (display.getHeight() * 0.7d));
        }
        // Hidden when focus is lost or the field is empty; shown only when the field gains focus
        // holding at least one character.
        if (!hasFocus || this.activity.identityCardView.length() <= 0) {
            this.clearButton.setVisibility(View.GONE);
        } else {
            this.clearButton.setVisibility(View.VISIBLE);
        }
    }
}
