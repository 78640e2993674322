/*
 * Shows the length of a newly selected date range as a day count, reveals the count layout and
 * hides the hint each time the range changes.
 */
package com.peltemex.hotelpro.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peltemex.view.dates.RangeChangeListener;

import java.util.Date;

final class DateRangeListener implements RangeChangeListener {
    // 闭包
    final SelectDatesActivity activity;
    
    private final TextView dayCountView;

    private final ViewGroup dayCountLayout;

    private final TextView hintView;

    DateRangeListener(SelectDatesActivity activity,
            TextView dayCountView, ViewGroup dayCountLayout, TextView hintView) {
        super();
        this.activity = activity;
        this.dayCountView = dayCountView;
        this.dayCountLayout = dayCountLayout;
        this.hintView = hintView;
    }

    @Override
    public void onRangeChanged(Date past, Date future) {
        dayCountView.setText(null);
        // Milliseconds are divided down to whole days with truncation, so a difference of
        // 172,800,000 ms gives 2 and a gap shorter than one day gives 0.
        long days = (future.getTime() - past.getTime()) / 1000 / 60 / 60 / 24;
        dayCountView.setText(days + "");
        dayCountLayout.setVisibility(View.VISIBLE);
        hintView.setVisibility(View.GONE);
    }
}
