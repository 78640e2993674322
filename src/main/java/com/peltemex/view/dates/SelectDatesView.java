/*
 * A date-range picker: a header with a month title, arrows and a weekday row, above a pager of
 * month grids. setRange stores the start and end and builds thirteen pages of 42 days: today's
 * month, then the next twelve. Within each page it flags the days from today onward that fall in
 * that page's month. A drag in any grid goes through RangeSelectListener, which rewrites startDate
 * and endDate and redraws the pages.
 */
package com.peltemex.view.dates;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltemex.hotelpro.R;
import com.peltemex.view.PagesView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SelectDatesView extends LinearLayout {
	private Context context;
	
	PagesView pagesView;
	MonthAdapter monthAdapter;
	/**
	 * Current range ends, read by DayAdapter when it styles cells; setRange must set both before
	 * any cell is bound.
	 */
	Date startDate;
	Date endDate;
	
	RangeChangeListener rangeListener;
	
	public SelectDatesView(Context context, AttributeSet attrs){
		super(context, attrs);
		this.context = context;
		
		setOrientation(VERTICAL);
		
		RelativeLayout titleLayout = new RelativeLayout(context);
		int h = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, context.getResources().getDisplayMetrics());
		Button prevMonth = new Button(context);
		prevMonth.setBackgroundResource(R.drawable.triangle_left_light_gray);
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(h, h);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		lp.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		titleLayout.addView(prevMonth, lp);
		prevMonth.setOnClickListener(new PrevMonthListener(this));
		
		Button nextMonth = new Button(context);
		nextMonth.setBackgroundResource(R.drawable.triangle_right);
		lp = new RelativeLayout.LayoutParams(h, h);
		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		lp.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		titleLayout.addView(nextMonth, lp);
		nextMonth.setOnClickListener(new NextMonthListener(this));
		
		TextView title = new TextView(context);
		SimpleDateFormat titleFormat = new SimpleDateFormat("yyyy年MM月");
		title.setTextColor(0xFF555555);
		title.setTypeface(Typeface.DEFAULT_BOLD);
		title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
		titleLayout.addView(title, lp);
		title.setText(titleFormat.format(System.currentTimeMillis()));
		
		LinearLayout weekLayout = new LinearLayout(context);
		weekLayout.setOrientation(HORIZONTAL);
		// Column labels in the grid's order, which setRange starts at Sunday.
		String[] titles = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
		for(int i = 0; i < 7; i++){
			TextView dayTitle = new TextView(context);
			// Weight 1 on each label splits the row into seven equal columns.
			LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
			dayTitle.setLayoutParams(llp);
			dayTitle.setText(titles[i]);
			dayTitle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
			dayTitle.setTextColor(0xFF555555);
			dayTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			weekLayout.addView(dayTitle, llp);
		}
		
		LinearLayout header = new LinearLayout(context);
		header.setBackgroundResource(R.drawable.white_gradient_opaque);
		header.setOrientation(VERTICAL);
		header.addView(titleLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		header.addView(weekLayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		int height = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, context.getResources().getDisplayMetrics());
		header.setGravity(Gravity.CENTER_VERTICAL);
		addView(header, LayoutParams.MATCH_PARENT, height);
		
		pagesView = new PagesView(context, null);
		pagesView.disableInterception();
		
		addView(pagesView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		monthAdapter = new MonthAdapter(this, this.context);
		pagesView.setAdapter(monthAdapter);
		pagesView.setOnPageChangeListener(new PageTitleListener(this, title, titleFormat, prevMonth, nextMonth));
	}
	
	public final Date getEndDate() {
		return endDate;
	}

	public final Date getStartDate() {
		return startDate;
	}

	public final void setRange(long min, long max){
		startDate = new Date(min);
		endDate = new Date(max);
		
		DatedArrayList<DatedArrayList<FlagDate>> months = new DatedArrayList<DatedArrayList<FlagDate>>();
		Calendar calendar = Calendar.getInstance();
		
		Date today = calendar.getTime();
		
		Calendar dest = Calendar.getInstance();
		Date time;
		
		//今天所在的这个月
		DatedArrayList<FlagDate> thisMonth = new DatedArrayList<FlagDate>();
		thisMonth.setDate(today);
		// Backs up DAY_OF_WEEK − 1 days to the Sunday of today's week, e.g. a Wednesday (4) moves
		// back 3. The first page starts there, not at the month's first day.
		calendar.add(Calendar.DATE, -(calendar.get(Calendar.DAY_OF_WEEK) - 1));
		// Six rows of seven days; every day keeps the current time of day.
		for(int d = 0; d < 42; d++, calendar.add(Calendar.DATE, 1)){
			dest.setTime(today);
			// True for today or any later day; earlier days, holding the same time of day, fall
			// before now.
			boolean visiable = calendar.get(Calendar.YEAR) == dest.get(Calendar.YEAR) && 
					calendar.get(Calendar.MONTH) == dest.get(Calendar.MONTH) && 
					calendar.get(Calendar.DAY_OF_MONTH) == dest.get(Calendar.DAY_OF_MONTH) ? true : calendar.after(dest);
			
			boolean isMon = calendar.get(Calendar.YEAR) == dest.get(Calendar.YEAR) && 
					calendar.get(Calendar.MONTH) == dest.get(Calendar.MONTH) ? true : false;
			
			FlagDate date = new FlagDate(calendar.getTime());
			// Only days from today to the end of today's month get the flag.
			date.setVisiable(visiable && isMon);
			thisMonth.add(date);
		}
		months.add(thisMonth);
		
		//接下来12个月
		// start from the month right after today's month
		calendar.setTime(today);
		calendar.add(Calendar.MONTH, 1);
		for(int i = 0; i < 12; i++){
			// Snaps to the first of the month, keeping the time of day. Each page spans 42 days
			// from at most six days before the first, so the loop below always ends inside the
			// next month, and this steps exactly one month per turn.
			calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
			DatedArrayList<FlagDate> month = new DatedArrayList<FlagDate>();
			time = calendar.getTime(); 
			int dow = calendar.get(Calendar.DAY_OF_WEEK) - 1;
			// A month starting on Sunday gets 7 instead of 0, so its grid opens with a full week
			// of the month before. E.g. a first falling on Tuesday (3) gives 2, and the grid
			// starts at day −1, the Sunday before.
			if (dow == 0) 
				dow = 7;
			month.setDate(time);
			// A day of zero or less rolls back into the previous month under the lenient calendar.
			calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1 - dow);
			for(int d = 0; d < 42; d++, calendar.add(Calendar.DATE, 1)){
				dest.setTime(today);
				boolean visiable = calendar.get(Calendar.YEAR) == dest.get(Calendar.YEAR) && 
						calendar.get(Calendar.MONTH) == dest.get(Calendar.MONTH) && 
						calendar.get(Calendar.DAY_OF_MONTH) == dest.get(Calendar.DAY_OF_MONTH) ? true : calendar.after(dest);
				
				// Month membership is tested against this page's first day, not today.
				dest.setTime(time);
				boolean isMon = calendar.get(Calendar.YEAR) == dest.get(Calendar.YEAR) && 
						calendar.get(Calendar.MONTH) == dest.get(Calendar.MONTH) ? true : false;
				
				FlagDate date = new FlagDate(calendar.getTime());
				date.setVisiable(visiable && isMon);
				month.add(date);
			}
			months.add(month);
		}
		// setMonths copies the list into the adapter, and the notify makes the pager rebind its
		// pages.
		monthAdapter.setMonths(months);
		monthAdapter.notifyDataSetChanged();
	}
	
	public final void setRangeListener(RangeChangeListener rangeListener) {
		this.rangeListener = rangeListener;
	}
}
