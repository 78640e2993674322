/*
 * One-shot layout listener that sets the title's top margin from the image's top and the title's
 * measured height, after layout has given both views real sizes and positions.
 */
package com.peltemex.hotelpro.activity;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

final class ImageMarginListener implements ViewTreeObserver.OnGlobalLayoutListener {

	private final TextView titleView;

	private final ImageView imageView;

	final HotelOrderDetailActivity activity;

	ImageMarginListener(HotelOrderDetailActivity activity, TextView titleView, ImageView imageView) {
		this.activity = activity;
		this.titleView = titleView;
		this.imageView = imageView;
	}

	@Override
	public final void onGlobalLayout() {
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
		// The margin is imageTop minus titleHeight plus 8; for example, an image top of 120 and a
		// title height of 40 give 88.
		params.setMargins(0, imageView.getTop() - titleView.getMeasuredHeight() + 8, 0, 0);
		// The listener removes itself so that this runs only on the first layout pass.
		imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

}
