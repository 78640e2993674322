/*
 * Checks what the main screen does with a search result. This covers level and amenity filters
 * that persist across starts, and the filter and sort helpers called directly on hand-built
 * hotels. It also covers the list view's swipe removal and summary, off-screen arrows, the marker
 * popup that opens a hotel, and how often a stored ad is shown. hotel() builds the fixtures with
 * only the fields the filter and the comparator read.
 */
package com.peltemex.hotelpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.peltemex.hotelpro.AppHost;
import com.peltemex.hotelpro.AppTest;
import com.peltemex.hotelpro.api.types.Facility;
import com.peltemex.hotelpro.api.types.Hotel;
import com.peltemex.hotelpro.api.types.Hotels;
import com.peltemex.hotelpro.storage.AdDbHelper;
import com.peltemex.hotelpro.util.HotelMapUtil;
import com.peltemex.hotelpro.util.HotelSortComparator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

/** J7, J8, J9, J11: what the main screen does with the results. */
public class ResultsTest extends AppTest {
	@Test
	public void filterChoicesApplyAndAreRestoredOnTheNextStart() throws Exception {
		HotelsActivity a = searched();
		host.click(host.find("showChoiceBtn"));
		host.click(host.find("经济型"));
		host.click(host.find("hideChoiceBtn"));
		host.advance(500);
		assertEquals(Arrays.asList("朝阳门假日酒店", "天安门快捷酒店"), MainScreenTest.names(a));
		// The level choice is stored as HOTEL_LEVEL_0, and a second host launched from scratch
		// must restore it as checked.
		assertTrue(a.app.getPreferences().getBoolean("HOTEL_LEVEL_0", false));

		AppHost again = new AppHost();
		again.launch();
		again.advance(1500);
		assertTrue(((HotelsActivity) again.top()).levelChoices.getChecked()[0]);
	}

	static Hotel hotel(String name, int star, float price, float distance, float point, float priority, int parking) {
		Hotel h = new Hotel();
		h.setName(name);
		h.setStar(star);
		h.setMinPrice(price);
		h.setDistance(distance);
		h.setPoint(point);
		h.setPriority(priority);
		Facility f = new Facility();
		f.setParking(parking);
		h.setFacility(f);
		return h;
	}

	@Test
	public void filterKeepsHotelsWithTheCheckedAmenitiesAndLevelsAndCountsEveryLevel() {
		// The fifth argument is parking: a and c have it and b does not.
		List<Hotel> all = Arrays.asList(hotel("a", 2, 200, 1, 4, 1, 1), hotel("b", 4, 450, 2, 3, 2, 0), hotel("c", 5, 900, 3, 5, 3, 1));
		int[] stats = new int[3];
		// Amenity index 2 keeps a and c. stats still counts one hotel in each of its three levels,
		// including b, which the filter drops.
		List<Hotel> parking = HotelMapUtil.filterHotels(all, new boolean[] { false, false, true, false, false },
				new boolean[3], stats);
		assertEquals(Arrays.asList(all.get(0), all.get(2)), parking);
		assertEquals(Arrays.asList(1, 1, 1), Arrays.asList(stats[0], stats[1], stats[2]));
		// A null amenity array and null stats are accepted. The levels {false, true, true} keep b
		// and c, and all-false arrays keep every hotel.
		assertEquals(Arrays.asList(all.get(1), all.get(2)),
				HotelMapUtil.filterHotels(all, null, new boolean[] { false, true, true }, null));
		assertEquals(all, HotelMapUtil.filterHotels(all, new boolean[5], new boolean[3], null));
	}

	@Test
	public void sortOrdersByPriorityDistancePriceAndPoint() {
		Hotel a = hotel("a", 2, 300, 3, 4.5f, 1, 1);
		Hotel b = hotel("b", 3, 100, 1, 3.5f, 9, 1);
		Hotel c = hotel("c", 4, 200, 2, 5.0f, 5, 1);
		// Mode 0 puts the highest priority first (b 9, c 5, a 1). Mode 1 puts the nearest first (b
		// 1, c 2, a 3). Mode 2 puts the cheapest first (b 100, c 200, a 300). Mode 3 puts the best
		// point first (c 5.0, a 4.5, b 3.5).
		String[] expected = { "bca", "bca", "bca", "cab" };
		for (int mode = 0; mode < 4; mode++) {
			List<Hotel> l = new ArrayList<Hotel>(Arrays.asList(a, b, c));
			Collections.sort(l, new HotelSortComparator(mode));
			assertEquals("mode " + mode, expected[mode], l.get(0).getName() + l.get(1).getName() + l.get(2).getName());
			assertEquals("mode " + mode + ", a hotel and its equal", 0, new HotelSortComparator(mode).compare(a, a));
		}
	}

