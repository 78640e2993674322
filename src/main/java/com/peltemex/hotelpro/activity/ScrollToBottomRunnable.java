/*
 * When run, scrolls a scroll view down by one visible height from its current position. The
 * section toggle posts it after showing a section.
 */
package com.peltemex.hotelpro.activity;

import android.widget.ScrollView;

final class ScrollToBottomRunnable
    implements Runnable
{
    private final ScrollView scrollView;

    ScrollToBottomRunnable(ToggleSectionListener listener, ScrollView scrollView)
    {
        parent = listener;
        this.scrollView = scrollView;
    }

    @Override
    public final void run()
    {
        scrollView.scrollTo(0, scrollView.getScrollY() + this.scrollView.getHeight());
    }

    final ToggleSectionListener parent;
}
