/*
 * Map callback that runs only while the map is visible and a map helper exists. It points the
 * arrow view toward the selected hotel, or clears and hides the arrow when HotelMapUtil returns
 * -1.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;

import com.peltemex.hotelpro.util.HotelMapUtil;
import com.ellaza.android.maps.ai;

final class MapRefreshListener implements ai {

	final HotelsActivity activity;

	MapRefreshListener(HotelsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void a() {
		if (activity.mapHelper != null && activity.mapView.getVisibility() == View.VISIBLE) {
			// 50 is scaled by the activity's density and truncated; for example, a density of 1.5
			// gives 75.
			int distance = (int) (50.0F * activity.density);
			int arrow = HotelMapUtil.computeArrowDirection(activity, activity.mapView, activity.mapHelper.getSelectedHotel(),
					distance);
			if (arrow == -1) {
				activity.arrowView.clearAnimation();
				activity.arrowView.setVisibility(View.INVISIBLE);
			} else {
				activity.arrowView.setVisibility(View.VISIBLE);
				activity.arrowView.setRotationAngle(arrow);
			}
		}
	}

}
