/*
 * Feeds a flat list of cities to a list view, one CityListItemView per city showing only its name,
 * and draws no check icon, unlike the grouped adapter. The cities list starts empty and is
 * package-visible.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.peltemex.hotelpro.api.types.City;

import java.util.ArrayList;
import java.util.List;

final class CityListAdapter extends BaseAdapter {
	
	final CityListActivity activity;
	
	private Context context;
	
	List<City> cities;
	
	public CityListAdapter(CityListActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		this.cities = new ArrayList<City>();
	}

	@Override
	public final int getCount() {
		return cities.size();
	}

	@Override
	public final Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A row is built only when no recycled one is passed in; each call then resets padding and
		// text, so a reused row shows the current city.
		if(convertView == null) {
			convertView = new CityListItemView(activity, context, false);
		}
		CityListItemView view = (CityListItemView) convertView;
		view.setPadding(view.padding,view.padding,view.padding * 7,view.padding);
		
		City city = cities.get(position);
		view.titleView.setText(city.getCityName());
		return view;
	}

}
