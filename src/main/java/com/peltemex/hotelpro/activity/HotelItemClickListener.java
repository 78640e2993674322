/*
 * Handles a tap in the search suggestion list. Row 0 searches around the last known location, and
 * later rows search by their suggestion text. In both cases the search panel is then closed by
 * clicking the cancel button.
 */
package com.peltemex.hotelpro.activity;

import android.location.Location;
import android.view.View;
import android.widget.AdapterView;

import com.ellaza.android.maps.s;

final class HotelItemClickListener implements AdapterView.OnItemClickListener {

	final HotelsActivity activity;

	HotelItemClickListener(HotelsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position > 0) {
			// Rows are shifted by one because row 0 is the location entry, so row 3 reads
			// autoAdapter.items index 2. The key type is also shifted, so selection 0 is sent as
			// 1.
			activity.searchTask = new SearchHotelsTask(activity, 360.0, 360.0, null, false, null,
					(String) activity.autoAdapter.items.get(position - 1), false,
					activity.keyTypeChoices.getSelectedIndex() + 1, null);
			activity.searchTask.execute();
		} else {
			Location location = activity.app.getLastLocation();
			// Coordinates are scaled by one million and truncated for the map point; for example,
			// latitude 31.2304 becomes 31230400.
			s mt = new s((int) (location.getLatitude() * 1e6), (int) (location.getLongitude() * 1e6));
			activity.locationOverlay.setLocation(mt);
			activity.mapView.b().animateTo(mt);
			activity.mapView.b().setZoomLevel(10);
			activity.searchTask = new SearchHotelsTask(activity, location.getLatitude(), location.getLongitude(), null,
					false, null, null, false, activity.keyTypeChoices.getSelectedIndex() + 1, null);
			activity.searchTask.execute();
		}
		activity.cancelButton.performClick();
	}

}
