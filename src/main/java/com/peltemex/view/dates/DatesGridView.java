/*
 * A seven-column grid that shows one month page of days, where a drag picks a range. On press it
 * resets every cell, then forwards press and move events to all cells so each can mark itself. On
 * release it turns the first and last marked cells into a from/to pair for its listener. setup
 * must run before cells are built, since DayAdapter reads cellWidth, the colors and selectView
 * from here.
 */
package com.peltemex.view.dates;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import com.peltemex.hotelpro.R;

import java.util.Calendar;

public class DatesGridView extends GridView {
	private DayAdapter adapter;
	private DateRangeListener selectionListener;
	private Context context;
	
	/**
	 * Width of one day cell: the shorter display side divided by 7, e.g. a 720 by 1280 display
	 * gives 102.
	 */
	int cellWidth;
	int dayColor;
	int otherMonthColor;
	int selectedBackground;
	
	SelectDatesView selectView;
	
	public DatesGridView(Context context, AttributeSet attrs){
		super(context, attrs);
		
		this.context = context;
		setVerticalScrollBarEnabled(false);
		setSelector(R.drawable.transparent_shape);
		setBackgroundResource(R.drawable.calendar_grid);
		adapter = new DayAdapter(this, context);
		setAdapter(adapter);
	}
	
	public final void setDates(DatedArrayList<FlagDate> dates){
		adapter.setDates(dates);
		adapter.notifyDataSetChanged();
	}
	
	public final void setup(SelectDatesView selectView){
		setNumColumns(7);
		dayColor = 0xFF384858;
		otherMonthColor = 0xFFB7B7BF;
		selectedBackground = R.drawable.calendar_item_selected;
		this.selectView = selectView;
		Display display = ((Activity)context).getWindowManager().getDefaultDisplay();
		int w = display.getWidth();
		int h = display.getHeight();
		if(w > h) cellWidth = h / 7;
		else cellWidth = w / 7;
	}
	
	public final void setSelectionListener(DateRangeListener selectionListener){
		this.selectionListener = selectionListener;
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent motion){
		boolean ret = false;
		
		// A new press clears every mark, color and note left by the last drag or by the adapter
		// before any cell sees the event.
		if(motion.getAction() == MotionEvent.ACTION_DOWN){
			int count = getChildCount();
			for(int i = 0; i < count; i++){
				DateCell child = (DateCell)getChildAt(i);
				child.setBackgroundDrawable(null);
				child.selected = false;
				if(child.date.isVisiable()){
					child.dayText.setTextColor(dayColor);
				}else{
					child.dayText.setTextColor(otherMonthColor);
				}
				child.noteText.setVisibility(View.GONE);
				
				child.dispatchTouchEvent(motion);
			}
		}else if(motion.getAction() == MotionEvent.ACTION_MOVE){
			int count = getChildCount();
			for(int i = 0; i < count; i++){
				DateCell child = (DateCell)getChildAt(i);
				child.dispatchTouchEvent(motion);
			}
		}else if(motion.getAction() == MotionEvent.ACTION_UP){
			int count = getChildCount();
			
			// If no cell is marked, no range is handed on.
			int startind = -1;
			for(int i = 0; i < count; i++){
				if(((DateCell)getChildAt(i)).selected){
					startind = i;
					break;
				}
			}
			if(startind < 0){
				return true;
			}
			
			int endind = 0;
			for(int i = count - 1; i >= 0; i--){
				if(((DateCell)getChildAt(i)).selected){
					endind = i;
					break;
				}
			}
			
			// The range runs from the first to the last marked cell by index, so cells between
			// them count even if untouched. E.g. marked cells 10 and 13 give from plus 3 days; a
			// single marked cell gives from plus 1 day.
			FlagDate fromDate = adapter.dates.get(startind);
			Calendar calendar = Calendar.getInstance();
			calendar.setTime(fromDate);
			
			int diff = endind - startind;
			if(diff == 0){
				diff = 1;
			}
			
			calendar.add(Calendar.DATE, diff);
			
			FlagDate toDate = new FlagDate(calendar.getTime());
			
			if(selectionListener != null){
				selectionListener.onDatesSelected(fromDate, toDate);
			}
			
			ret = true;
		}
		
		return ret;
	}
}
