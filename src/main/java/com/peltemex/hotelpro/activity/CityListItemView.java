/*
 * Builds one horizontal row with a title on the left and a check icon on the right, styled either
 * as a group heading or as a pressable city entry; the adapters then set its padding, text and
 * icon.
 */
package com.peltemex.hotelpro.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltemex.hotelpro.R;

final class CityListItemView extends LinearLayout {
	
	final CityListActivity activity;
	
	TextView titleView;
	
	ImageView checkIcon;
	
	int padding;

	@SuppressWarnings("deprecation")
	public CityListItemView(CityListActivity activity, Context context, boolean group) {
		super(context);
		
		this.activity = activity;
		
		this.setOrientation(HORIZONTAL);
		this.setGravity(Gravity.CENTER_VERTICAL);
		DisplayMetrics dm = this.getResources().getDisplayMetrics();
		// The base padding is 6 dp in pixels, truncated by the cast, e.g. 12 px at density 2.0.
		padding = (int) (6.0F * dm.density);

		titleView = new TextView(context);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		// A weight of 1 lets the title take the spare width, so the icon sits at the far right.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		this.addView(titleView,layoutParams);
		
		this.checkIcon = new ImageView(context);
		this.addView(checkIcon);
		
		if(group) {
			titleView.setTextColor(this.getResources().getColor(R.color.light_blue_green));
		} else {
			// ColorStateList takes the first state set that matches, so the empty set must come
			// last to act as the default for rows that are not pressed, focused or selected.
			int[][] states = { { android.R.attr.state_pressed }, { android.R.attr.state_focused },
					{ android.R.attr.state_selected }, { } };
			int[] colors = { -1, -1, -1, this.getResources().getColor(R.color.gray_blue) };
			ColorStateList colorList = new ColorStateList(states, colors);
			titleView.setTextColor(colorList);
			this.setBackgroundResource(R.drawable.lv_press_blue_selector);
		}
	}

}
