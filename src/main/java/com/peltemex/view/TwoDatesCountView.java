/*
 * Shows a stay between two instants: month, day of month and weekday for each end, plus the number
 * of nights. The constructor inflates the layout once and keeps its text views. setDates fills
 * them all, reading both instants through one Calendar in the default time zone.
 */
package com.peltemex.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltemex.hotelpro.R;

import java.util.Calendar;
import java.util.Locale;

public class TwoDatesCountView extends LinearLayout {
    private TextView startMonthText;
    private TextView endMonthText;
    private TextView startDateText;
    private TextView nightsText;
    private TextView endDateText;
    private TextView startWeekText;
    private TextView endWeekText;
    private long startMillis;
    private long endMillis;

    public TwoDatesCountView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater factory = LayoutInflater.from(context);
        // Inflated without a parent, then added at full width and wrapped height.
        final View countView = factory.inflate(R.layout.two_dates_count_view, null);
        this.addView(countView, LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

        this.nightsText = (TextView) countView.findViewById(R.id.daysNumTv);
        // Fill plus a 5 px stroke draws the nights count with heavier glyphs.
        this.nightsText.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        this.nightsText.getPaint().setStrokeWidth(5);
        this.startMonthText = (TextView) countView.findViewById(R.id.monthTva);
        this.endMonthText = (TextView) countView.findViewById(R.id.monthTvb);
        this.startDateText = (TextView) countView.findViewById(R.id.dateTva);
        this.endDateText = (TextView) countView.findViewById(R.id.dateTvb);
        this.startWeekText = (TextView) countView.findViewById(R.id.weekTva);
        this.endWeekText = (TextView) countView.findViewById(R.id.weekTvb);
    }

    /**
     * Maps DAY_OF_WEEK to a fixed short label; any other value returns null.
     */
    private static String weekdayName(final Calendar c) {
        final int weekDay = c.get(Calendar.DAY_OF_WEEK);
        String days = null;
        if (weekDay == Calendar.SUNDAY) {
            days = "周日";
        } else if (weekDay == Calendar.MONDAY) {
            days = "周一";
        } else if (weekDay == Calendar.TUESDAY) {
            days = "周二";
        } else if (weekDay == Calendar.WEDNESDAY) {
            days = "周三";
        } else if (weekDay == Calendar.THURSDAY) {
            days = "周四";
        } else if (weekDay == Calendar.FRIDAY) {
            days = "周五";
        } else if (weekDay == Calendar.SATURDAY) {
            days = "周六";
        }
        return days;
    }

    public final void setDates(final long startMillis, final long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        final Calendar c = Calendar.getInstance(Locale.CHINA);
        c.setTimeInMillis(startMillis);
        // MONTH counts from 0, so 1 is added before the slash is appended; MONTH 0 shows "1/".
        this.startMonthText.setText(c.get(Calendar.MONTH) + 1 + "/");
        this.startDateText.setText(c.get(Calendar.DAY_OF_MONTH) + "");
        this.startWeekText.setText(weekdayName(c));
        c.setTimeInMillis(endMillis);
        this.endMonthText.setText(c.get(Calendar.MONTH) + 1 + "/");
        this.endDateText.setText(c.get(Calendar.DAY_OF_MONTH) + "");
        this.endWeekText.setText(weekdayName(c));
        // Nights are whole 24-hour spans, truncated: 172,800,000 ms gives 2, and 169,200,000 ms
        // (47 hours) gives 1. An end before the start gives 0 or a negative count.
        final long days = endMillis - startMillis;
        this.nightsText.setText((days / 1000 / 60 / 60 / 24) + "");
    }
}
