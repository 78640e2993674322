/*
 * Runnable that hides the given AdView with GONE, so it stops taking layout space.
 */
package com.peltemex.view;

import android.view.View;

final class AdViewHideRunnable implements Runnable {
	AdViewHideRunnable(AdView adView) {
		this.adView = adView;
	}

	final AdView adView;

	@Override
	public final void run() {
		this.adView.setVisibility(View.GONE);
	}
}
