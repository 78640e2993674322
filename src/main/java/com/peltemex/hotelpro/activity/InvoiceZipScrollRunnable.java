/*
 * Scrolls the given view down by its own visible height from its current offset. ScrollView limits
 * the target to its content, and the owner field is unused.
 */
package com.peltemex.hotelpro.activity;

import android.widget.ScrollView;

final class InvoiceZipScrollRunnable implements Runnable {

    private final ScrollView scrollView;

    final InvoiceZipFocusListener owner;

    InvoiceZipScrollRunnable(InvoiceZipFocusListener owner, ScrollView scrollView) {
        super();
        this.owner = owner;
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        scrollView.scrollTo(0, scrollView.getScrollY() + scrollView.getHeight());
    }
}
