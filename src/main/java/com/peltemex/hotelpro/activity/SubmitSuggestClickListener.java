/*
 * Submits the text typed on the suggestion screen. Blank input only shows a warning; otherwise a
 * SuggestionTask starts with a progress dialog and a SubmitSuggestCallback that reports the
 * outcome.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.widget.EditText;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.tasks.SuggestionTask;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class SubmitSuggestClickListener implements View.OnClickListener {
    // 闭包
    final SuggestActivity activity;

    private final EditText input;

    SubmitSuggestClickListener(SuggestActivity activity, EditText input) {
        super();
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        String suggestion = input.getText().toString().trim();
        // The input is trimmed first, so text made only of spaces counts as empty.
        if (suggestion.equals("")) {
            MessageDialogs.create(activity, R.string.suggestion_null).show();
        } else {
            String sending = activity.getResources().getString(R.string.handling);
            TaskProgressDialog dialog = new TaskProgressDialog(activity, sending);
            SuggestionTask task = new SuggestionTask(activity, suggestion,
                    new SubmitSuggestCallback(this, dialog));
            // The dialog is given the task before the task runs, and it is shown right after
            // execute.
            dialog.setTask(task);
            task.execute();
            dialog.show();
        }
    }
}
