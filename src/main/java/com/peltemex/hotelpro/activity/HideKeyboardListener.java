package com.peltemex.hotelpro.activity;

import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class HideKeyboardListener implements View.OnClickListener {
    final ChangePasswdActivity activity;
    private final EditText firstInput;
    private final EditText secondInput;

    HideKeyboardListener(ChangePasswdActivity changePasswdActivity, EditText firstInput2, EditText secondInput2) {
        this.activity = changePasswdActivity;
        this.firstInput = firstInput2;
        this.secondInput = secondInput2;
    }

    @Override
    public final void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) this.activity.getSystemService("input_method");
        IBinder iBinder = this.firstInput.getWindowToken();
        if (iBinder != null) {
            imm.hideSoftInputFromWindow(iBinder, 0);
            this.firstInput.clearFocus();
            this.secondInput.clearFocus();
        }
    }
}
