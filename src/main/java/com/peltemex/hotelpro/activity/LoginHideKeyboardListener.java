/*
 * Click handler on the login screen that dismisses the soft keyboard through the system input
 * method service. It uses the phone field's window token, then drops focus from the phone and
 * password fields of LoginActivity.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard and takes focus away from both login fields.
 */
final class LoginHideKeyboardListener implements android.view.View.OnClickListener {
    final LoginActivity activity;

    LoginHideKeyboardListener(LoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        InputMethodManager inputmethodmanager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The phone field supplies the token even when the password field is the one being edited.
        IBinder ibinder = activity.phoneEdit.getWindowToken();
        // The token is null while the phone field is not attached to a window; then nothing is
        // hidden and focus stays as it was.
        if(ibinder != null) {
            // Flags 0 sets no restriction, so the keyboard is hidden however it was opened.
            inputmethodmanager.hideSoftInputFromWindow(ibinder, 0);
            activity.phoneEdit.clearFocus();
            activity.passwordEdit.clearFocus();
        }
    }
}
