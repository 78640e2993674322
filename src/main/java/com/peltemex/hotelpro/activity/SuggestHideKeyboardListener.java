/*
 * Click handler for the feedback screen's background that hides the soft keyboard and drops focus
 * from the suggestion input. The activity is used only to reach the input method service.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

final class SuggestHideKeyboardListener implements
        View.OnClickListener {
    // 闭包
    final SuggestActivity activity;

    private final EditText input;

    SuggestHideKeyboardListener(SuggestActivity activity, EditText input) {
        super();
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The token is null while the input is not attached to a window. In that case nothing
        // happens and focus stays.
        IBinder windowToken = input.getWindowToken();
        if(windowToken != null) {
            // Flags 0 puts no condition on the hide, so the keyboard goes whether it was opened
            // explicitly or implicitly; focus is cleared afterwards so the input no longer holds
            // the cursor.
            imm.hideSoftInputFromWindow(windowToken,0);
            input.clearFocus();
        }
    }
}
