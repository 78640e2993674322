/*
 * Stores the city tapped in the search results in the app preferences under the same four keys as
 * the grouped list, returns RESULT_OK and closes the picker with a slide back.
 */
package com.peltemex.hotelpro.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.City;

final class CityItemClickListener implements AdapterView.OnItemClickListener {
	final CityListActivity activity;

	CityItemClickListener(CityListActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes the search adapter's cities, which CitySearchWatcher fills from the
		// current filter text.
		City city = activity.searchAdapter.cities.get(position);
		SharedPreferences.Editor editor = activity.app.getPreferences().edit();
		editor.putString("SELECT_CITY_ID", city.getCityId());
		editor.putString("SELECT_CITY_NAME", city.getCityName());
		editor.putString("SELECT_CITY_LAT", city.getLatitude() + "");
		editor.putString("SELECT_CITY_LON", city.getLongitude() + "");
		editor.commit();
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		activity.overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
	}

}
