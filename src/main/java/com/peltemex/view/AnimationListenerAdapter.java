/*
 * Gives all three Animation.AnimationListener callbacks empty bodies, so a subclass overrides only
 * the ones it needs.
 */
package com.peltemex.view;

import android.view.animation.Animation;

/**
 * An animation listener that does nothing; subclasses override what they need.
 */
public class AnimationListenerAdapter implements Animation.AnimationListener {
	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
