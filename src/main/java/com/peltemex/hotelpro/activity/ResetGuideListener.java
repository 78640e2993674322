/*
 * Exit-dialog button handler. It resets four GUID_*_SHOWN preference flags to false, dismisses the
 * exit dialog, logs an event, calls enqueueEnd on the log writer and finishes HotelsActivity.
 */
package com.peltemex.hotelpro.activity;

import android.content.SharedPreferences;
import android.view.View;

import com.peltemex.hotelpro.stats.AsyncLogWriter;

final class ResetGuideListener implements View.OnClickListener {

	final HotelsActivity activity;

	ResetGuideListener(HotelsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		SharedPreferences.Editor editor = activity.app.getPreferences().edit();
		editor.putBoolean("GUID_PRESS_MAP_SHOWN", false);
		editor.putBoolean("GUID_DELETE_HOTEL_SHOWN", false);
		editor.putBoolean("GUID_HOTEL_PAGES_SHOWN", false);
		editor.putBoolean("GUID_CALENDAR_SHOWN", false);
		// commit saves synchronously, so the flags are stored before the activity finishes.
		editor.commit();

		activity.exitDialog.dismiss();

		AsyncLogWriter.log("pq0", null);
		AsyncLogWriter.enqueueEnd();

		activity.finish();
	}

}
