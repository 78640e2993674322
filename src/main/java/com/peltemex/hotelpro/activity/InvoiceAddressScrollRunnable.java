/*
 * Scrolls the given view down by its own visible height from where it is now. ScrollView limits
 * the target to its content, and the stored owner is never read.
 */
package com.peltemex.hotelpro.activity;

import android.widget.ScrollView;

final class InvoiceAddressScrollRunnable implements Runnable {

    private final ScrollView scrollView;

    final InvoiceAddressFocusListener owner;

    InvoiceAddressScrollRunnable(InvoiceAddressFocusListener owner, ScrollView scrollView) {
        super();
        this.owner = owner;
        this.scrollView = scrollView;
    }

    @Override
    public final void run() {
        scrollView.scrollTo(0, scrollView.getScrollY() + scrollView.getHeight());
    }
}
