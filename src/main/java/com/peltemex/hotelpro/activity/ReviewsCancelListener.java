/*
 * When the loading dialog is cancelled, cancels the activity's commentsTask with interruption,
 * reaching the activity through the task that attached this listener.
 */
package com.peltemex.hotelpro.activity;

import android.content.DialogInterface;

final class ReviewsCancelListener implements DialogInterface.OnCancelListener {

	final ReviewsLoadTask task;
	
	ReviewsCancelListener(ReviewsLoadTask task) {
		this.task = task;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		if (task.activity.commentsTask != null) {
			task.activity.commentsTask.cancel(true);
		}
	}

}
