/*
 * Responds to a group collapsing by expanding the same group position again in the city list view.
 */
package com.peltemex.hotelpro.activity;

import android.widget.ExpandableListView;

final class CityGroupCollapseListener implements ExpandableListView.OnGroupCollapseListener {
	final CityListActivity activity;

	CityGroupCollapseListener(CityListActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onGroupCollapse(int groupPosition) {
		activity.cityListView.expandGroup(groupPosition); // 禁止收缩cityListView
	}
}
