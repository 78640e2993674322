/*
 * Offers the app's recommendation subject and text to any app that can share plain text, through a
 * system chooser titled with the same subject. The usage event is logged only if starting the
 * chooser does not throw, and failures are logged but otherwise ignored.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class ShareClickListener implements View.OnClickListener {
    final PersonCenterActivity activity;

    ShareClickListener(PersonCenterActivity personCenterActivity) {
        activity = personCenterActivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.recommend_title));
            intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.recommend_content));
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.recommend_title)));
            AsyncLogWriter.log("bp10_4", null);
        } catch(Exception ex) {
            Log.e(PersonCenterActivity.TAG, "Exception", ex);
        }
    }
}
