/*
 * When the invoice zip field gains focus, this listener posts a runnable that scrolls the form
 * down by one view height. It shows the clear button only while that field is focused and holds
 * text.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;

final class InvoiceZipFocusListener implements View.OnFocusChangeListener {

    private final ScrollView scrollView;
    private final ImageButton clearButton;

    final BookGrouponActivity activity;

    InvoiceZipFocusListener(BookGrouponActivity activity, ScrollView scrollView, ImageButton clearButton) {
        super();
        this.activity = activity;
        this.scrollView = scrollView;
        this.clearButton = clearButton;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // The scroll is posted so that it runs after this focus change finishes.
        if (hasFocus) {
            scrollView.post(new InvoiceZipScrollRunnable(this, scrollView));
        }

        if (activity.invoiceZipView.length() > 0 & hasFocus) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }
}
