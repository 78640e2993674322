package com.peltemex.hotelpro.activity;

import android.widget.TextView;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.VersionCheck;

import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class VersionCheckCallback implements com.peltemex.hotelpro.tasks.VersionCheckCallback {
    private final TextView badge;
    final CheckVersionClickListener host;
    private final TaskProgressDialog loadingDialog;

    VersionCheckCallback(CheckVersionClickListener checkVersionClickListener, TextView badge2, TaskProgressDialog loadingDialog2) {
        this.host = checkVersionClickListener;
        this.badge = badge2;
        this.loadingDialog = loadingDialog2;
    }

    @Override
    public final void onResult(Object result) {
        if (result instanceof VersionCheck) {
            VersionCheck versionCheck = (VersionCheck) result;
            if (versionCheck.getVersion() != null) {
                this.badge.setText("new");
                this.badge.setVisibility(0);
                this.host.activity.onNewVersion(versionCheck);
            } else {
                MessageDialogs.create(this.host.activity, versionCheck.getMsg()).show();
            }
        } else if (result instanceof String) {
            MessageDialogs.create(this.host.activity, (CharSequence) result).show();
        } else {
            MessageDialogs.create(this.host.activity, R.string.check_version_fail).show();
        }
        this.loadingDialog.dismiss();
    }
}
