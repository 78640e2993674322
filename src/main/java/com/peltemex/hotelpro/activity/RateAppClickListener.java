/*
 * Sends the user to this app's store page. It first tries a market: URI built from the package
 * name, and if starting that throws, it retries with an https store address for the same package.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class RateAppClickListener implements View.OnClickListener {
    final PersonCenterActivity activity;

    RateAppClickListener(PersonCenterActivity personCenterActivity) {
        activity = personCenterActivity;
    }

    @Override
    public final void onClick(View view) {
        // The event is logged before the attempt, so it is recorded even if no link opens.
        AsyncLogWriter.log("bp10_8", null);
        try {
            Uri uri = Uri.parse((new StringBuilder("market://details?id=")).append(activity.getPackageName()).toString());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // With no app that handles market: links, startActivity throws and the catch below
            // takes over.
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        } catch(Exception ex) {
            Log.e(PersonCenterActivity.TAG, "Exception", ex);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((new StringBuilder("https://market.android.com/details?id=")).append(activity.getPackageName()).toString()));
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        }
    }
}
