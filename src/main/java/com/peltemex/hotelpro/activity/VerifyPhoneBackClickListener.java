/*
 * Back-button handler for the phone verification screen that closes the activity with a slide to
 * the right and then logs bp17_1 with no message text.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class VerifyPhoneBackClickListener implements View.OnClickListener {
    
    final VerifyPhoneActivity activity;
    
    VerifyPhoneBackClickListener(VerifyPhoneActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.finish();
        // Must come right after finish so the back-style slide replaces the default exit
        // animation.
        activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        AsyncLogWriter.log("bp17_1", null);
    }
}
