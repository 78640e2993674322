/*
 * Click handler for the failure dialog built by OrderCreateCallback; it only dismisses that
 * dialog, and the stored callback is not used here.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.view.MessageDialog;

final class DismissClickListener implements View.OnClickListener {
    final OrderCreateCallback callback;
    private final MessageDialog dialog;

    DismissClickListener(OrderCreateCallback callback, MessageDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
