/*
 * Background-tap handler for the phone verification screen that hides the soft keyboard and clears
 * focus from both the phone and code inputs. Only the phone input's window token is looked up and
 * used for hiding, whichever field holds focus.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class VerifyPhoneHideKeyboardListener implements View.OnClickListener {
    
    final VerifyPhoneActivity activity;
    
    private final EditText phoneInput, codeInput;
    
    VerifyPhoneHideKeyboardListener(VerifyPhoneActivity activity, EditText phoneInput, EditText codeInput) {
        this.activity = activity;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
    }

    @Override
    public final void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        IBinder token = phoneInput.getWindowToken();
        // A null token means the input is not attached to a window; then the keyboard and both
        // focuses are left untouched.
        if (token != null) {
            imm.hideSoftInputFromWindow(token, 0);
            phoneInput.clearFocus();
            // Both fields are cleared so neither keeps the cursor once the keyboard is gone.
            codeInput.clearFocus();
        }
    }

}
