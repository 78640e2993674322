/*
 * Loads the ad content as a bitmap through the view's image loader. On success the bitmap becomes
 * the banner background, the ad is shown, and a delayed hide task may be posted on the view.
 */
package com.peltemex.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

final class AdViewShowRunnable implements Runnable {
	AdViewShowRunnable(AdView adView) {
		this.adView = adView;
	}

	final AdView adView;

	@Override
	public final void run() {
		Bitmap bitmap = this.adView.imageLoader.loadBitmap(this.adView.context,
				this.adView.content, 0);
		// With no bitmap, the view's visibility and background are left as they were.
		if (bitmap != null) {
			this.adView.bannerLayout.setBackgroundDrawable(new BitmapDrawable(
					bitmap));
			this.adView.setVisibility(View.VISIBLE);
			int i = this.adView.ad != null ? this.adView.ad.getControl() : 0;
			// Ads of type 2 hide themselves again after "control" seconds
			if ((this.adView.ad != null) && (this.adView.ad.getType() == 2)
					&& (i > 0)) {
				// For example, control 5 posts the hide 5000 ms later. A missing ad gives control
				// 0, so no hide is posted.
				this.adView.postDelayed(new AdViewHideDelayedRunnable(this),
						i * 1000);
			}
		}
	}
}
