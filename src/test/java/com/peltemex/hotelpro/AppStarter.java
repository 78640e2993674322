/*
 * Starts a single ApiServer per JVM on a free loopback port and publishes its API and crash-report
 * URLs as the hotelpro.server and hotelpro.crash system properties; calls after the first return
 * the same server.
 */
package com.peltemex.hotelpro;

import com.peltemex.hotelpro.server.ApiServer;

import java.net.InetAddress;
import java.net.ServerSocket;

/**
 * Starts the server stand-in on a free loopback port and points the app at it through the
 * settings hotelpro.server and hotelpro.crash.
 */
public final class AppStarter {
	public static ApiServer server;

	public static synchronized ApiServer startServer() {
		if (server == null) {
			try {
				// Port 0 lets the system pick a free port; the socket is closed so the server can
				// bind that port.
				ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress());
				int port = s.getLocalPort();
				s.close();
				server = new ApiServer().start(port);
				System.setProperty("hotelpro.server", "http://127.0.0.1:" + port + "/hotelpro/");
				System.setProperty("hotelpro.crash", "http://127.0.0.1:" + port + "/reports/v2.0/posterror");
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		return server;
	}
}
