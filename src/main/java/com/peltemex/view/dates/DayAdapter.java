/*
 * Feeds one month page's days to the grid and styles each cell from the day's flag and from the
 * SelectDatesView's current start and end. getView recycles cells and sizes new ones from the
 * owner's cellWidth. It must run after setup and setRange, because it reads the owner's colors and
 * both range ends. The two calendars are reused by every call, and setTime overwrites them before
 * each read.
 */
package com.peltemex.view.dates;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

final class DayAdapter extends BaseAdapter {
	private Context context;
	DatedArrayList<FlagDate> dates;
	private SimpleDateFormat dayFormat;
	
	private Calendar calendar;
	private Calendar compareCalendar;
	
	final DatesGridView owner;
	
	public DayAdapter(DatesGridView owner, Context context){
		super();
		this.owner = owner;
		
		this.context = context;
		dates = new DatedArrayList<FlagDate>();
		dayFormat = new SimpleDateFormat("d");
		
		calendar = Calendar.getInstance();
		compareCalendar = Calendar.getInstance();
	}
	
	/**
	 * Copies the given days into the adapter's own list; null or empty leaves it empty. The caller
	 * must still call notifyDataSetChanged, as the grid's setDates does.
	 */
	public final void setDates(DatedArrayList<FlagDate> dates){
		if(dates != null && dates.size() > 0){
			this.dates.clear();
			this.dates.addAll(dates);
		}else{
			this.dates.clear();
		}
	}

	@Override
	public final int getCount() {
		return dates.size();
	}

	@Override
	public final Object getItem(int position) {
		return dates.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null){
			convertView = new DateCell(owner, context);
			// New cells are cellWidth + 2 wide and cellWidth high, e.g. 104 by 102 for a cell
			// width of 102.
			convertView.setLayoutParams(new AbsListView.LayoutParams(owner.cellWidth + 2, owner.cellWidth));
		}
		
		DateCell cell = (DateCell)convertView;
		FlagDate day = dates.get(position);
		cell.date = day;
		cell.dayText.setText(dayFormat.format(day));
		
		if(day.isVisiable()){
			cell.dayText.setTextColor(owner.dayColor);
		}else{
			cell.dayText.setTextColor(owner.otherMonthColor);
		}
		
		Date fromDate = owner.selectView.getStartDate();
		Date toDate = owner.selectView.getEndDate();
		
		calendar.setTime(day);
		compareCalendar.setTime(fromDate);
		
		// Matches by calendar day only, so the time of day on the stored start is ignored; the
		// start day gets the selected look and the start note.
		if(calendar.get(Calendar.YEAR) == compareCalendar.get(Calendar.YEAR) && 
				calendar.get(Calendar.MONTH) == compareCalendar.get(Calendar.MONTH) && 
				calendar.get(Calendar.DAY_OF_MONTH) == compareCalendar.get(Calendar.DAY_OF_MONTH)){
			cell.setBackgroundResource(owner.selectedBackground);
			cell.dayText.setTextColor(0xFFFFFFFF);
			
			cell.noteText.setText("入店");
			cell.noteText.setVisibility(View.VISIBLE);
		}else{
			compareCalendar.setTime(toDate);
			if(calendar.get(Calendar.YEAR) == compareCalendar.get(Calendar.YEAR) && 
					calendar.get(Calendar.MONTH) == compareCalendar.get(Calendar.MONTH) && 
					calendar.get(Calendar.DAY_OF_MONTH) == compareCalendar.get(Calendar.DAY_OF_MONTH)){
				cell.setBackgroundResource(owner.selectedBackground);
				cell.dayText.setTextColor(0xFFFFFFFF);
				
				cell.noteText.setText("离店");
				cell.noteText.setVisibility(View.VISIBLE);
			}else{
				// Days strictly between the two ends are compared as full instants, while the ends
				// themselves were matched by day above.
				if(day.after(fromDate) && day.before(toDate)){
					cell.setBackgroundResource(owner.selectedBackground);
					cell.dayText.setTextColor(0xFFFFFFFF);
				}else{
					cell.setBackgroundDrawable(null);
					cell.dayText.setTextColor(day.isVisiable() ? owner.dayColor : owner.otherMonthColor);
				}
				cell.noteText.setVisibility(View.GONE);
			}
		}
		
		return convertView;
	}

}
