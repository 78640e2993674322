/*
 * Callback run with the startup task's result in HotelsActivity. It always starts MsgService. For
 * a StartBean it then either clears the stored version, or saves it and weighs the stored cancel
 * count and last prompt time to decide on an update dialog. The dialog's buttons get listeners
 * holding this callback, the bean and the dialog, plus the cancel count for the cancel button.
 * Preferences are reached through the activity's app object and written with one editor that is
 * committed after each change.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.StartBean;
import com.peltemex.hotelpro.api.types.VersionCheck;
import com.peltemex.hotelpro.msg.MsgService;
import com.peltemex.hotelpro.tasks.StartupCallback;
import com.peltemex.view.MessageDialog;

/**
 * Handles the startup result: starts the message service, stores any new version and decides
 * whether to prompt for an update.
 */
final class StartupResultCallback implements StartupCallback {
    final HotelsActivity activity;
    
    StartupResultCallback(HotelsActivity hotelsActivity) {
        activity = hotelsActivity;
    }

    @Override
    public void onResult(Object result) {
        // The service starts for every result, including ones that are not a StartBean.
        Intent intent = new Intent(activity, MsgService.class);
        activity.startService(intent);
        // Anything other than a StartBean, null included, stops after the service start and leaves
        // preferences untouched.
        if (result instanceof StartBean) {
            StartBean bean = (StartBean) result;
            // One editor serves every write below, and each commit writes the edits made so far
            // synchronously.
            SharedPreferences.Editor e = activity.app.getPreferences().edit();
            if (bean.getVersion() != null) {
                Gson gson = new Gson();
                VersionCheck versionCheck = new VersionCheck();
                versionCheck.setStat(1);
                versionCheck.setMsg("success");
                versionCheck.setVersion(bean.getVersion());
                // Saved as a successful VersionCheck in JSON, so NEW_VERSION always has one
                // format.
                e.putString("NEW_VERSION", gson.toJson(versionCheck));
                e.commit();
                // With no saved time the default is now, so the interval below starts at zero.
                long lastAlert = activity.app.getPreferences().getLong("LAST_ALERT_UPDATE_TIME", System.currentTimeMillis());
                // Defaults to 0 when nothing has been stored; this callback only ever resets the
                // count, never raises it.
                int cancelUpdateNum = activity.app.getPreferences().getInt("CANCEL_UPDATE_NUM", 0);
                boolean needAlert = true;
                // Fewer than 3 cancels always prompts; from 3 on, prompt only after 5 days and
                // reset the cancel count.
                if (cancelUpdateNum < 3) { //小于3次时都提醒
                    needAlert = true;
                } else {
                    // Example: a count of 3 and a prompt 6 days ago give an interval over 5 days,
                    // so the prompt shows and the count returns to 0. With no saved time, the
                    // interval is 0 and no prompt shows.
                    long updateIntervals = System.currentTimeMillis() - lastAlert;
                    // 5 days = 432,000,000 ms.
                    if (updateIntervals > 5 * 24 * 3600 * 1000L) {
                        needAlert = true;
                        // The count is reset here even if priority 2 then suppresses the dialog,
                        // and in that case no prompt time is saved either.
                        e.putInt("CANCEL_UPDATE_NUM", 0);
                        e.commit();
                    } else {
                        needAlert = false;
                    }
                }
                int priority = bean.getVersion().getPriority();
                // Priority 2 never prompts; priority 0 cannot be cancelled, has no cancel button,
                // and Go closes the activity.
                if (needAlert && priority != 2) {
                    MessageDialog builder = new MessageDialog(activity);
                    builder.setTitle(R.string.update_version);
                    // A null feature list gives an empty message.
                    int len = bean.getVersion().getFeature() != null ? bean.getVersion().getFeature().size() : 0;
                    StringBuilder featureStr = new StringBuilder();
                    for (int i=0; i<len; i++) {
                        String feature = bean.getVersion().getFeature().get(i);
                        // Each feature becomes its own line, and the last one also ends in a
                        // newline.
                        featureStr.append(feature).append("\n");
                    }
                    builder.setMessage(featureStr);
                    // Only priority 0 makes the dialog non-cancelable; every other value, unknown
                    // ones included, allows cancelling.
                    builder.setCancelable(priority==0 ? false : true);
                    if (priority != 0) {
                        // Receives the count read above rather than a fresh read, along with the
                        // dialog it belongs to.
                        builder.setNegativeButton(R.string.cancel, new CancelUpdateClickListener(StartupResultCallback.this, cancelUpdateNum, builder));
                    }
                    // The Go listener gets the bean and the priority along with the dialog.
                    builder.setPositiveButton(R.string.go, new GoUpdateClickListener(StartupResultCallback.this, bean, builder, priority));
                    builder.show();
                    // The prompt time is saved only when a prompt is shown.
                    e.putLong("LAST_ALERT_UPDATE_TIME", System.currentTimeMillis());
                    e.commit();
                }
            } else {
                // A result with no version clears any stored one.
                e.remove("NEW_VERSION");
                e.commit();
            }
        }
    }
}
