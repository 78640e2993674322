/*
 * Once layout has measured the views, sets the title's top margin so that its bottom edge meets
 * the anchor image's top, then unregisters itself so it runs only once.
 */
package com.peltemex.hotelpro.activity;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

final class GrouponOrderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final GrouponOrderDetailActivity activity;
	
	private final TextView titleView;
	
	private final ImageView anchorView;
	
	GrouponOrderLayoutListener(GrouponOrderDetailActivity activity, TextView tv, ImageView imgView) {
		this.activity = activity;
		titleView = tv;
		anchorView = imgView;
	}

	@Override
	public final void onGlobalLayout() {
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) titleView.getLayoutParams();
		// Example: an anchor top of 200 px and a title height of 40 px give a top margin of 160
		// px.
		params.setMargins(0, anchorView.getTop() - titleView.getMeasuredHeight(), 0, 0);
		// Removal goes through the anchor's observer, so the listener must have been added there.
		anchorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

}
