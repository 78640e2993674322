/*
 * Click handler that hides the given AdView with GONE, so it also stops taking layout space.
 */
package com.peltemex.view;

import android.view.View;

final class AdViewHideClickListener implements View.OnClickListener {
	AdViewHideClickListener(AdView adView) {
		this.adView = adView;
	}

	final AdView adView;

	@Override
	public final void onClick(View view) {
		this.adView.setVisibility(View.GONE);
	}
}
