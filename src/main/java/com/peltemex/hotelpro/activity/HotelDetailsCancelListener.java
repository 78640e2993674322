/*
 * When the dialog it is attached to is cancelled, cancels the activity's current loadTask with
 * interruption, which breaks the task's latch wait; AsyncTask then skips onPostExecute.
 */
package com.peltemex.hotelpro.activity;

import android.content.DialogInterface;

final class HotelDetailsCancelListener implements DialogInterface.OnCancelListener {

	final HotelDetailsActivity activity;
	
	HotelDetailsCancelListener(HotelDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		if (activity.loadTask != null) {
			activity.loadTask.cancel(true);
		}
	}

}
