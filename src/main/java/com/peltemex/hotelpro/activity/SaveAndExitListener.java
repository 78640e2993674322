/*
 * Leaves the booking screen without submitting. The guest tags and input, phone, card, holder,
 * expiry and ID fields go to saveUnfinishedForm first. Then the activity finishes with a
 * left-to-right slide and the exit is logged as bp6_1.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class SaveAndExitListener implements View.OnClickListener {
    final BookRoomActivity activity;

    SaveAndExitListener(BookRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        this.activity.saveUnfinishedForm(this.activity.roomPersonsLayout, this.activity.roomPersonsEdit, this.activity.contactPhoneView, this.activity.creditCardView, this.activity.cardOwnerView, this.activity.cardValidYearView, this.activity.cardValidMonthView, this.activity.identityCardView);
        this.activity.finish();
        this.activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        AsyncLogWriter.log("bp6_1", null);
    }
}
