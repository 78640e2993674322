/*
 * Scrolls the city list to the group picked in the index view, passing the index position through
 * unchanged as the group position.
 */
package com.peltemex.hotelpro.activity;

import com.peltemex.view.IndexSelectListener;

final class CityIndexListener implements IndexSelectListener {
	final CityListActivity activity;

	CityIndexListener(CityListActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onIndexSelected(int groupPosition) {
		activity.cityListView.setSelectedGroup(groupPosition);
	}

}
