/*
 * Handles the release of Enter in the invoice receiver field. Instead of moving to another field,
 * it hides the soft keyboard and clears the receiver field's focus. The window token comes from
 * the contact phone view in the same activity. When that token is null, because the view is not
 * attached, nothing is hidden and focus stays where it is. Returning false leaves the event
 * unconsumed.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class InvoiceReceiverEnterKeyListener implements View.OnKeyListener {

    final BookGrouponActivity activity;

    InvoiceReceiverEnterKeyListener(BookGrouponActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_ENTER) {
            // 收起键盘
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            IBinder imeId = activity.contactPhoneView.getWindowToken();
            if (imeId != null) {
                imm.hideSoftInputFromWindow(imeId, 0);
                // 使得EditText组件失去焦点
                activity.invoiceReceiverView.clearFocus();
            }
        }
        return false;
    }
}
