/*
 * Runs when a hotel page is bound. It makes the page's picture frame the scrollable part, records
 * the index and starts a preload around that index if the hotel has no details yet. Each new task
 * replaces activity.loadTask, so a cancel reaches only the latest one.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.api.types.Hotel;
import com.peltemex.view.ViewIndexCallback;

final class HotelDetailsItemListener implements ViewIndexCallback {

	final HotelDetailsActivity activity;
	
	HotelDetailsItemListener(HotelDetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageBound(View v, int index) {
		HotelDetailsPageView page = (HotelDetailsPageView) v;
		activity.pagesView.setScrollPart(page.picFrame);
		activity.currentIndex = index;
		Hotel h = (Hotel) activity.pagerAdapter.hotels.get(index);
		// 如果已经load过不需要再load
		if (!h.isDetail()) {
			activity.loadTask = new HotelDetailsPreloadTask(activity,
					activity.pagerAdapter.hotels, index, false);
			activity.loadTask.execute();
		}
	}

}
