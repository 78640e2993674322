/*
 * Exercises the main screen's searches by location, keyword and long press, plus the startup sync
 * and its update prompt. names() and pixel() are shared helpers: PushTest and ResultsTest use them
 * to read the listed hotel names and to project a coordinate onto the map view. prompts() feeds a
 * hand-built StartBean straight into StartupResultCallback after seeding the cancel count and the
 * last alert time. This lets each update-prompt rule be checked without a network round trip.
 */
package com.peltemex.hotelpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.peltemex.hotelpro.AppHost;
import com.peltemex.hotelpro.AppTest;
import com.peltemex.hotelpro.api.types.Hotel;
import com.peltemex.hotelpro.api.types.StartBean;
import com.peltemex.hotelpro.api.types.Version;
import com.peltemex.hotelpro.storage.AdDbHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** J2, J3, J4, J10: searching from the main screen, and the startup sync. */
public class MainScreenTest extends AppTest {
	/**
	 * Reads the adapter's current hotel list in its shown order, so it reflects any filter, search
	 * or removal already applied.
	 */
	static List<String> names(HotelsActivity a) {
		List<String> l = new ArrayList<String>();
		for (Hotel h : a.hotelAdapter.hotels) {
			l.add(h.getName());
		}
		return l;
	}

	@Test
	public void hotelsNearMeAreListedAndMarkedOnTheMap() throws Exception {
		HotelsActivity a = searched();
		List<String> names = names(a);
		assertTrue(names.containsAll(Arrays.asList("王府井商务酒店", "天安门快捷酒店", "朝阳门假日酒店", "国贸大酒店")));
		assertFalse(names.contains("中关村公寓酒店"));
		assertEquals("39.915", a.app.getPreferences().getString("CUR_LOCA_LAT", null));
		// Each marker's text holds one "(", so splitting on it gives one piece more than the
		// number of markers. The map is expected to show one marker more than the hotels listed.
		assertEquals(names.size() + 1, AppHost.markers(a.mapView).split("\\(").length - 1);
	}

	@Test
	public void aKeywordSearchFindsTheHotelAndIsOfferedNextTime() throws Exception {
		HotelsActivity a = searched();
		EditText search = (EditText) host.find("searchEt");
		// The tap opens the search box's menu, and the hotel-name entry is picked before the
		// keyword is typed.
		host.tap(search, 5, 5);
		host.click(host.find("搜索酒店名"));
		search.setText("灵隐");
		host.key(KeyEvent.KEYCODE_ENTER);
		host.advance(500);
		assertEquals(Arrays.asList("灵隐山庄酒店"), names(a));
		assertEquals("杭州", a.cityButton.getText().toString());

		// The second tap shows the autocomplete list, which must now offer the earlier keyword.
		host.tap(search, 5, 5);
		host.advance(200);
		host.click(host.find("搜索酒店名"));
		assertTrue(a.autoAdapter.items.contains("灵隐"));
		assertEquals(View.VISIBLE, a.autoListLayout.getVisibility());
	}

	@Test
	public void aLongPressOnTheMapSearchesAroundThatPoint() throws Exception {
		HotelsActivity a = searched();
		// The zoom is set before pixel() is called, because the screen point of a coordinate
		// depends on the zoom level.
		a.mapView.b().setZoomLevel(4);
		int[] shanghai = pixel(a, 31.2304, 121.4737);
		host.longPress(a.mapView, shanghai[0], shanghai[1]);
		host.advance(1000);
		assertTrue(names(a).containsAll(Arrays.asList("外滩江景酒店", "人民广场经济酒店", "静安豪华酒店", "陆家嘴国际酒店")));
		assertEquals("上海", a.cityButton.getText().toString());
	}

	static int[] pixel(HotelsActivity a, double lat, double lon) {
		// Degrees are scaled to the integer microdegrees the map's point type takes; the cast
		// truncates any fraction.
		android.graphics.Point p = a.mapView.f().a(new com.ellaza.android.maps.s((int) (lat * 1E6), (int) (lon * 1E6)), null);
		return new int[] { p.x, p.y };
	}

	@Test
	public void theStartupSyncStoresCitiesSysIdAndAdAndPromptsTheNewVersion() throws Exception {
		getClass();
		// Sets GUID_START_PAGE_SHOWN in the default preferences before launch, so the test starts
		// in the state where that page counts as shown.
		android.preference.PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
				.putBoolean("GUID_START_PAGE_SHOWN", true).commit();
		host.launch();
		host.advance(1500);
		HotelsActivity a = (HotelsActivity) host.top();
		// The sync writes the city list file and its version, a SYSID and an ad row. It then shows
		// the new-version dialog, and one cancel records 1 in CANCEL_UPDATE_NUM.
		assertTrue(new File(a.getFilesDir(), "json/cityList.txt").length() > 0);
		assertEquals(3, a.app.getPreferences().getInt("CITY_LIST_VERSION", 0));
		assertTrue(a.app.getPreferences().getString("SYSID", "").startsWith("SYS"));
		assertNotNull(new AdDbHelper(a).getLatestAd());
		assertEquals("发现新版本", ((android.widget.TextView) host.find("dialogTitle")).getText().toString());
		host.click(host.find("取消"));
		assertEquals(1, a.app.getPreferences().getInt("CANCEL_UPDATE_NUM", 0));
	}

	/** the prompt's rules: priority 2 never prompts, priority 0 cannot be put off, three cancels wait five days */
	@Test
	public void theUpdatePromptFollowsPriorityAndCancelCount() throws Exception {
		HotelsActivity a = (HotelsActivity) openMain();
		assertEquals(0, prompts(a, 2, 0, 0).size());
		List<android.app.Dialog> forced = prompts(a, 0, 0, 0);
		assertEquals(1, forced.size());
		assertFalse(AppHost.shows(forced.get(0), "取消"));
		// Three cancels with a last alert of just now show nothing. Six days back is past the
		// five-day wait, so the prompt shows again, and the cancel count is reset to 0.
		assertEquals(0, prompts(a, 1, 3, System.currentTimeMillis()).size());
		assertEquals(1, prompts(a, 1, 3, System.currentTimeMillis() - 6 * 24 * 3600 * 1000L).size());
		assertEquals(0, a.app.getPreferences().getInt("CANCEL_UPDATE_NUM", -1));
	}

	private List<android.app.Dialog> prompts(HotelsActivity a, int priority, int cancels, long lastAlert) throws Exception {
		// Earlier dialogs are dismissed first, so the returned list holds only what this call
		// shows.
		for (android.app.Dialog d : host.dialogs()) {
			d.dismiss();
		}
		a.app.getPreferences().edit().putInt("CANCEL_UPDATE_NUM", cancels).putLong("LAST_ALERT_UPDATE_TIME", lastAlert).commit();
		StartBean bean = new StartBean();
		Version v = new Version();
		v.setPriority(priority);
		v.setFeature(Arrays.asList("新功能"));
		bean.setVersion(v);
		new StartupResultCallback(a).onResult(bean);
		host.settle();
		return host.dialogs();
	}

	@Test
	public void aSearchWithNoHotelsSaysSo() throws Exception {
		searched();
		EditText search = (EditText) host.find("searchEt");
		search.requestFocus();
		search.setText("不存在的地方");
		host.key(KeyEvent.KEYCODE_ENTER);
		host.advance(500);
		assertTrue(AppHost.shows(host.dialogs().get(0), "您附近没有搜索到酒店"));
	}
}
