package com.peltemex.view;

/**
 * Hides the ad that showTask displayed, once the delay from the ad's control value has passed.
 */
final class AdViewHideDelayedRunnable implements Runnable {
	AdViewHideDelayedRunnable(AdViewShowRunnable showTask) {
		this.showTask = showTask;
	}

	final AdViewShowRunnable showTask;

	@Override
	public final void run() {
		this.showTask.adView.setVisibility(8);
	}
}
