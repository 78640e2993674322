/*
 * Opens a mail app addressed to the service_email string resource, with a slide transition and a
 * logged event. Any failure, such as no app handling mailto, is caught and only logged, so the tap
 * then does nothing visible.
 */
package com.peltemex.hotelpro.activity;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class MailClickListener implements View.OnClickListener {

	final AboutActivity activity;

	MailClickListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		try {
			Uri uri = Uri.parse("mailto:" + activity.getString(R.string.service_email));

			Intent emailIntent = new Intent(Intent.ACTION_SENDTO, uri); // EMail
			activity.startActivity(emailIntent);
			activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);

			AsyncLogWriter.log("bp14_6", null);
		} catch (Exception e) {
			Log.e(AboutActivity.TAG, "Exception", e);
		}
	}

}
