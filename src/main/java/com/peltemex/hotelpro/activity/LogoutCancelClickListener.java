/*
 * Negative-button handler for the logout confirmation MessageDialog.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.view.MessageDialog;

/**
 * Cancel button of the logout dialog: closes the dialog and leaves the session untouched.
 */
final class LogoutCancelClickListener implements android.view.View.OnClickListener {
    final LogoutClickListener parent;

    private final MessageDialog dialog;

    LogoutCancelClickListener(LogoutClickListener logoutClickListener, MessageDialog messageDialog) {
        parent = logoutClickListener;
        dialog = messageDialog;
    }

    @Override
    public final void onClick(View view) {
        // Dismissing is the only effect: no logout call or state change happens on this path.
        dialog.dismiss();
    }
}
