/*
 * When the slide animation ends, clears it, scrolls the layout back to the origin and reports page
 * 0 to the page listener, if one is set.
 */
package com.peltemex.view;

import android.view.animation.Animation;

final class SlipAnimationEndListener extends AnimationListenerAdapter {
	SlipAnimationEndListener(HoriSlipLinearLayout layout) {
		this.layout = layout;
	}

	final HoriSlipLinearLayout layout;

	@Override
	public final void onAnimationEnd(Animation animation) {
		this.layout.clearAnimation();
		this.layout.scrollTo(0, 0);
		if (this.layout.listener != null) {
			this.layout.listener.onPageSelected(0);
		}
	}
}
