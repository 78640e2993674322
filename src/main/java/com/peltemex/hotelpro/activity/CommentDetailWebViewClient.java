/*
 * Handles WebView events for the comment detail screen: a load error takes down the waiting popup
 * so it does not stay on screen, and a followed link loads in this same view.
 */
package com.peltemex.hotelpro.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class CommentDetailWebViewClient extends WebViewClient {

	final CommentDetailActivity activity;
	
	CommentDetailWebViewClient(CommentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
		if (activity.waitingPopup.getParent() != null) {
			activity.getWindowManager().removeView(activity.waitingPopup);
		}
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return super.shouldOverrideUrlLoading(view, url);
	}

}
