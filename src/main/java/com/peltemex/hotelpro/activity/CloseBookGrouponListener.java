/*
 * Closes the groupon booking screen on click: it saves unfinished input first, then plays a
 * slide-to-the-right exit animation and logs the event.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class CloseBookGrouponListener
    implements View.OnClickListener
{

    CloseBookGrouponListener(BookGrouponActivity bookGrouponActivity)
    {
        activity = bookGrouponActivity;
    }

    @Override
    public final void onClick(View view)
    {
        // Runs before finish() so that what was typed is kept when the screen closes.
        activity.saveUnfinishedInput();
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        AsyncLogWriter.log("bp7_1", null);
    }

    final BookGrouponActivity activity;
}
