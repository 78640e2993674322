/*
 * A single day cell: a bold day number above a small note line that starts hidden. While a drag is
 * in progress, the grid hands each cell the raw touch event. A cell marks itself selected, with
 * the shared selected background and white text, when the point falls inside its bounds.
 */
package com.peltemex.view.dates;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class DateCell extends LinearLayout{
	boolean selected;
	FlagDate date;
	
	TextView dayText;
	TextView noteText;
	
	final DatesGridView owner;
	
	public DateCell(DatesGridView owner, Context context){
		super(context);
		
		this.owner = owner;
		
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		
		dayText = new TextView(context);
		dayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
		dayText.setTypeface(Typeface.DEFAULT_BOLD);
		dayText.setLineSpacing(0, 0.8f);
		addView(dayText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		noteText = new TextView(context);
		noteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		addView(noteText, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		noteText.setVisibility(View.GONE);
	}
	
	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// The grid passes its own event unshifted, so the point is in grid coordinates, the same
		// space as getLeft/getRight. Cells are only ever marked here; the grid clears them on each
		// new press.
		if(event.getX() > getLeft() && event.getX() < getRight() && event.getY() > getTop() && event.getY() < getBottom()){
			setBackgroundResource(owner.selectedBackground);
			dayText.setTextColor(0xFFFFFFFF);
			selected = true;
		}
		return true;
	}
}
