/*
 * Closes the message dialog it was built with when the attached view is clicked, and does nothing
 * else with the click.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.view.MessageDialog;

final class DismissDialogListener implements View.OnClickListener
{
    private final MessageDialog dialog;

    DismissDialogListener(BookGrouponResultCallback bookOrderResultListener, MessageDialog messageDialog)
    {
        parent = bookOrderResultListener;
        dialog = messageDialog;
    }

    @Override
    public final void onClick(View view)
    {
        dialog.dismiss();
    }

    final BookGrouponResultCallback parent;
}
