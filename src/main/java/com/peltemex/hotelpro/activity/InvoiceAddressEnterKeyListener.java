/*
 * When Enter is released in the invoice address field, focus moves from that field to the invoice
 * zip field. Returning false leaves the key event unconsumed.
 */
package com.peltemex.hotelpro.activity;

import android.view.KeyEvent;
import android.view.View;

final class InvoiceAddressEnterKeyListener implements View.OnKeyListener {

    final BookGrouponActivity activity;

    InvoiceAddressEnterKeyListener(BookGrouponActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
            activity.invoiceAddrView.clearFocus();
            activity.invoiceZipView.requestFocus();
        }
        return false;
    }
}
