/*
 * Throws an uncaught exception on a separate thread and expects exactly one new crash report on
 * the test server. The report must carry ten fields, among them the stack trace and the app's user
 * agent in both a header and the custom data.
 */
package com.peltemex.hotelpro.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peltemex.hotelpro.AppTest;

import java.util.Map;

import org.junit.Test;

/** J36: an uncaught exception ends in one report at the crash address. */
public class CrashReportTest extends AppTest {
	@Test
	public void anUncaughtExceptionIsReportedWithItsTraceAndUserAgent() throws Exception {
		openMain();
		int before = server.crashReports.size();
		// The exception is thrown on its own thread, so it reaches the uncaught-exception handler
		// instead of failing the test's thread.
		Thread crashing = new Thread(new Runnable() {
			public void run() {
				throw new IllegalStateException("boom in the app");
			}
		});
		crashing.start();
		// The count is read right after join, so the report must already have reached the server
		// by the time the thread ends.
		crashing.join();
		assertEquals(before + 1, server.crashReports.size());
		Map<String, String> report = server.crashReports.get(before);
		assertEquals(10, report.size());
		assertTrue(report.get("STACK_TRACE").startsWith("java.lang.IllegalStateException: boom in the app"));
		assertTrue(report.get("header UserAgent").startsWith("Android:"));
		assertTrue(report.get("header UserAgent").contains("/hotelpro:1.0/source:hotelpro/"));
		assertTrue(report.get("CUSTOM_DATA").startsWith("UserAgent = Android:"));
	}
}
