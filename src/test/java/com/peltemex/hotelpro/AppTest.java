package com.peltemex.hotelpro;

import android.app.Activity;
import android.preference.PreferenceManager;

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
		api.preRegister(phone, "abc123");
		UserShow user = api.register(phone, "abc123", server.smsCode(phone));
		app.setToken(user.getUser().getToken());
		app.setLoginName(phone);
	}

	/** the main screen as on a later launch, with the startup update prompt put aside */
	protected Activity openMain() throws Exception {
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putBoolean("GUID_START_PAGE_SHOWN", true).commit();
		host.launch();
		host.advance(1500);
		if (!host.dialogs().isEmpty()) {
			host.click(host.find("取消"));
		}
		return host.top();
	}
}
