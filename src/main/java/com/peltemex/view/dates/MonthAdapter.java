/*
 * Supplies the month pages to the pager, one DatesGridView per page of days. A new grid gets setup
 * and a RangeSelectListener before its days are set, so cell sizes and colors are ready. A
 * recycled grid only gets the new page's days.
 */
package com.peltemex.view.dates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

final class MonthAdapter extends BaseAdapter{
	private Context context;
	DatedArrayList<DatedArrayList<FlagDate>> months;
	
	final SelectDatesView owner;
	
	public MonthAdapter(SelectDatesView selectView, Context context){
		super();
		owner = selectView;
		
		this.context = context;
		months = new DatedArrayList<DatedArrayList<FlagDate>>();
	}
	
	/**
	 * Replaces the pages with a copy of the given list; null or empty leaves none.
	 */
	public final void setMonths(DatedArrayList<DatedArrayList<FlagDate>> months){
		this.months.clear();
		if(months != null && months.size() > 0){
			this.months.addAll(months);
		}
	}
	
	@Override
	public final int getCount() {
		return months.size();
	}

	@Override
	public final Object getItem(int index) {
		return months.get(index);
	}

	@Override
	public final long getItemId(int index) {
		return index;
	}

	@Override
	public final View getView(int index, View convertView, ViewGroup parent) {
		if(convertView == null){
			DatesGridView grid = new DatesGridView(context, null);
			convertView = grid;
			
			grid.setup(owner);
			grid.setSelectionListener(new RangeSelectListener(this));
		}
		
		DatesGridView grid = (DatesGridView)convertView;
		grid.setDates(months.get(index));
		
		return convertView;
	}

}
