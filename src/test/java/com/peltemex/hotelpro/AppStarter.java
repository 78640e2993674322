package com.peltemex.hotelpro;

import java.net.ServerSocket;

/**
 * Points the app at the server stand-in on this machine, started on a free loopback port.
 */
public final class AppStarter {
	private static String base;

	public static synchronized String startServer() {
		if (base == null) {
			try {
				ServerSocket s = new ServerSocket(0, 0, java.net.InetAddress.getLoopbackAddress());
				int port = s.getLocalPort();
				s.close();
				base = "http://127.0.0.1:" + port + "/";
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
			System.setProperty("hotelpro.server", base + "hotelpro/");
			System.setProperty("hotelpro.crash", base + "reports/v2.0/posterror");
		}
		return base;
	}
}
