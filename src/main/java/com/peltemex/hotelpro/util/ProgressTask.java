/*
 * Base for background jobs that show a LoadingDialog while running. The dialog appears in
 * onPreExecute, compute() runs off the UI thread, and onResult receives the result or the caught
 * exception on the UI thread before the dialog is dismissed.
 */
package com.peltemex.hotelpro.util;

import android.content.Context;
import android.os.AsyncTask;

import com.peltemex.view.LoadingDialog;

public abstract class ProgressTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    private LoadingDialog dialog;

    private Exception exception;

    public ProgressTask(Context ctx, String message) {
        dialog = new LoadingDialog(ctx, message);
        dialog.setOnCancelListener(new ProgressCancelListener(this));
    }

    public abstract Result compute() throws Exception;

    public abstract void onResult(Result result, Exception exception);

    protected final Result doInBackground(Params[] args) {
        try {
            return compute();
        } catch (Exception e) {
            exception = e;
        }
        return null;
    }

    protected final void onPreExecute() {
        dialog.show();
    }

    /**
     * After cancel, AsyncTask runs onCancelled instead, so onResult is not called.
     */
    protected final void onPostExecute(Result result) {
        onResult(result, exception);
        dialog.dismiss();
    }
}
