/*
 * Shows or hides a section of the groupon booking screen as its compound button is checked or
 * unchecked. After showing the section, it scrolls the page down so the new section comes into
 * view.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

final class ToggleSectionListener
    implements CompoundButton.OnCheckedChangeListener
{
    private final ScrollView scrollView;
    private final LinearLayout layout;

    ToggleSectionListener(BookGrouponActivity bookGrouponActivity, LinearLayout layout, ScrollView scrollView)
    {
        activity = bookGrouponActivity;
        this.layout = layout;
        this.scrollView = scrollView;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        if (isChecked) {
            layout.setVisibility(View.VISIBLE);
            // Posted rather than run at once, so the scroll happens after the current pass, once
            // the newly visible layout has been laid out.
            scrollView.post(new ScrollToBottomRunnable(this, scrollView));
        } else {
            layout.setVisibility(View.GONE);
        }
    }

    final BookGrouponActivity activity;
}
