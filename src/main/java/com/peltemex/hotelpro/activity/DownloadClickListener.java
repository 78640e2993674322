/*
 * Serves as a dialog button on the about screen: when tapped, it opens the download address
 * carried by a version check and slides the screen, then closes the dialog that offered the
 * update.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.VersionCheck;
import com.peltemex.view.MessageDialog;

final class DownloadClickListener implements android.view.View.OnClickListener {
    final AboutActivity activity;
    private final VersionCheck versionCheck;
    private final MessageDialog dialog;

    DownloadClickListener(AboutActivity activity, VersionCheck versionCheck, MessageDialog messageDialog) {
        this.activity = activity;
        this.versionCheck = versionCheck;
        dialog = messageDialog;
    }

    @Override
    public final void onClick(View v) {
        // ACTION_VIEW with the parsed address lets the system choose which app opens the download
        // link.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(versionCheck.getVersion().getDownloadUrl()));
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        dialog.dismiss();
    }
}
