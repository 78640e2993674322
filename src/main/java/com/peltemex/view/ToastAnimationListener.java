/*
 * Ends a ToastTextView's slide-out: when the animation finishes, it hides the view with GONE and
 * then calls its dismiss callback if one is set.
 */
package com.peltemex.view;

import android.view.View;
import android.view.animation.Animation;

final class ToastAnimationListener extends AnimationListenerAdapter {

	final ToastAnimationTask parent;

	ToastAnimationListener(final ToastAnimationTask parent) {
		this.parent = parent;
	}

	@Override
	public final void onAnimationEnd(final Animation animation) {
		parent.view.setVisibility(View.GONE);
		if (parent.view.callback != null) {
			parent.view.callback.onDismissed();
		}
	}
}
