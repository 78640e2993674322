package com.peltemex.hotelpro.activity;

import android.view.Display;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;

final class GrouponField2FocusListener
    implements View.OnFocusChangeListener
{
    private final ScrollView scrollView;
    private final ImageButton clearButton;

    GrouponField2FocusListener(BookGrouponActivity activity, ScrollView scrollView, ImageButton clearButton)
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
            int height = (int)(display.getHeight() * 0.13000000000000001D);
            scrollView.scrollTo(0, height);
        }

        boolean show = (0 < activity.emailView.length()) && hasFocus;
        if (show)
            clearButton.setVisibility(0);
        else
            clearButton.setVisibility(8);
    }

    final BookGrouponActivity activity;
}
