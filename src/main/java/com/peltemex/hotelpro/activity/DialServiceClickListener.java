/*
 * Opens the phone dialer prefilled with the service number from the string resources, applies a
 * slide animation and logs the event. Any exception, for example when no app handles ACTION_DIAL,
 * is logged under the about screen's tag instead of propagating.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class DialServiceClickListener implements View.OnClickListener {
    final AboutActivity activity;

    DialServiceClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        try {
            // ACTION_DIAL only fills in the number and the user still places the call, so no call
            // permission is needed.
            activity.startActivity(new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel://" + activity.getResources().getString(R.string.service_tel))));
            activity.overridePendingTransition(R.anim.slide_in_from_right,
                    R.anim.slide_out_to_left);

            AsyncLogWriter.log("bp14_5", null);
        } catch (Exception e) {
            Log.e(AboutActivity.TAG, "Exception", e);
        }
    }

}
