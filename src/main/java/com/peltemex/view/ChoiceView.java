/*
 * A horizontal row of image buttons: the selected index shows its selected icon and every other
 * button shows its unselected icon. setIcons must run before select, because select reads the
 * buttons array that setIcons creates. setIcons rebuilds all buttons and marks index 0 selected.
 */
package com.peltemex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.peltemex.hotelpro.R;

public class ChoiceView extends LinearLayout {
	private int[] selectedIcons;
	private int[] unselectedIcons;
	private int selected = -1;
	private Context context;
	private ImageButton[] buttons;
	
	public ChoiceView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}
	
	public final void select(int index) {
		// The bounds checks let -1 or an out-of-range index clear the old highlight without
		// highlighting anything new; the index is stored anyway.
		if (this.selected>=0 && this.selected<this.buttons.length) {
			this.buttons[this.selected].setImageResource(this.unselectedIcons[this.selected]);
		}
		if (index>=0 && index<this.buttons.length) {
			this.buttons[index].setImageResource(this.selectedIcons[index]);
		}
		this.selected = index;
	}
	
	public final void setIcons(int[] selected, int[] unselected) {
		this.selectedIcons = selected;
		this.unselectedIcons = unselected;
		
		removeAllViewsInLayout();;
		// Both conversions are of 0 dp, so width is 0 and the buttons fall back to WRAP_CONTENT
		// with no side margins.
		int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, 
				context.getResources().getDisplayMetrics());
		int paddingWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, 
				context.getResources().getDisplayMetrics());
		this.setOrientation(LinearLayout.HORIZONTAL);
		LayoutParams mLayoutParam = new LayoutParams(width>0?width:LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		mLayoutParam.setMargins(paddingWidth, 0, paddingWidth, 0);
		
		this.selected = 0;
		buttons = new ImageButton[selected.length];
		// unselected is indexed with the same i, so it must be at least as long as selected.
		for (int i=0; i<selected.length; i++) {
			buttons[i] = new ImageButton(context);
			if (this.selected == i) {
				buttons[i].setImageResource(selected[i]);
			} else {
				buttons[i].setImageResource(unselected[i]);
			}
			this.addView(buttons[i], mLayoutParam);
			buttons[i].setBackgroundResource(R.drawable.transparent_shape);
			buttons[i].setId(i + 1);
		}
	}
}
