/*
 * Handles the confirm button of the update prompt: it opens the download URL from the startup
 * response in a viewer and closes the prompt.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.StartBean;
import com.peltemex.view.MessageDialog;

final class GoUpdateClickListener implements View.OnClickListener {
    final StartupResultCallback callback;
    private final StartBean startBean;
    private final MessageDialog builder;
    /**
     * Priority 0 marks an update that closes the activity after the download page opens.
     */
    private final int priority;
    
    GoUpdateClickListener(StartupResultCallback versionCheckCallback, StartBean startBean, MessageDialog builder, int priority) {
        callback = versionCheckCallback;
        this.startBean = startBean;
        this.builder = builder;
        this.priority = priority;
    }

    @Override
    public void onClick(View v) {
        // getVersion() and its download URL must be present; the URL is handed to whatever app
        // handles ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(startBean.getVersion().getDownloadUrl()));
        callback.activity.startActivity(intent);
        callback.activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        builder.dismiss();
        // For other priorities the activity stays open, so the user can return to it.
        if (priority == 0) {
            callback.activity.finish();
        }
    }
}
