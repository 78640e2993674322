/*
 * Calls RangeSelectListener straight on a SelectDatesView's month adapter and reads back the
 * view's start and end, then opens the picker from the main screen to inspect its first page; days
 * are compared as formatted strings.
 */
package com.peltemex.view.dates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.peltemex.hotelpro.AppTest;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** the calendar's range clamps: start not before today, at least one night, at most fifteen */
public class RangeSelectListenerTest extends AppTest {
	/**
	 * Today moved by n days, with the time of day kept.
	 */
	static Date days(int n) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, n);
		return c.getTime();
	}

	static String day(Date d) {
		return new SimpleDateFormat("yyyy-MM-dd").format(d);
	}

	@Test
	public void aDraggedRangeIsClamped() {
		SelectDatesView view = new SelectDatesView(RuntimeEnvironment.getApplication(), null);
		RangeSelectListener clamp = new RangeSelectListener(view.monthAdapter);
		clamp.onDatesSelected(new FlagDate(days(-3)), new FlagDate(days(-2)));
		// Both days lay before today, so the range moves to today and one night later.
		assertEquals(day(days(0)), day(view.getStartDate()));
		assertEquals(day(days(1)), day(view.getEndDate()));
		clamp.onDatesSelected(new FlagDate(days(2)), new FlagDate(days(30)));
		assertEquals(day(days(2)), day(view.getStartDate()));
		// Twenty-eight nights were asked for; the end is cut to 2 + 15 = 17.
		assertEquals(day(days(17)), day(view.getEndDate()));
		clamp.onDatesSelected(new FlagDate(days(3)), new FlagDate(days(5)));
		// Two nights fit the limits, so the end stays where it was asked.
		assertEquals(day(days(5)), day(view.getEndDate()));
	}

	/** the first page begins on the Sunday of today's week, also where weeks begin on Monday */
	@Test
	public void theFirstPageHoldsTodaysWeekWhereverTheWeekBegins() throws Exception {
		Locale locale = Locale.getDefault();
		// Weeks in France begin on Monday, which the page must not follow.
		Locale.setDefault(Locale.FRANCE);
		try {
			openMain();
			host.click(host.find("twoDatesView"));
			host.advance(800);
			SelectDatesView view = (SelectDatesView) host.find("datesView");
			Calendar first = Calendar.getInstance();
			first.setTime(view.monthAdapter.months.get(0).get(0));
			assertEquals(Calendar.SUNDAY, first.get(Calendar.DAY_OF_WEEK));
			assertFalse(first.getTime().after(days(0)));
		} finally {
			Locale.setDefault(locale);
		}
	}
}
