/*
 * Handles the about screen's version control. When the activity holds no newer version yet, it
 * runs a version check behind a progress dialog. Otherwise it shows the update dialog for the
 * stored version. Every click is logged either way.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.widget.TextView;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.tasks.VersionCheckTask;
import com.peltemex.view.TaskProgressDialog;

final class CheckVersionClickListener
    implements View.OnClickListener
{
    private final TextView versionView;

    CheckVersionClickListener(AboutActivity aboutActivity, TextView textView)
    {
        activity = aboutActivity;
        versionView = textView;
    }

    @Override
    public final void onClick(View view)
    {
        // A non-null newVersion means an earlier check already found an update, so the update
        // dialog opens without checking again.
        if (activity.newVersion == null) {
            TaskProgressDialog progressDialog = new TaskProgressDialog(activity, activity.getResources().getString(R.string.check_version));
            VersionCheckTask task = new VersionCheckTask(activity, new CheckVersionResultCallback(this, versionView, progressDialog));
            progressDialog.setTask(task);
            task.execute();
            progressDialog.show();
        } else {
            activity.showUpdateDialog(activity.newVersion);
        }

        AsyncLogWriter.log("bp14_2", null);
    }

    final AboutActivity activity;
}
