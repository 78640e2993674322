/*
 * Tests for the city list and the dates screen, both opened from the main screen after searched.
 * cities opens the city list, and found types into its filter and reads the names the search
 * adapter holds, returning an empty list while the search list is hidden. The tests check the
 * grouped index, filtering by name and pinyin, and that a chosen city or a new date range is
 * carried back to the same main screen and its search.
 */
package com.peltemex.hotelpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.peltemex.hotelpro.AppTest;
import com.peltemex.hotelpro.api.types.City;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** J5 and J6: choosing a city and choosing dates. */
public class CityDatesTest extends AppTest {
	private CityListActivity cities() throws Exception {
		host.click(host.find("cityBtn"));
		host.advance(1000);
		return (CityListActivity) host.top();
	}

	private List<String> found(CityListActivity c, String typed) throws Exception {
		((EditText) host.find("searchEt")).setText(typed);
		host.advance(200);
		List<String> l = new ArrayList<String>();
		// A hidden search list counts as no match, so a filter that finds nothing gives an empty
		// list.
		if (c.searchListView.getVisibility() != android.view.View.VISIBLE) {
			return l;
		}
		for (City city : c.searchAdapter.cities) {
			l.add(city.getCityName());
		}
		return l;
	}

	@Test
	public void aCityChosenFromTheGroupedListIsSearched() throws Exception {
		HotelsActivity a = searched();
		CityListActivity c = cities();
		assertEquals("热门", c.cityAdapter.groups.get(0).getGroup());
		assertEquals(Arrays.asList("热门", "B", "C", "G", "H", "N", "S", "X"), headers(c));
		// The filter puts 杭州 on screen so that find can reach and click it.
		found(c, "hang");
		host.click(host.find("杭州"));
		host.advance(500);
		// The city list returns to the existing main screen rather than opening a new one.
		assertTrue(host.top() == a);
		assertEquals("杭州", a.cityButton.getText().toString());
		assertEquals(Arrays.asList("西湖湖景酒店", "灵隐山庄酒店", "武林门快捷酒店"), MainScreenTest.names(a));
	}

	private static List<String> headers(CityListActivity c) {
		List<String> l = new ArrayList<String>();
		for (int i = 0; i < c.indexView.getChildCount(); i++) {
			l.add(((android.widget.TextView) c.indexView.getChildAt(i)).getText().toString());
		}
		return l;
	}

	/** the map goes to the city picked, even after a keyword search took it to another city */
	@Test
	public void aPickedCityIsCenteredAfterAKeywordSearchElsewhere() throws Exception {
		HotelsActivity a = searched();
		EditText search = (EditText) host.find("searchEt");
		host.tap(search, 5, 5);
		host.type(search, "西湖");
		// Enter submits the keyword search, which moves the main screen to 杭州 before a different
		// city is picked.
		host.key(android.view.KeyEvent.KEYCODE_ENTER);
		host.advance(1000);
		assertEquals("杭州", a.cityButton.getText().toString());
		CityListActivity c = cities();
		found(c, "bei");
		host.click(host.find("北京"));
		host.advance(1000);
		// The map's two values, divided by 1E6, must lie within 0.1 of 39.9 and 116.4.
		assertEquals(39.9, a.mapView.c().a() / 1E6, 0.1);
		assertEquals(116.4, a.mapView.c().b() / 1E6, 0.1);
	}

	/** a city matches by a part of its name or the start of its pinyin, in any case, once */
	@Test
	public void theCityFilterMatchesNamesAndPinyinOnce() throws Exception {
		searched();
		CityListActivity c = cities();
		assertEquals(Arrays.asList("北京"), found(c, "BEI"));
		assertEquals(Arrays.asList("上海"), found(c, "海"));
		// "c" matches the start of two cities' pinyin; sorting with the Chinese collator makes the
		// check independent of the filter's order.
		assertEquals(Arrays.asList("长沙", "成都"), sorted(found(c, "c")));
		// "jing" appears inside 北京's pinyin but not at its start, so nothing matches.
		assertEquals(new ArrayList<String>(), found(c, "jing"));
	}

	private static List<String> sorted(List<String> l) {
		java.util.Collections.sort(l, java.text.Collator.getInstance(java.util.Locale.CHINA));
		return l;
	}

	@Test
	public void draggedDatesShowTheirNightsAndSearchAgain() throws Exception {
		HotelsActivity a = searched();
		host.click(host.find("twoDatesView"));
		host.advance(800);
		SelectDatesActivity s = (SelectDatesActivity) host.top();
		host.swipe(host.find("datesView"), "right");
		host.advance(300);
		// Whole days between the two dates, rounded down by integer division; ends two days apart
		// give 2.
		long nights = (s.datesView.getEndDate().getTime() - s.datesView.getStartDate().getTime()) / 86400000L;
		assertEquals(String.valueOf(nights), ((android.widget.TextView) host.find("datesNumTv")).getText().toString());
		assertTrue(nights >= 1);
		host.click(host.find("confirmBtn"));
		host.advance(500);
		SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
		assertEquals(day.format(s.datesView.getStartDate()), day.format(a.datesView.getStartMillis()));
		assertEquals(day.format(s.datesView.getEndDate()), day.format(a.datesView.getEndMillis()));
		// The chosen end date is also saved in the preferences under SELECT_DATE_1.
		assertEquals(day.format(s.datesView.getEndDate()), day.format(a.app.getPreferences().getLong("SELECT_DATE_1", 0)));
		assertTrue(MainScreenTest.names(a).size() > 0);
	}
}
