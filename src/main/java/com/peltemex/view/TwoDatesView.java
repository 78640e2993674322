/*
 * Compound view that shows a date range as two month-over-day label columns separated by a dash.
 * The constructor builds and styles the child layouts and starts with the current time and the
 * same time tomorrow. setDates stores both times in milliseconds and rewrites the four labels, and
 * the getters return the stored values.
 */
package com.peltemex.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltemex.hotelpro.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TwoDatesView extends LinearLayout {
	private TextView startMonthText;
	private TextView startDayText;
	private TextView endMonthText;
	private TextView endDayText;

	private long startMillis;
	private long endMillis;

	public TwoDatesView(Context context) {
		this(context, null);
	}

	public TwoDatesView(final Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setOrientation(LinearLayout.HORIZONTAL);
		this.setGravity(Gravity.CENTER);

		startMonthText = new TextView(context);
		startDayText = new TextView(context);

		endMonthText = new TextView(context);
		endDayText = new TextView(context);

		// Three vertical columns sit side by side: start date, separator, end date.
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		layout.addView(startMonthText, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		layout.addView(startDayText, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		this.addView(layout);

		LinearLayout deco = new LinearLayout(context);
		deco.setOrientation(LinearLayout.VERTICAL);
		deco.setGravity(Gravity.CENTER);

		// This blank first line is sized like the month text (7sp below), so the dash sits level
		// with the day numbers.
		TextView textView = new TextView(context);
		textView.setText("   ");
		TextView textViewTwo = new TextView(context);
		textViewTwo.setTextColor(0xFFFFFFFF);
		textViewTwo.setText(" - ");
		deco.addView(textView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		deco.addView(textViewTwo, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		this.addView(deco);

		// The variable is reused for the end-date column; the separator column was already added.
		deco = new LinearLayout(context);
		deco.setOrientation(LinearLayout.VERTICAL);
		deco.setGravity(Gravity.CENTER);
		deco.addView(endMonthText, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);

		deco.addView(endDayText, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		this.addView(deco);

		Calendar calendar = Calendar.getInstance();
		startMillis = calendar.getTimeInMillis();
		// Calendar.add rolls over month and year ends, so 31 December becomes 1 January.
		calendar.add(Calendar.DAY_OF_MONTH, 1);
		endMillis = calendar.getTimeInMillis();

		// This runs only after all four labels exist, because setDates writes to them.
		setDates(startMillis, endMillis);

		// density converts dp to pixels: 2dp is 3 pixels at density 1.5, and at 1.33 the cast
		// truncates 2.66 to 2.
		final float scale = context.getResources().getDisplayMetrics().density;
		this.setPadding((int) (2 * scale), (int) (2 * scale),
				(int) (2 * scale), 0);

		startMonthText.setPadding((int) (2 * scale), 0, (int) (2 * scale), 0);
		endMonthText.setPadding((int) (2 * scale), 0, (int) (2 * scale), 0);
		startMonthText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7);
		endMonthText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7);

		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7);
		startDayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		endDayText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		textViewTwo.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

		startDayText.setTypeface(Typeface.DEFAULT_BOLD);
		// The shadow has a near-zero radius and a 1.5-pixel downward offset. A radius of exactly 0
		// would remove the shadow layer.
		startDayText.getPaint().setShadowLayer(0.0001F, 0.0F, 1.5F, 0x99000000);

		endDayText.setTypeface(Typeface.DEFAULT_BOLD);
		endDayText.getPaint().setShadowLayer(0.0001F, 0.0F, 1.5F, 0x99000000);
		startDayText.setLineSpacing(0.0F, 0.8F);
		endDayText.setLineSpacing(0.0F, 0.8F);
		textViewTwo.setLineSpacing(0.0F, 0.8F);

		startMonthText.setMaxLines(1);
		endMonthText.setMaxLines(1);
		startDayText.setMaxLines(1);
		endDayText.setMaxLines(1);

		startMonthText.setTextColor(0xFF657E90);
		endMonthText.setTextColor(0xFF657E90);
		startDayText.setTextColor(0xFFFFFFFF);
		endDayText.setTextColor(0xFFFFFFFF);

		startMonthText.setBackgroundResource(R.drawable.round_corner_light_gray_shape);
		endMonthText.setBackgroundResource(R.drawable.round_corner_light_gray_shape );
	}

	public final long getStartMillis() {
		return startMillis;
	}

	/**
	 * Accepts any two times in either order. The labels are formatted in the default time zone and
	 * locale, because SimpleDateFormat is created without arguments.
	 */
	public final void setDates(long start, long end) {
		this.startMillis = start;
		this.endMillis = end;

		SimpleDateFormat format = new SimpleDateFormat();
		// Gives a two-digit month followed by the non-letter character, which the pattern treats
		// as a literal.
		format.applyPattern("MM月");
		startMonthText.setText(format.format(startMillis));
		endMonthText.setText(format.format(endMillis));

		// Gives the two-digit day of month, such as 05.
		format.applyPattern("dd");
		startDayText.setText(format.format(startMillis));
		endDayText.setText(format.format(endMillis));
	}

	public final long getEndMillis() {
		return endMillis;
	}
}