	@Test
	public void theListFlipsInRowsSwipeAwayAndThePullDownSummaryCounts() throws Exception {
		HotelsActivity a = searched();
		// The switch hides the map in favour of the list and stores SHOW_MAP as false.
		host.click(host.find("switchBtn"));
		host.advance(500);
		assertEquals(View.GONE, a.mapView.getVisibility());
		assertFalse(a.app.getPreferences().getBoolean("SHOW_MAP", true));
		String first = a.hotelAdapter.hotels.get(0).getName();
		host.swipe(host.find(first), "left");
		host.advance(500);
		assertFalse(MainScreenTest.names(a).contains(first));
		// After the swipe, the pull-down summary must start with the count of 4 hotels.
		assertTrue(a.paddingView.getText().toString().startsWith("搜索到4家酒店"));
	}

	@Test
	public void anOffScreenHotelGetsAnArrowTowardIt() throws Exception {
		HotelsActivity a = searched();
		Hotel far = hotel("far", 3, 300, 1, 4, 1, 1);
		// The latitude comes from c().a() and the longitude from c().b(), both divided by 1E6.
		// Moving one degree east yields 0, one degree west yields 180, and no offset yields -1.
		far.setLatitude(a.mapView.c().a() / 1E6);
		far.setLongitude(a.mapView.c().b() / 1E6 + 1);
		assertEquals(0, HotelMapUtil.computeArrowDirection(a, a.mapView, far, 0));
		far.setLongitude(a.mapView.c().b() / 1E6 - 1);
		assertEquals(180, HotelMapUtil.computeArrowDirection(a, a.mapView, far, 0));
		far.setLongitude(a.mapView.c().b() / 1E6);
		assertEquals(-1, HotelMapUtil.computeArrowDirection(a, a.mapView, far, 0));
	}

	@Test
	public void aMarkerTapShowsThePopupWhoseTapOpensTheHotel() throws Exception {
		HotelsActivity a = searched();
		host.advance(6000);
		Hotel h = a.hotelAdapter.hotels.get(1);
		int[] at = MainScreenTest.pixel(a, h.getLatitude(), h.getLongitude());
		// The first tap lands 5 pixels above the hotel's point. The popup tap that follows lands
		// 50 pixels above the same point.
		host.tap(a.mapView, at[0], at[1] - 5);
		host.advance(1000);
		int[] popup = MainScreenTest.pixel(a, h.getLatitude(), h.getLongitude());
		host.tap(a.mapView, popup[0], popup[1] - 50);
		host.settle();
		assertTrue(host.top() instanceof HotelDetailsActivity);
		Intent i = host.top().getIntent();
		Hotels shown = (Hotels) i.getSerializableExtra("EXTRA_HOTELS");
		// The details screen receives the whole hotel list plus an index, and the hotel at that
		// index must be the one tapped.
		assertEquals(h.getName(), shown.getHotels().get(i.getIntExtra("EXTRA_PAGE_INDEX", -1)).getName());
	}

	@Test
	public void theStoredAdShowsAfterASearchAsOftenADayAsItsControlSays() throws Exception {
		HotelsActivity a = searched();
		host.advance(8000);
		assertEquals(View.VISIBLE, a.adView.getVisibility());
		// The search shows the ad once, and two more show() calls keep it visible up to 3
		// showings. A fourth hides it and leaves a stored show count of -1.
		for (int shown = 2; shown <= 3; shown++) {
			a.adView.show(null);
			host.advance(1000);
			assertEquals("showing " + shown + " of 3", View.VISIBLE, a.adView.getVisibility());
		}
		a.adView.show(null);
		assertEquals(View.GONE, a.adView.getVisibility());
		assertEquals(-1, new AdDbHelper(a).getLatestAd().getShowCount());
	}
}
