/*
 * Checks that leaving the main screen through the back key's exit dialog finishes the activity and
 * sends exactly one usage log line, marked with "|pq0|", to the test server.
 */
package com.peltemex.hotelpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peltemex.hotelpro.AppHost;
import com.peltemex.hotelpro.AppTest;

import org.junit.Test;

/**
 * J12. The usage log's queue is one per process, as on a device: this test has a process of its
 * own, so no writer of another test's app takes its lines.
 */
public class ExitTest extends AppTest {
	@Test
	public void leavingThroughTheExitDialogUploadsTheUsageLog() throws Exception {
		HotelsActivity a = searched();
		int logs = server.logs.size();
		host.key(android.view.KeyEvent.KEYCODE_BACK);
		assertTrue(AppHost.shows(host.dialogs().get(0), "确定要退出吗？"));
		host.click(host.find("确定"));
		// Polls in 100 ms steps for at most about ten seconds of host time, stopping as soon as
		// the server's log count moves past the count taken before the back key. The exact-count
		// check after the loop then catches a second upload.
		for (int i = 0; i < 100 && server.logs.size() == logs; i++) {
			host.advance(100);
		}
		assertTrue(a.isFinishing());
		assertEquals(logs + 1, server.logs.size());
		assertTrue(server.logs.get(logs).contains("|pq0|"));
	}
}
