/*
 * The last Enter-key step for the ID card field on the groupon booking form. The invoice checkbox
 * decides where Enter leads next. If it is checked, focus continues into the invoice fields. If
 * not, the form ends here and the keyboard is closed.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;

/**
 * Enter key handling. With the invoice box checked, focus moves on to the invoice title. Otherwise
 * the keyboard is hidden.
 */
final class GrouponIdCardEnterListener implements View.OnKeyListener {

    /**
     * The invoice checkbox; it is read on each key event, so a change takes effect at once.
     */
    private final CheckBox checkBox;
    final BookGrouponActivity activity;

    GrouponIdCardEnterListener(BookGrouponActivity activity, CheckBox v) {
        super();
        this.activity = activity;
        checkBox = v;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acts on key-up only, so one press is handled once. Returning false still lets the field
        // process the key.
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
            if (checkBox.isChecked()) {
                activity.idCardView.clearFocus();
                activity.invoiceTitleView.requestFocus();
            } else {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                // The phone field's window token is used for the hide call, as in the form's
                // background-tap listener.
                IBinder imeId = activity.contactPhoneView.getWindowToken();
                // Without a window token nothing is hidden, and focus is left where it is.
                if (imeId != null) {
                    imm.hideSoftInputFromWindow(imeId, 0);
                    // 使得EditText组件失去焦点
                    activity.idCardView.clearFocus();
                }
            }
        }
        return false;
    }
}
