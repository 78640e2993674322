/*
 * Updates the header when the pager binds a page. The title shows that page's stored date in the
 * given format, and the arrows turn gray at either end.
 */
package com.peltemex.view.dates;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peltemex.hotelpro.R;
import com.peltemex.view.ViewIndexCallback;

import java.text.SimpleDateFormat;
import java.util.Date;

final class PageTitleListener implements ViewIndexCallback{
	private final TextView title;
	private final SimpleDateFormat titleFormat;
	private final Button prevMonth;
	private final Button nextMonth;
	
	final SelectDatesView owner;
	
	PageTitleListener(SelectDatesView owner, TextView title, SimpleDateFormat titleFormat, Button prevMonth, Button nextMonth){
		this.owner = owner;
		
		this.title = title;
		this.titleFormat = titleFormat;
		this.prevMonth = prevMonth;
		this.nextMonth = nextMonth;
	}
	
	@Override
	public final void onPageBound(View parent, int index) {
		// The first page stores today's date and each later page stores the first of its month, as
		// set by setRange.
		Date firstDay = ((DatedArrayList)owner.monthAdapter.months.get(index)).getDate();
		title.setText(titleFormat.format(firstDay));
		// Index 0 is tested first, so with a single page only the left arrow changes.
		if(index == 0){
			prevMonth.setBackgroundResource(R.drawable.triangle_left_light_gray);
		}else if(index == owner.monthAdapter.getCount() - 1){
			nextMonth.setBackgroundResource(R.drawable.triangle_right_light_gray);
		}else{
			prevMonth.setBackgroundResource(R.drawable.triangle_left);
			nextMonth.setBackgroundResource(R.drawable.triangle_right);
		}
	}
}
