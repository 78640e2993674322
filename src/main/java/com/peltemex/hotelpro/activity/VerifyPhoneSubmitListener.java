/*
 * Submit handler for the phone verification screen that validates the trimmed phone and code and,
 * if both pass, starts a LoginByVerifyTask behind a progress dialog. The task's result goes to a
 * VerifyPhoneResultCallback built from this listener and that dialog. Every failed check ends at a
 * message dialog and a pp17_2 log entry, and a successful start is logged under bp17_2.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.widget.EditText;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.tasks.LoginByVerifyTask;
import com.peltemex.hotelpro.util.AppUtils;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

/**
 * Checks the phone first and then the code, stopping at the first failure, and only then starts
 * the verification lookup.
 */
final class VerifyPhoneSubmitListener implements View.OnClickListener {
    
    final VerifyPhoneActivity activity;
    
    private final EditText phoneInput, codeInput;
    
    VerifyPhoneSubmitListener(VerifyPhoneActivity activity, EditText phoneInput, EditText codeInput) {
        this.activity = activity;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
    }

    @Override
    public final void onClick(View v) {
        // Each failed check shows its message as a dialog and logs the same text under pp17_2.
        String phone = phoneInput.getText().toString().trim();
        String msg;
        // An all-blank entry such as "   " trims to empty and lands here before the format check
        // runs.
        if (phone.length() == 0) {
            MessageDialogs.create(activity, R.string.verify_phone_null).show();
            msg = activity.getString(R.string.verify_phone_null);
            AsyncLogWriter.log("pp17_2", msg);
            return;
        }
        // The format rule lives in AppUtils.isMobileValid; the code input is not read until the
        // phone passes.
        if (!AppUtils.isMobileValid(phone)) {
            MessageDialogs.create(activity, R.string.phone_error).show();
            msg = activity.getString(R.string.phone_error);
            AsyncLogWriter.log("pp17_2", msg);
            return;
        }
        String code = codeInput.getText().toString().trim();
        // Checked before the length rule so that an empty code shows its own message rather than
        // the generic code error.
        if (code.length() == 0) {
            MessageDialogs.create(activity, R.string.verify_code_null).show();
            msg = activity.getString(R.string.verify_code_null);
            AsyncLogWriter.log("pp17_2", msg);
            return;
        }
        // Exactly four characters are needed after trimming, e.g. " 1234 " passes and "12345"
        // fails.
        if (code.length() != 4) {
            MessageDialogs.create(activity, R.string.verify_code_error).show();
            msg = activity.getString(R.string.verify_code_error);
            AsyncLogWriter.log("pp17_2", msg);
            return;
        }
        TaskProgressDialog progressDialog = new TaskProgressDialog(activity, activity.getResources().getString(
                R.string.handling));
        // Phone and code are read and trimmed again from the inputs; they equal the checked values
        // because nothing else runs on this thread in between.
        LoginByVerifyTask lookupTask = new LoginByVerifyTask(activity, phoneInput.getText().toString().trim(),
                codeInput.getText().toString().trim(), new VerifyPhoneResultCallback(this, progressDialog));
        // The dialog is tied to the task before the task starts and before the dialog is shown.
        progressDialog.setTask(lookupTask);
        // Started before show, so the request is already under way when the dialog appears.
        lookupTask.execute();
        progressDialog.show();
        AsyncLogWriter.log("bp17_2", null);
    }

}
