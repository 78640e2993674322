package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.view.MessageDialog;

/**
 * Cancel button of the logout dialog: closes the dialog and leaves the session untouched.
 */
final class DismissClickListener2 implements android.view.View.OnClickListener {
    final LogoutClickListener parent;

    private final MessageDialog dialog;

    DismissClickListener2(LogoutClickListener logoutclicklistener, MessageDialog messagedialog) {
        parent = logoutclicklistener;
        dialog = messagedialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
