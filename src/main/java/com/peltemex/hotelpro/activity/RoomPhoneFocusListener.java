/*
 * Focus handler for the contact phone field of BookRoomActivity. It scrolls close to the top on
 * focus and shows the clear button only while the field is focused and not empty.
 */
package com.peltemex.hotelpro.activity;

import android.view.Display;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;

final class RoomPhoneFocusListener
    implements View.OnFocusChangeListener
{
    private final ScrollView scrollView;
    private final ImageButton clearButton;

    RoomPhoneFocusListener(BookRoomActivity activity, ScrollView scrollView, ImageButton clearButton)
    {
        this.activity = activity;
        this.scrollView = scrollView;
        this.clearButton = clearButton;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus)
    {
        Display display = activity.getWindowManager().getDefaultDisplay();
        if (hasFocus) {
            // 0.18 × display height: 345 px on a 1920 px display, with 345.6 truncated.
            int height = (int)(display.getHeight() * 0.18D);
            scrollView.scrollTo(0, height);
        }

        // Runs on both focus gain and loss, so leaving the field always hides the button.
        if ((hasFocus) && (0 < activity.contactPhoneView.length()))
            clearButton.setVisibility(View.VISIBLE);
        else
            clearButton.setVisibility(View.GONE);
    }

    final BookRoomActivity activity;
}
