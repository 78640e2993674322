/*
 * Callback told the new start and end after each drag has been clamped.
 */
package com.peltemex.view.dates;

import java.util.Date;

public interface RangeChangeListener {
	public void onRangeChanged(Date from, Date to);
}
