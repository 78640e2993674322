/*
 * When the loading dialog is cancelled, cancels the activity's current city load task with
 * interruption allowed, if one is set.
 */
package com.peltemex.hotelpro.activity;

import android.content.DialogInterface;

final class CityListCancelListener implements DialogInterface.OnCancelListener {
	final CityListLoadTask task;

	CityListCancelListener(CityListLoadTask task) {
		this.task = task;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {

		if (task.activity.cityLoadTask != null)
			task.activity.cityLoadTask.cancel(true);
	}
}
