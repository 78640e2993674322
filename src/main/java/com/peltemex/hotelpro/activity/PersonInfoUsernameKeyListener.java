/*
 * Sends a new username when Enter is released in the name field. The keyboard is hidden, and an
 * empty or unchanged name is refused with a message. Otherwise UpdateProfileTask runs under a
 * progress dialog, with PersonInfoUsernameCallback receiving the result.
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
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class PersonInfoUsernameKeyListener implements View.OnKeyListener {
	final PersonInfoActivity activity;
	private final EditText usernameInput;

	PersonInfoUsernameKeyListener(PersonInfoActivity activity,
			EditText nameInput) {
		this.activity = activity;
		usernameInput = nameInput;
	}

	@Override
	public final boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only the release submits, so each Enter press submits once, not on both down and up.
		if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
			InputMethodManager imm = (InputMethodManager) activity
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// With no window token the keyboard stays and the field keeps focus; validation still
			// goes ahead.
			IBinder token = usernameInput.getWindowToken();
			if (token != null) {
				imm.hideSoftInputFromWindow(token, 0);
				usernameInput.clearFocus();
			}
			// Trimmed, so "  abc " is checked and sent as "abc", and an all-space entry counts as
			// empty.
			String username = usernameInput.getText().toString().trim();
			if (username.length() == 0) {
				MessageDialogs
						.create(activity, R.string.username_null)
						.show();
				return false;
			}
			// Compared with the cached user, which the callback updates on success, so the name
			// just saved counts as unchanged.
			if (username.equals(activity.userShow.getUser().getUserName())) {
				MessageDialogs
						.create(activity,
								R.string.username_not_change)
						.show();
				return false;
			}
			TaskProgressDialog dialog = new TaskProgressDialog(activity,
					activity.getResources().getString(
							R.string.handling));
			// The email argument is null here; the email listener makes the mirror call with a
			// null name.
			UpdateProfileTask task = new UpdateProfileTask(activity, username,
					null, new PersonInfoUsernameCallback(this,
							username, dialog));
			dialog.setTask(task);
			task.execute();
			dialog.show();
			AsyncLogWriter.log("bp11_4", null);
		}
		// Always false, so key events pass on to the field's own handling as well.
		return false;
	}
}
