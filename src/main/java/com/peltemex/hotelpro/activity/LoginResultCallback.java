/*
 * Finishes a login attempt. On success it saves the session and account details in the app object
 * and moves on; otherwise it shows why the login failed. The next screen is PersonCenterActivity
 * with the user data, unless the login screen was given a destActivity class name. In that case
 * the named screen opens with every extra the login screen itself received. The progress dialog
 * from LoginClickListener is dismissed at the end of each path.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.util.Log;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.UserShow;
import com.peltemex.hotelpro.stats.AsyncLogWriter;
import com.peltemex.hotelpro.tasks.LoginCallback;
import com.peltemex.view.MessageDialogs;
import com.peltemex.view.TaskProgressDialog;

final class LoginResultCallback implements LoginCallback {
    final LoginClickListener parent;
    private final String password;
    private final TaskProgressDialog progressDialog;

    LoginResultCallback(LoginClickListener loginClickListener, String s, TaskProgressDialog taskProgressDialog) {
        parent = loginClickListener;
        password = s;
        progressDialog = taskProgressDialog;
    }

    @Override
    public final void onResult(Object result) {
        if(result instanceof UserShow) {
            UserShow userShow = (UserShow)result;
            if(userShow.getUser() != null) {
                // The phone saved as the login name and the last booking phone is the one the
                // server returned, not the typed text.
                String phone = userShow.getUser().getPhone();
                parent.activity.app.setToken(userShow.getUser().getToken());
                parent.activity.app.setLoginName(phone);
                // This is the form text captured by LoginClickListener, since the response is not
                // read for a password here.
                parent.activity.app.setLoginPassword(password);
                parent.activity.app.storePreference("LAST_BOOK_PHONE", phone);
                parent.activity.app.setUserName(userShow.getUser().getUserName());
                parent.activity.app.setEmail(userShow.getUser().getEmail());
                // A blank or whitespace-only destActivity counts as none.
                if(parent.activity.destActivity == null || parent.activity.destActivity.trim().equals("")) {
                    Intent intent = new Intent(parent.activity, PersonCenterActivity.class);
                    intent.putExtra("user", userShow);
                    parent.activity.startActivity(intent);
                    parent.activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                } else {
                    try {
                        Intent intent = new Intent(parent.activity, Class.forName(parent.activity.destActivity));
                        // Forwarding the login intent's extras gives the target screen whatever
                        // its original caller put there.
                        intent.putExtras(parent.activity.getIntent());
                        parent.activity.startActivity(intent);
                        parent.activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                    } catch (ClassNotFoundException classNotFoundException) {
                        // A bad class name is only logged: no screen opens, but the dialog is
                        // still dismissed below.
                        Log.e(LoginActivity.TAG, "ClassNotFoundException", classNotFoundException);
                    }
                }
            } else {
            	// A null user means the login was rejected, so the server's msg is both shown here
            	// and logged on the next line.
            	MessageDialogs.create(parent.activity, userShow.getMsg()).show();
                AsyncLogWriter.log("pp15_1", userShow.getMsg());
            }
        } else
        if(result instanceof String) {
        	MessageDialogs.create(parent.activity, (String)result).show();
        } else {
        	MessageDialogs.create(parent.activity, R.string.login_error).show();
        }
        progressDialog.dismiss();
    }
}
