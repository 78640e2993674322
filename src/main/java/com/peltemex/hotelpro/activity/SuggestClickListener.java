/*
 * Opens the suggestion screen from the personal center with the usual right-to-left slide, then
 * logs a usage event; no data is passed along.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class SuggestClickListener implements View.OnClickListener {
    final PersonCenterActivity activity;

    SuggestClickListener(PersonCenterActivity personCenterActivity) {
        activity = personCenterActivity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(activity, SuggestActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        AsyncLogWriter.log("bp10_9", null);
    }
}
