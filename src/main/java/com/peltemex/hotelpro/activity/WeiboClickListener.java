/*
 * Opens the Weibo address from a string resource in a viewer app and logs the visit.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class WeiboClickListener implements View.OnClickListener {
    final AboutActivity activity;
    
    WeiboClickListener(AboutActivity aboutActivity) {
        activity = aboutActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Any exception, such as ActivityNotFoundException when no app handles the address, is
        // logged under AboutActivity.TAG.
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.sina_weibo)));
            // If startActivity throws, the transition and the log event are both skipped.
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
            AsyncLogWriter.log("bp14_7", null);
        } catch (Exception e) {
            Log.e(AboutActivity.TAG, "Exception", e);
        }
    }
}
