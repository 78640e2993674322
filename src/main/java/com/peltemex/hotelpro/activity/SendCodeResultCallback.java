/*
 * Reports the outcome of a code request to the user: the message of a SimpleMsg result, a String
 * result as is, or a fixed fallback text for anything else including null, then closes the
 * progress dialog.
 */
package com.peltemex.hotelpro.activity;

import com.peltemex.hotelpro.api.types.SimpleMsg;
import com.peltemex.hotelpro.tasks.PhoneAuthCallback;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class SendCodeResultCallback implements PhoneAuthCallback {
    
    final SendCodeClickListener owner;
    
    private final TaskProgressDialog progressDialog;
    
    SendCodeResultCallback(SendCodeClickListener owner, TaskProgressDialog progressDialog) {
        this.owner = owner;
        this.progressDialog = progressDialog;
    }

    @Override
    public final void onResult(Object result) { 
        String msg1;
        if (result instanceof SimpleMsg) {
            msg1 = ((SimpleMsg) result).getMsg();
            MessageDialogs.create(owner.activity, msg1).show();
        } else if (result instanceof String) {
            msg1 = (String) result;
            MessageDialogs.create(owner.activity, msg1).show();
        } else {
            msg1 = "抱歉，暂时无法获取验证码，请稍后重试";
            MessageDialogs.create(owner.activity, msg1).show();
        }
        // Dismissed after every branch, so the dialog closes whether the request succeeded, failed
        // or returned nothing.
        progressDialog.dismiss();
    }

}
