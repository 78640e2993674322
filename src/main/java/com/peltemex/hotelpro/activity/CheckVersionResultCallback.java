/*
 * Handles the version-check result started by CheckVersionClickListener. A VersionCheck that
 * carries a version marks the badge as new and hands the check to the activity's onNewVersion. A
 * VersionCheck without a version shows its message. A String is shown as is, and anything else
 * shows the check failure text. The loading dialog is dismissed after any of these outcomes.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.widget.TextView;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.VersionCheck;
import com.peltemex.hotelpro.tasks.VersionCheckCallback;

import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class CheckVersionResultCallback implements VersionCheckCallback {
    /**
     * The text view that shows "new" when an update exists.
     */
    private final TextView badge;
    final CheckVersionClickListener host;
    private final TaskProgressDialog loadingDialog;

    CheckVersionResultCallback(CheckVersionClickListener checkVersionClickListener, TextView badge, TaskProgressDialog loadingDialog) {
        this.host = checkVersionClickListener;
        this.badge = badge;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public final void onResult(Object result) {
        if (result instanceof VersionCheck) {
            VersionCheck versionCheck = (VersionCheck) result;
            // A non-null version means an update is available; a null version means the server
            // sent a message instead.
            if (versionCheck.getVersion() != null) {
                this.badge.setText("new");
                this.badge.setVisibility(View.VISIBLE);
                // The badge is updated before the activity is notified of the new version.
                this.host.activity.onNewVersion(versionCheck);
            } else {
                // On this path the badge is left as it was.
                MessageDialogs.create(this.host.activity, versionCheck.getMsg()).show();
            }
        } else if (result instanceof String) {
            MessageDialogs.create(this.host.activity, (CharSequence) result).show();
        } else {
            MessageDialogs.create(this.host.activity, R.string.check_version_fail).show();
        }
        // Dismissed on every path, including null results that fall to the failure branch.
        this.loadingDialog.dismiss();
    }
}
