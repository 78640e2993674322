/*
 * Turns a dragged range into the SelectDatesView's start and end, clamped to today onward and to
 * at most fifteen days. It then tells the range listener and redraws every page.
 */
package com.peltemex.view.dates;

import java.util.Calendar;

final class RangeSelectListener implements DateRangeListener{
	final MonthAdapter owner;
	
	RangeSelectListener(MonthAdapter owner){
		this.owner = owner;
	}
	
	@Override
	public final void onDatesSelected(FlagDate from, FlagDate to) {
		Calendar today = Calendar.getInstance();
		Calendar source = Calendar.getInstance();
		
		source.setTime(from);
		source.add(Calendar.DATE, 1);
		// A from day counts as past when that day plus one is already before now; in that case the
		// start becomes now itself, and the end likewise is pushed to at least this moment
		// tomorrow.
		if(source.before(today)){
			owner.owner.startDate = today.getTime();
		}else{
			owner.owner.startDate = from;
		}
		
		today.add(Calendar.DATE, 1);
		
		source.setTime(to);
		source.add(Calendar.DATE, 1);
		if(source.before(today)){
			owner.owner.endDate = today.getTime();
		}else{
			owner.owner.endDate = to;
		}
		
		//最多订15天
		today.setTime(owner.owner.startDate);
		// E.g. a start on day 3 and an end on day 25 leave an end on day 18.
		today.add(Calendar.DATE, 15);
		source.setTime(owner.owner.endDate);
		if(source.after(today)){
			owner.owner.endDate = today.getTime();
		}
		
		if(owner.owner.rangeListener != null){
			owner.owner.rangeListener.onRangeChanged(owner.owner.startDate, owner.owner.endDate);
		}
		
		owner.owner.monthAdapter.notifyDataSetChanged();
	}

}
