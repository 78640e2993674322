/*
 * Walks a first launch from the splash, through two left swipes of the guide pages, to the start
 * button and the main screen, then checks that a later start keeps its preferences and goes
 * straight to the main screen.
 */
package com.peltemex.hotelpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.peltemex.hotelpro.activity.HotelsActivity;
import com.peltemex.hotelpro.activity.StartActivity;

import org.junit.Test;

/** J1: the splash, the guide pages on the first launch, the main screen on later ones. */
public class StartActivityTest extends AppTest {
	@Test
	public void firstLaunchShowsTheGuideThenLaterLaunchesGoStraightToTheMainScreen() throws Exception {
		assertTrue(host.launch() instanceof StartActivity);
		host.advance(2000);
		View pages = host.find("pagesView");
		host.swipe(pages, "left");
		host.advance(1000);
		host.swipe(pages, "left");
		host.advance(1000);
		View start = host.find("guid_start");
		assertEquals(View.VISIBLE, start.getVisibility());
		host.click(start);
		host.settle();
		assertTrue(host.top() instanceof HotelsActivity);

		// a later start keeps what the guides recorded
		HotelApp app = (HotelApp) host.top().getApplication();
		app.getPreferences().edit().putBoolean("GUID_CALENDAR_SHOWN", true).commit();
		// Running onCreate again must not wipe a preference written before it.
		app.onCreate();
		assertTrue(app.getPreferences().getBoolean("GUID_CALENDAR_SHOWN", false));

		// A new AppHost launches the app again and lands on HotelsActivity because the first run
		// already recorded the guide as shown.
		AppHost later = new AppHost();
		later.launch();
		later.advance(1500);
		assertTrue(later.top() instanceof HotelsActivity);
	}
}
