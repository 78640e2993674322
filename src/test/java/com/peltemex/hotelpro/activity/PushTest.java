/*
 * Checks the messages posted at startup: tapping a notification brings back the same main-screen
 * activity. A message with hotels replaces the list with them and switches the city. A type "0"
 * message leaves the list and the city alone.
 */
package com.peltemex.hotelpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.peltemex.hotelpro.AppTest;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

/** J35: a pushed message opens the main screen on that message's hotels. */
public class PushTest extends AppTest {
	/**
	 * Reads every notification posted so far through Robolectric's shadow of the notification
	 * manager.
	 */
	List<Notification> notifications(HotelsActivity a) {
		return shadowOf((NotificationManager) a.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
	}

	@Test
	public void theStartupSyncPostsTheMessageWhoseTapSearchesItsHotels() throws Exception {
		HotelsActivity a = (HotelsActivity) launchMain();
		// The GPS fix is in Shanghai while the message's hotels are in Beijing, so a search caused
		// by the message shows up as a city change.
		host.gps(31.23, 121.47);
		host.advance(2000);
		assertEquals(2, notifications(a).size());
		assertTrue(host.openNotification("北京冬季特惠"));
		host.advance(500);
		// The tap must bring back the existing activity instance, not a new one.
		assertTrue(host.top() == a);
		assertEquals(new HashSet<String>(Arrays.asList("国贸大酒店", "王府井商务酒店", "朝阳门假日酒店")), new HashSet<String>(MainScreenTest.names(a)));
		assertEquals("北京", a.cityButton.getText().toString());
	}

	/** a message of type "0" opens the main screen without a search */
	@Test
	public void aTypeZeroMessageDoesNotSearch() throws Exception {
		HotelsActivity a = (HotelsActivity) launchMain();
		host.gps(31.23, 121.47);
		host.advance(2000);
		List<String> before = MainScreenTest.names(a);
		assertTrue(host.openNotification("新版本即将发布"));
		host.advance(500);
		// The list is compared in order, so even a re-sort of the same hotels would fail this
		// check.
		assertEquals(before, MainScreenTest.names(a));
		assertEquals("上海", a.cityButton.getText().toString());
	}
}
