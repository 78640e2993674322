package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class ShareClickListener implements View.OnClickListener {
    final PersonCenterActivity activity;

    ShareClickListener(PersonCenterActivity personcenteractivity) {
        activity = personcenteractivity;
    }

    @Override
    public final void onClick(View view) {
        // Offers a plain-text share through the system chooser. The tap is logged only after the
        // chooser starts, and a failure is only logged.
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", activity.getString(R.string.recommend_title));
            intent.putExtra("android.intent.extra.TEXT", activity.getString(R.string.recommend_content));
            activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.recommend_title)));
            AsyncLogWriter.log("bp10_4", null);
        } catch(Exception ex) {
            Log.e(PersonCenterActivity.TAG, "Exception", ex);
        }
    }
}
