/*
 * Closes the activity's exit dialog when the bound view is clicked.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener {
    final HotelsActivity activity;
    
    DismissDialogClickListener(HotelsActivity hotelsActivity) {
        activity = hotelsActivity;
    }
    @Override
    public final void onClick(View view) {
        activity.exitDialog.dismiss();
    }
}
