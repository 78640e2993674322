/*
 * Hides the soft keyboard when the room booking form is tapped outside its inputs. The contact
 * phone field's window token is used for the hide call. Focus is then cleared from the room
 * persons, phone, card, identity card and card validity and code fields of BookRoomActivity.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class BookRoomHideKeyboardListener
    implements View.OnClickListener
{

    BookRoomHideKeyboardListener(BookRoomActivity bookRoomActivity)
    {
        activity = bookRoomActivity;
    }

    @Override
    public final void onClick(View v)
    {
        InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // When the phone field has no window token, nothing is hidden and every field keeps its
        // focus.
        IBinder token = activity.contactPhoneView.getWindowToken();
        if (token != null) {
            imm.hideSoftInputFromWindow(token, 0);
            // Focus is cleared only after the hide call, and only on this token-present path.
            activity.roomPersonsEdit.clearFocus();
            activity.contactPhoneView.clearFocus();
            activity.creditCardView.clearFocus();
            activity.cardOwnerView.clearFocus();
            activity.identityCardView.clearFocus();
            activity.cardValidMonthView.clearFocus();
            activity.cardValidYearView.clearFocus();
            activity.cardCodeView.clearFocus();
        }
    }

    /**
     * Supplies the system service and all the fields that lose focus.
     */
    final BookRoomActivity activity;
}
