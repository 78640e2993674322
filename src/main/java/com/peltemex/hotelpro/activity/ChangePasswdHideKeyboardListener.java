/*
 * Hides the soft keyboard and clears focus from the two input fields on the change-password screen
 * when the attached view is clicked. The fields are passed in directly rather than read from the
 * activity. The activity is used only to obtain the input method service.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class ChangePasswdHideKeyboardListener implements View.OnClickListener {
    final ChangePasswdActivity activity;
    private final EditText firstInput;
    private final EditText secondInput;

    ChangePasswdHideKeyboardListener(ChangePasswdActivity changePasswdActivity, EditText firstInput, EditText secondInput) {
        this.activity = changePasswdActivity;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
    }

    @Override
    public final void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only firstInput's window token is checked. When it is null the keyboard is left and
        // neither field loses focus.
        IBinder iBinder = this.firstInput.getWindowToken();
        if (iBinder != null) {
            imm.hideSoftInputFromWindow(iBinder, 0);
            // Both fields are cleared so neither keeps focus after the keyboard closes.
            this.firstInput.clearFocus();
            this.secondInput.clearFocus();
        }
    }
}
