/*
 * Handles the result of logging in with a verification code. A UserShow that carries a user stores
 * that user's token, and its phone as login name, on the activity's app object, then opens
 * ResetPasswdActivity; every other outcome shows a message dialog and logs it under the same stats
 * key. The progress dialog is dismissed last in all cases.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.UserShow;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.tasks.LoginByVerifyCallback;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class VerifyPhoneResultCallback implements LoginByVerifyCallback {
    
    final VerifyPhoneSubmitListener owner;
    
    private final TaskProgressDialog progressDialog;
    
    VerifyPhoneResultCallback(VerifyPhoneSubmitListener owner, TaskProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResult(Object result) {
        if (result instanceof UserShow) {
            final UserShow show = (UserShow) result;
            if (show.getUser() != null) {
                // Token and login name are saved before the reset screen starts, and the launching
                // intent's extras are copied so that screen receives what this one was started
                // with.
                owner.activity.app.setToken(show.getUser().getToken());
                owner.activity.app.setLoginName(show.getUser().getPhone());
                Intent intent = new Intent(owner.activity, ResetPasswdActivity.class);
                intent.putExtras(owner.activity.getIntent());
                owner.activity.startActivity(intent);
                owner.activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            } else {
                MessageDialogs.create(owner.activity, show.getMsg()).show();
                AsyncLogWriter.log("pp17_1", show.getMsg());
            }
        } else if (result instanceof String) {
            MessageDialogs.create(owner.activity, (String) result).show();
            AsyncLogWriter.log("pp17_1", (String) result);
        } else {
            MessageDialogs.create(owner.activity, R.string.verify_phone_fail).show();
            AsyncLogWriter.log("pp17_1", owner.activity.getString(R.string.verify_phone_fail));
        }
        progressDialog.dismiss();
    }

}
