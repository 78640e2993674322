/*
 * Runnable that slides a ToastTextView away by its own width or height, in a direction chosen by
 * displayType. The slide lasts displayDuration milliseconds, and ToastAnimationListener hides the
 * view afterwards.
 */
package com.peltemex.view;

import android.view.animation.TranslateAnimation;

final class ToastAnimationTask implements Runnable {

	final ToastTextView view;

	ToastAnimationTask(final ToastTextView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		view.getDrawingRect(view.bounds);
		final int w = view.bounds.right - view.bounds.left;
		final int h = view.bounds.bottom - view.bounds.top;
		// 0 slides right, 1 down, 2 left, and any other value up.
		if (view.displayType == 0) {
			view.animation = new TranslateAnimation(0, w, 0, 0);
		} else if (view.displayType == 1) {
			view.animation = new TranslateAnimation(0, 0, 0, h);
		} else if (view.displayType == 2) {
			view.animation = new TranslateAnimation(0, -w, 0, 0);
		} else {
			view.animation = new TranslateAnimation(0, 0, 0, -h);
		}
		view.animation.setDuration(view.displayDuration);
		view.animation.setAnimationListener(new ToastAnimationListener(this));
		view.startAnimation(view.animation);
	}
}
