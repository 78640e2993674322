/*
 * Base class for the screen tests: each test class starts the shared server once through
 * AppStarter, and each test gets a new AppHost. The helpers reach a state the way a user would.
 * loggedIn registers directly through the API client, and launchMain leads to openMain, searched
 * and openHotel, each moving through the screens with fixed waits of simulated time. dialogText
 * reads the message of whichever dialog was opened last.
 */
package com.peltemex.hotelpro;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.peltemex.hotelpro.activity.HotelsActivity;
import com.peltemex.hotelpro.api.HotelProApi;
import com.peltemex.hotelpro.api.types.UserShow;
import com.peltemex.hotelpro.server.ApiServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Tests run the app from its start on the server stand-in, as the start command does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
	protected static ApiServer server;

	@BeforeClass
	public static void startServer() {
		server = AppStarter.startServer();
	}

	protected final AppHost host = new AppHost();

	/** a user registered and logged in as the register screen leaves one */
	protected static void loggedIn(String phone) throws Exception {
		HotelApp app = (HotelApp) RuntimeEnvironment.getApplication();
		HotelProApi api = app.getApiClient();
		// preRegister must come before register, which needs the SMS code the server recorded for
		// this phone. The password "abc123" is the one tests later type to log in again.
		api.preRegister(phone, "abc123");
		UserShow user = api.register(phone, "abc123", server.smsCode(phone));
		app.setToken(user.getUser().getToken());
		app.setLoginName(phone);
	}

	/** the main screen with the hotels near a fix in Beijing */
	protected HotelsActivity searched() throws Exception {
		return searched(39.915, 116.41);
	}

	/** the main screen with the hotels near the device's fix */
	protected HotelsActivity searched(double lat, double lon) throws Exception {
		HotelsActivity a = (HotelsActivity) launchMain();
		// After the location fix, one second of simulated time lets the search for nearby hotels
		// finish before the screen is returned.
		host.gps(lat, lon);
		host.advance(1000);
		return a;
	}

	/** a hotel's details, opened from the list of the hotels near a fix in Beijing */
	protected Activity openHotel(String name) throws Exception {
		return openHotel(name, 39.915, 116.41);
	}

	/** a hotel's details, opened from the list of the hotels near the device's fix */
	protected Activity openHotel(String name, double lat, double lon) throws Exception {
		searched(lat, lon);
		// The list view is switched to before the hotel's name is clicked, since openHotel picks
		// hotels from the list.
		host.click(host.find("switchBtn"));
		host.advance(500);
		host.click(host.find(name));
		host.advance(1500);
		return host.top();
	}

	/** the message of the topmost dialog */
	protected String dialogText() {
		// The topmost dialog is the last one in dialogs(); with no dialog open the get call
		// throws.
		android.app.Dialog d = host.dialogs().get(host.dialogs().size() - 1);
		return ((android.widget.TextView) d.findViewById(R.id.dialogMessage)).getText().toString();
	}

	/** the main screen as on a later launch, with the startup update prompt put off */
	protected Activity launchMain() throws Exception {
		// Marking the guide as shown makes this launch skip the guide pages that a first launch
		// shows in StartActivityTest.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("GUID_START_PAGE_SHOWN", true).commit();
		host.launch();
		host.advance(1500);
		// Only the last dialog is checked for the prompt text, and it is cancelled only when it
		// matches.
		if (!host.dialogs().isEmpty() && AppHost.shows(host.dialogs().get(host.dialogs().size() - 1), "发现新版本")) {
			host.click(host.find("取消"));
		}
		return host.top();
	}

	/** the main screen, not waiting for the location fix */
	protected Activity openMain() throws Exception {
		launchMain();
		// Each open dialog is cancelled and the looper settled until none remain; this assumes
		// every dialog offers a 取消 button.
		while (!host.dialogs().isEmpty()) {
			host.click(host.find("取消"));
			host.settle();
		}
		return host.top();
	}
}
