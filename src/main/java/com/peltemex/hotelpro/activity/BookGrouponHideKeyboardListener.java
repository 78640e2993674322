/*
 * Hides the soft keyboard when the groupon booking form is tapped away from its inputs. One window
 * token, taken from the contact phone field, serves for the hide call. Focus is then cleared from
 * every contact, card, ID and invoice field that BookGrouponActivity exposes.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Background tap on the booking form. It hides the keyboard and clears focus from the listed input
 * fields.
 */
final class BookGrouponHideKeyboardListener implements View.OnClickListener {

    /**
     * Supplies the system service and every form field that loses focus.
     */
    final BookGrouponActivity activity;

    BookGrouponHideKeyboardListener(BookGrouponActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The phone field's token stands for the window holding all the listed fields.
        IBinder imeId = activity.contactPhoneView.getWindowToken();
        // Focus is cleared only when a window token exists. A null token leaves every field
        // focused as it was.
        if (imeId != null) {
            // Flag 0 asks for the keyboard to be hidden with no extra conditions.
            imm.hideSoftInputFromWindow(imeId, 0);
            activity.contactPhoneView.clearFocus();
            activity.emailView.clearFocus();
            activity.creditCardView.clearFocus();
            activity.cardOwnerView.clearFocus();
            activity.cardValidMonthView.clearFocus();
            activity.cardValidYearView.clearFocus();
            activity.idCardView.clearFocus();
            activity.invoiceTitleView.clearFocus();
            activity.invoiceAddrView.clearFocus();
            activity.invoiceZipView.clearFocus();
            activity.invoiceReceiverView.clearFocus();
        }
    }
}
