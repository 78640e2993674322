/*
 * Handles the decline button of the update prompt by storing the incremented decline count and
 * closing the dialog.
 */
package com.peltemex.hotelpro.activity;

import android.content.SharedPreferences;
import android.view.View;

import com.peltemex.view.MessageDialog;

/**
 * Counts a declined update prompt; this count and the last prompt time decide when
 * StartupResultCallback asks again.
 */
final class CancelUpdateClickListener implements View.OnClickListener {
    final StartupResultCallback callback;
    private final int cancelUpdateNum;
    private final MessageDialog builder;
    
    CancelUpdateClickListener(StartupResultCallback versionCheckCallback, int cancelUpdateNum, MessageDialog builder) {
        callback = versionCheckCallback;
        this.cancelUpdateNum = cancelUpdateNum;
        this.builder = builder;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = callback.activity.app.getPreferences().edit();
        // The count comes from construction time rather than being re-read here, so a stored 2 is
        // written as 3, and repeated clicks on the same instance write the same value.
        editor.putInt("CANCEL_UPDATE_NUM", cancelUpdateNum + 1);
        // commit writes synchronously, so the new count is stored before the dialog closes.
        editor.commit();
        builder.dismiss();
    }
}
