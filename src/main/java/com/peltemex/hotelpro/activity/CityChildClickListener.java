/*
 * Stores the tapped city from the grouped list in the app preferences as id, name, latitude and
 * longitude strings, then returns RESULT_OK and closes the picker.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ExpandableListView;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.City;

final class CityChildClickListener implements ExpandableListView.OnChildClickListener {
	final CityListActivity activity;

	CityChildClickListener(CityListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long childId) {
		// Group and child positions index straight into the adapter's groups, so they must match
		// the list the adapter currently shows.
		City city = activity.cityAdapter.groups.get(groupPosition).getCities().get(childPosition);
		SharedPreferences.Editor editor = activity.app.getPreferences().edit();
		editor.putString("SELECT_CITY_ID", city.getCityId());
		editor.putString("SELECT_CITY_NAME", city.getCityName());
		// Coordinates are concatenated with an empty string because the editor only receives them
		// through putString.
		editor.putString("SELECT_CITY_LAT", city.getLatitude() + "");
		editor.putString("SELECT_CITY_LON", city.getLongitude() + "");
		editor.commit();
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
		return false;
	}
}
