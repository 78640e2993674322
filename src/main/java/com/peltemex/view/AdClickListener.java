/*
 * Opens the action string of the view's current ad as a URI in whatever activity handles
 * ACTION_VIEW, and does nothing when there is no ad or the action is null or empty.
 */
package com.peltemex.view;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * A tap on the banner opens the ad's action, a web address.
 */
final class AdClickListener implements View.OnClickListener {
	final AdView adView;

	AdClickListener(AdView adView) {
		this.adView = adView;
	}

	@Override
	public final void onClick(View view) {
		if (adView.ad != null && adView.ad.getAction() != null && adView.ad.getAction().length() > 0) {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adView.ad.getAction()));
			// NEW_TASK lets the start work when the view's context is not an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			adView.context.startActivity(intent);
		}
	}
}
