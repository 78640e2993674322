/*
 * Handles a click on the booking-finished screen by opening HotelsActivity, finishing the booking
 * activity, playing a left-to-right slide and then logging a stats event.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class BookFinishHomeClickListener implements View.OnClickListener {

    final BookFinishActivity activity;
    
    BookFinishHomeClickListener(BookFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, HotelsActivity.class);
        activity.startActivity(intent);
        activity.finish();
        // Called right after startActivity and finish so that this slide pair replaces the default
        // transition for the switch.
        activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        AsyncLogWriter.log("bp8_1", null);
    }
}
