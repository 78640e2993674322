/*
 * Supplies an expandable list of cities grouped under headings, with each group and each child
 * drawn as a CityListItemView. The groups list starts empty and is package-visible, so nothing
 * shows until entries are added to it and the list is refreshed. The saved city name is read once
 * in the constructor, and the child whose name equals it gets a check icon. Ids are plain
 * positions, which is why stable ids are reported as false.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.types.City;
import com.peltemex.hotelpro.api.types.CityGroup;

import java.util.ArrayList;
import java.util.List;

final class CityGroupAdapter extends BaseExpandableListAdapter {
	
	final CityListActivity activity;
	
	private Context context;
	
	List<CityGroup> groups;
	
	private String selectedCityName = null;
	
	public CityGroupAdapter(CityListActivity activity, Context context) {
		this.activity = activity;
		this.context = context;
		this.groups = new ArrayList<CityGroup>();
		
		// Falls back to the default_city_name string when no city has been saved under
		// SELECT_CITY_NAME.
		this.selectedCityName = activity.app.getPreferences().getString("SELECT_CITY_NAME", activity.getResources().getString(R.string.default_city_name));
	}

	@Override
	public final Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getCities().get(childPosition);
	}

	@Override
	public final long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// A new row is built only when the list offers no recycled one to reuse.
		if(convertView == null) {
			convertView = new CityListItemView(activity, context, false);
		}
		CityListItemView view = (CityListItemView) convertView;
		// The right padding is seven times the base, which leaves room for the check icon: a 12 px
		// base gives 84 px.
		view.setPadding(view.padding,view.padding,view.padding * 7,view.padding);
		
		City city = (City) groups.get(groupPosition).getCities().get(childPosition);
		view.titleView.setText(city.getCityName());
		
		// The else branch clears the icon as well, because a recycled row may still show the check
		// from the city it held before.
		if(selectedCityName != null && selectedCityName.equals(city.getCityName())) {
			view.checkIcon.setBackgroundResource(R.drawable.hook);
		}else {
			view.checkIcon.setBackgroundDrawable(null);
		}
		
		return view;
	}

	@Override
	public final int getChildrenCount(int groupPosition) {
		return groups.get(groupPosition).getCities().size();
	}

	@Override
	public final Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public final int getGroupCount() {
		return groups.size();
	}

	@Override
	public final long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if(convertView == null) {
			convertView = new CityListItemView(activity, context, true);
		}
		CityListItemView view = (CityListItemView) convertView;
		view.setPadding(view.padding,view.padding, view.padding * 7, view.padding);
		view.titleView.setText(groups.get(groupPosition).getGroup());
		
		return view;
	}

	@Override
	public final boolean hasStableIds() {
		return false;
	}

	@Override
	public final boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
