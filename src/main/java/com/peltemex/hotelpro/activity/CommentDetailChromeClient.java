/*
 * Drives the activity's progress bar from the WebView's load progress. When loading reaches 100,
 * it fades the bar out, hides it and takes down the waiting popup if the popup is still attached
 * to the window.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.peltemex.hotelpro.R;

final class CommentDetailChromeClient extends WebChromeClient {

	final CommentDetailActivity activity;
	
	CommentDetailChromeClient(CommentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onProgressChanged(WebView view, int newProgress) {
		if (newProgress < 100) {
			// A load that starts after a finished one makes the hidden bar visible again.
			if (activity.progressBar.getVisibility() == View.GONE) {
				activity.progressBar.setVisibility(View.VISIBLE);
			}
			activity.progressBar.setProgress(newProgress);
		} else {
			activity.progressBar.setProgress(100);
			Animation fadeOutAnimation = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
			activity.progressBar.startAnimation(fadeOutAnimation);
			activity.progressBar.setVisibility(View.GONE);
			// removeView is called only while the popup has a parent, since WindowManager rejects
			// views it does not hold; the error handler in the WebView client makes the same
			// check.
			if (activity.waitingPopup.getParent() != null) {
				activity.getWindowManager().removeView(activity.waitingPopup);
			}
		}
		super.onProgressChanged(view, newProgress);
	}

	@Override
	public final void onReceivedTitle(WebView view, String title) {
		super.onReceivedTitle(view, title);
	}
	
}
