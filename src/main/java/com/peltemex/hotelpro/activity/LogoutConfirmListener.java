/*
 * Performs logout once the user confirms. It starts the server logout on a separate thread and
 * blanks the stored login name, password, token, user name and email. It then resets the saved
 * order count to 0, closes the personal center with a downward slide and dismisses the dialog.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.view.MessageDialog;

final class LogoutConfirmListener implements View.OnClickListener {
	final LogoutClickListener parent;

	private final MessageDialog dialog;

	LogoutConfirmListener(
			LogoutClickListener paramLogoutClickListener,
			MessageDialog paramMessageDialog) {
		this.parent = paramLogoutClickListener;
		this.dialog = paramMessageDialog;
	}

	// 退出登录
	@Override
	public final void onClick(View v) {
		// The thread is built first, so it fetches its API client before the token is blanked on
		// the following lines.
		new LogoutThread(this).start();
		parent.activity.app.setLoginName("");
		parent.activity.app.setLoginPassword("");
		parent.activity.app.setToken("");
		parent.activity.app.setUserName("");
		parent.activity.app.setEmail("");
		parent.activity.saveOrderNum(0);
		parent.activity.finish();
		// An enter animation of 0 means none, so only the personal center visibly slides out
		// downward.
		parent.activity.overridePendingTransition(0,
				R.anim.slide_out_to_bottom);
		dialog.dismiss();
	}
}
