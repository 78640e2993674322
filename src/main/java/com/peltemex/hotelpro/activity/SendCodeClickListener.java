/*
 * Checks the typed phone number and, if it passes, starts a PhoneAuthTask to request a
 * verification code, shows a progress dialog tied to that task and starts the resend countdown; an
 * invalid number only shows an error dialog.
 */
package com.peltemex.hotelpro.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;

import com.peltemex.hotelpro.tasks.PhoneAuthTask;
import com.peltemex.hotelpro.util.AppUtils;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class SendCodeClickListener implements View.OnClickListener {
    
    final VerifyPhoneActivity activity;
    
    private final EditText phoneInput;
    private final CountDownTimer timer;
    
    SendCodeClickListener(VerifyPhoneActivity activity, EditText phoneInput, CountDownTimer timer) {
        this.activity = activity;
        this.phoneInput = phoneInput;
        this.timer = timer;
    }
    
    @Override
    public final void onClick(View view) {
        if (!AppUtils.isMobileValid(phoneInput.getText().toString().trim())) {
            MessageDialogs.create(activity, "请输入正确手机号").show();
        } else {
            TaskProgressDialog progressDialog = new TaskProgressDialog(activity, "正在获取验证码...");
            PhoneAuthTask codeTask = new PhoneAuthTask(activity, phoneInput.getText().toString().trim(),
                    new SendCodeResultCallback(this, progressDialog));
            // The dialog is given the task before the task runs or the dialog shows.
            progressDialog.setTask(codeTask);
            codeTask.execute();
            progressDialog.show();
            // The countdown starts on this click whatever the request's outcome, since nothing
            // here waits on the callback.
            timer.start();
        }
    }
}
