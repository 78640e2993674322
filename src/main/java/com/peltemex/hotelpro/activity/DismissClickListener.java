package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.view.MessageDialog;

final class DismissClickListener implements View.OnClickListener {
    final OrderCreateCallback callback;
    private final MessageDialog dialog;

    DismissClickListener(OrderCreateCallback callback2, MessageDialog dialog2) {
        this.callback = callback2;
        this.dialog = dialog2;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
    }
}
