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
final class UserInfoSaveCallback implements
        ResetPasswordCallback {
    // 闭包
    final ResetConfirmClickListener activity;

    private final String account;

    private final TaskProgressDialog dialog;

    UserInfoSaveCallback(
            ResetConfirmClickListener activity, String account,
            TaskProgressDialog dialog) {
        super();
        this.activity = activity;
        this.account = account;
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
                    .create(activity.activity, userShow.getMsg()).show();
            if (userShow.getStat() == 1) {
                // Only stat 1 counts as success. The account is saved even when the reply carries
                // no user.
                activity.activity.app.setLoginPassword(account);
                UserInfo mUserInfo = userShow.getUser();
                if (mUserInfo != null) {
                    activity.activity.app.setUserName(mUserInfo.getUserName());
                    activity.activity.app.setEmail(mUserInfo.getEmail());
                }
                
                // If the launching intent names a destActivity, go on to it with all of this
                // page's extras instead of just closing.
                String destActivity = activity.activity.getIntent()
                        .getStringExtra("destActivity");
                if (destActivity != null) {
                    // 页面跳转
                    try {
                        Intent intent = new Intent(activity.activity, Class
                                .forName(destActivity));
                        intent.putExtras(activity.activity.getIntent());
                        activity.activity.startActivity(intent);
                        activity.activity.finish();
                        activity.activity.overridePendingTransition(
                                R.anim.slide_in_from_right,
                                R.anim.slide_out_to_left);
                    } catch (ClassNotFoundException e) {
                        // An unknown class name is only logged. The page stays open, and the
                        // success log below still runs.
                        Log.e(ResetPasswdActivity.TAG, "ClassNotFoundException", e);
                    }

                } else {
                    activity.activity.finish();
                    activity.activity.overridePendingTransition(
                            R.anim.slide_in_from_left, R.anim.slide_out_to_right);
                }
                
                AsyncLogWriter.log("pp18_1", null);
            }
        } else if (result instanceof String) {
            MessageDialogs.create(activity.activity, (String) result)
                    .show();
            AsyncLogWriter.log("pp18_2", (String) result);
        } else {
            MessageDialogs
                    .create(activity.activity, R.string.change_info_fail).show();
            AsyncLogWriter.log("pp18_2",
                    activity.activity.getString(R.string.change_info_fail));
        }

        dialog.dismiss();
    }
}
