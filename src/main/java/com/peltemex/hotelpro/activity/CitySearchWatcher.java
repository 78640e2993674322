/*
 * Filters every city in the grouped adapter against the trimmed search text and shows matches in
 * the search list, hiding that list when the text is empty or nothing matches.
 */
package com.peltemex.hotelpro.activity;

import android.text.Editable;
import android.view.View;

import com.peltemex.hotelpro.api.types.City;
import com.peltemex.view.SimpleTextWatcher;

import java.util.ArrayList;
import java.util.List;

final class CitySearchWatcher extends SimpleTextWatcher {
	final CityListActivity activity;

	CitySearchWatcher(CityListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		String str = editable.toString().trim();
		if (!str.equals("")) {
			List<City> serachCityList = new ArrayList<City>();

			for (int i = 0; i < activity.cityAdapter.groups.size(); i++)
				for (int j = 0; j < activity.cityAdapter.groups.get(i).getCities().size(); j++) {
					City tmpCity = activity.cityAdapter.groups.get(i).getCities().get(j);
					// A city matches if its name contains the text as typed or its pinyin starts
					// with it ignoring case, e.g. "BEI" matches pinyin "beijing"; cities already
					// collected, per List.contains, are not added again.
					if ((tmpCity.getCityName() != null && tmpCity.getCityName().contains(str)) && !serachCityList.contains(tmpCity)) {
						serachCityList.add(tmpCity);
					} else if ((tmpCity.getPinyin() != null && tmpCity.getPinyin().toLowerCase().startsWith(str.toLowerCase())) && !serachCityList.contains(tmpCity)) {
						serachCityList.add(tmpCity);
					}
				}

			if (serachCityList.size() > 0) {
				// When nothing matches, the search adapter keeps its earlier results and only the
				// list's visibility changes.
				activity.searchAdapter.cities.clear();
				activity.searchAdapter.cities.addAll(serachCityList);
				activity.searchAdapter.notifyDataSetChanged();
				activity.searchListView.setVisibility(View.VISIBLE);
			} else {
				activity.searchListView.setVisibility(View.GONE);
			}
		} else {
			activity.searchListView.setVisibility(View.GONE);
		}
	}

}
