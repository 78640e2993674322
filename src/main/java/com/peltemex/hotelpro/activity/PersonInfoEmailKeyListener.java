/*
 * Submits an edited email address when Enter is released in the email field. It hides the keyboard
 * and rejects an empty, malformed or unchanged address with a message. Otherwise it runs
 * UpdateProfileTask behind a progress dialog, and PersonInfoEmailCallback handles the reply.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.tasks.UpdateProfileTask;
import com.peltemex.hotelpro.util.AppUtils;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class PersonInfoEmailKeyListener implements View.OnKeyListener {
	final PersonInfoActivity activity;
	private final EditText nameInput;
	private final EditText emailInput;

	PersonInfoEmailKeyListener(PersonInfoActivity activity,
			EditText nameInput, EditText emailInput) {
		this.activity = activity;
		this.nameInput = nameInput;
		this.emailInput = emailInput;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only the release submits, so each Enter press submits once.
		if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The name field's token stands for the whole window; with no token nothing is hidden
			// and the email field keeps focus, but validation still proceeds.
			IBinder token = nameInput.getWindowToken();
			if (token != null) {
				imm.hideSoftInputFromWindow(token, 0);
				emailInput.clearFocus();
			}
			// Trimmed, so an entry of only spaces counts as empty and surrounding spaces never
			// reach the server.
			String email = emailInput.getText().toString().trim();
			if (email.length() == 0) {
				MessageDialogs
						.create(activity, R.string.email_null)
						.show();
				return false;
			}
			if (!AppUtils.isEmailValid(email)) {
				MessageDialogs
						.create(activity, R.string.email_error)
						.show();
				return false;
			}
			// Compared against the cached userShow, which the callback updates on success, so
			// resubmitting the current address only shows email_not_change.
			if (email.equals(activity.userShow.getUser().getEmail())) {
				MessageDialogs
						.create(activity, R.string.email_not_change)
						.show();
				return false;
			}
			TaskProgressDialog dialog = new TaskProgressDialog(activity,
					activity.getResources().getString(
							R.string.handling));
			// The name argument is null and the email is filled, the mirror of the username
			// listener's call.
			UpdateProfileTask task = new UpdateProfileTask(activity,
					null, email, new PersonInfoEmailCallback(this, email, dialog));
			dialog.setTask(task);
			task.execute();
			dialog.show();

			AsyncLogWriter.log("bp11_5", null);
		}
		// Always false, so every key event, including this Enter, also goes on to the field's own
		// handling.
		return false;
	}
}
