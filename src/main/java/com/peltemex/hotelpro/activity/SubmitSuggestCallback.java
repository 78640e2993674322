/*
 * Receives the result of a SuggestionTask, reports it in a message dialog, then always dismisses
 * the progress dialog.
 */
package com.peltemex.hotelpro.activity;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.SimpleMsg;
import com.peltemex.hotelpro.tasks.SuggestionCallback;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class SubmitSuggestCallback implements SuggestionCallback {
    // 闭包
    final SubmitSuggestClickListener owner;

    private final TaskProgressDialog dialog;

    SubmitSuggestCallback(SubmitSuggestClickListener listener,
            TaskProgressDialog progressDialog) {
        super();
        this.owner = listener;
        this.dialog = progressDialog;
    }

    @Override
    public void onResult(Object result) {
        // A SimpleMsg shows its own text and closes the suggestion screen only when its stat is 1.
        // A String is shown as is. Anything else, null included, shows the generic failure text.
        if (result instanceof SimpleMsg) {
            MessageDialogs.create(owner.activity, ((SimpleMsg) result).getMsg())
                    .show();
            if (((SimpleMsg) result).getStat() == 1) {
                owner.activity.finish();
            }
        } else if (result instanceof String) {
            MessageDialogs.create(owner.activity, (CharSequence) result).show();
        } else {
            MessageDialogs.create(owner.activity, R.string.suggestion_fail)
                    .show();
        }
        dialog.dismiss();
    }
}
