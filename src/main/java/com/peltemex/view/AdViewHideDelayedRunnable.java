/*
 * Delayed task that hides the ad view held by the show task that posted it.
 */
package com.peltemex.view;

import android.view.View;

final class AdViewHideDelayedRunnable implements Runnable {
	AdViewHideDelayedRunnable(AdViewShowRunnable showTask) {
		this.showTask = showTask;
	}

	final AdViewShowRunnable showTask;

	@Override
	public final void run() {
		this.showTask.adView.setVisibility(View.GONE);
	}
}
