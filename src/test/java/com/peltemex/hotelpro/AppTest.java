package com.peltemex.hotelpro;

import android.app.Activity;
import android.preference.PreferenceManager;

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
