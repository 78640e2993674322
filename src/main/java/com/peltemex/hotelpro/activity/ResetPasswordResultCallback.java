/*
 * Receives the outcome of a password reset and acts on it in ResetPasswdActivity, which it reaches
 * through the owning ResetConfirmClickListener. A UserShow reply is shown to the user. On stat 1,
 * the new password and user details are stored in the app object, and the page then either
 * forwards to a named activity or closes. Error text and unknown results are shown and logged. The
 * progress dialog passed in is dismissed at the end, so the caller shows it before the task runs
 * and leaves its dismissal to this callback.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.util.Log;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.UserInfo;
import com.peltemex.hotelpro.api.types.UserShow;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.tasks.ResetPasswordCallback;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

/** 重置密码 */
final class ResetPasswordResultCallback implements
        ResetPasswordCallback {
    // 闭包
    final ResetConfirmClickListener owner;

    /**
     * The password entered for the reset; it becomes the stored login password only when the reply
     * has stat 1.
     */
    private final String password;

    /**
     * Shown by the caller while the task runs; dismissed at the end of onResult whatever the
     * outcome.
     */
    private final TaskProgressDialog dialog;

    ResetPasswordResultCallback(
            ResetConfirmClickListener owner, String password,
            TaskProgressDialog dialog) {
        super();
        this.owner = owner;
        this.password = password;
        this.dialog = dialog;
    }

    /**
     * The result is a UserShow for a server reply, a String for an error text, and anything else
     * counts as failure. The progress dialog is dismissed in every case.
     */
    @Override
    public void onResult(Object result) {
        if (result instanceof UserShow) {
            UserShow userShow = (UserShow) result;
            // The server message is shown whatever the stat value is.
            MessageDialogs
                    .create(owner.activity, userShow.getMsg()).show();
            // Any other stat stops here. The message is all that happens: nothing is stored or
            // logged, and the page stays open.
            if (userShow.getStat() == 1) {
                // Only stat 1 counts as success. The password is saved even when the reply carries
                // no user.
                owner.activity.app.setLoginPassword(password);
                // Name and email are replaced only when the reply includes a user; otherwise the
                // values stored earlier stay.
                UserInfo userInfo = userShow.getUser();
                if (userInfo != null) {
                    owner.activity.app.setUserName(userInfo.getUserName());
                    owner.activity.app.setEmail(userInfo.getEmail());
                }
                
                // If the launching intent names a destActivity, go on to it with all of this
                // page's extras instead of just closing.
                String destActivity = owner.activity.getIntent()
                        .getStringExtra("destActivity");
                if (destActivity != null) {
                    // 页面跳转
                    try {
                        // destActivity must be a fully qualified class name, because Class.forName
                        // resolves it at run time.
                        Intent intent = new Intent(owner.activity, Class
                                .forName(destActivity));
                        // Copies every extra of the launching intent into the new one, including
                        // destActivity itself.
                        intent.putExtras(owner.activity.getIntent());
                        owner.activity.startActivity(intent);
                        owner.activity.finish();
                        // Forward slide in from the right, unlike the left slide used when the
                        // page just closes.
                        owner.activity.overridePendingTransition(
                                R.anim.slide_in_from_right,
                                R.anim.slide_out_to_left);
                    } catch (ClassNotFoundException e) {
                        // An unknown class name is only logged. The page stays open, and the
                        // success log below still runs.
                        Log.e(ResetPasswdActivity.TAG, "ClassNotFoundException", e);
                    }

                } else {
                    owner.activity.finish();
                    owner.activity.overridePendingTransition(
                            R.anim.slide_in_from_left, R.anim.slide_out_to_right);
                }
                
                // Logged on every stat-1 path, whether the page forwarded, closed, or stayed open
                // after an unknown class name.
                AsyncLogWriter.log("pp18_1", null);
            }
        } else if (result instanceof String) {
            MessageDialogs.create(owner.activity, (String) result)
                    .show();
            // The same text goes to the dialog and to the log under pp18_2, the key the
            // unknown-result branch also uses.
            AsyncLogWriter.log("pp18_2", (String) result);
        } else {
            // Covers null and any other type. A fixed string resource is shown, and the same
            // resolved text is logged.
            MessageDialogs
                    .create(owner.activity, R.string.change_info_fail).show();
            AsyncLogWriter.log("pp18_2",
                    owner.activity.getString(R.string.change_info_fail));
        }

        dialog.dismiss();
    }
}
