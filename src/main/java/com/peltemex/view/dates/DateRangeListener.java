/*
 * Callback the month grid uses to hand on a dragged range of days.
 */
package com.peltemex.view.dates;

public interface DateRangeListener {
	public void onDatesSelected(FlagDate from, FlagDate to);
}
