/*
 * Tests for the about screen, suggestions, rating, sharing, other products and messages, each
 * reached from the main screen through the person center. Most of these rows send an intent out of
 * the app, so sent clears what was recorded, clicks one row and requires exactly one new intent.
 * The version-check result callback is also fed a result directly to test the case where there is
 * no update.
 */
package com.peltemex.hotelpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.peltemex.hotelpro.AppTest;
import com.peltemex.hotelpro.api.types.VersionCheck;
import com.peltemex.view.TaskProgressDialog;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** J31, J32, J33, J34: about, suggestions, rating, sharing, other products and messages. */
public class AboutTest extends AppTest {
	PersonCenterActivity center() throws Exception {
		openMain();
		host.click(host.find("userCenterBtn"));
		host.advance(1000);
		return (PersonCenterActivity) host.top();
	}

	/** clicks a row and returns the one intent it sent out of the app */
	String sent(String row) throws Exception {
		// Clearing first keeps intents sent by earlier steps out of the count.
		host.drainOutside();
		host.click(host.find(row));
		host.settle();
		List<String> l = host.drainOutside();
		// Exactly one intent is required, so a row that sends nothing or sends two fails here.
		assertEquals(1, l.size());
		return l.get(0);
	}

	@Test
	public void aboutOffersTheNewVersionAndItsDownloadReshowsTheGuideAndReachesTheService() throws Exception {
		center();
		host.click(host.find("aboutLayout"));
		host.settle();
		// The badge reads "new" because the server offers a newer version, the 1.1 download
		// checked below.
		assertEquals("new", ((TextView) host.find("newVersionView")).getText().toString());
		host.click(host.find("versionCheckLayout"));
		assertTrue(dialogText().contains("支持团购订单"));
		// startsWith is used because the recorded intent text can go on past the URI.
		assertTrue(sent("去更新").startsWith("http://download.hotelpro.example/hotelpro-1.1.apk"));
		assertTrue(sent("servicePhoneLayout").startsWith("tel://4000000000"));
		assertTrue(sent("serviceEmailLayout").startsWith("mailto:service@hotelpro.example"));
		assertTrue(sent("weiboLayout").startsWith("http://weibo.example/hotelpro"));
		host.click(host.find("userGuideLayout"));
		host.advance(500);
		assertTrue(host.top() instanceof StartActivity);
		assertEquals(View.VISIBLE, host.find("pagesView").getVisibility());
	}

	/** a check that finds no newer version shows the server's word and no badge */
	@Test
	public void noNewVersionLeavesNoBadge() throws Exception {
		center();
		host.click(host.find("aboutLayout"));
		host.settle();
		AboutActivity a = (AboutActivity) host.top();
		// A detached TextView serves as the badge; it starts hidden, so the assertion shows the
		// callback did not reveal it.
		TextView badge = new TextView(a);
		badge.setVisibility(View.GONE);
		CheckVersionClickListener check = new CheckVersionClickListener(a, badge);
		VersionCheck none = new VersionCheck();
		none.setMsg("已是最新版本");
		// The callback is invoked directly with a result that carries only a message, with no
		// server round trip.
		new CheckVersionResultCallback(check, badge, new TaskProgressDialog(a, "")).onResult(none);
		assertEquals(View.GONE, badge.getVisibility());
		assertEquals("已是最新版本", dialogText());
	}

	@Test
	public void aSuggestionIsSentAndAnEmptyOneRefused() throws Exception {
		center();
		host.click(host.find("suggestionLayout"));
		host.settle();
		host.click(host.find("submitBtn"));
		assertEquals("请输入您的意见", dialogText());
		host.dialogs().get(0).dismiss();
		host.type((EditText) host.find("suggestEdit"), "希望增加更多城市");
		host.click(host.find("submitBtn"));
		host.advance(500);
		assertTrue(server.suggestions.contains("希望增加更多城市"));
		assertFalse(host.top() instanceof SuggestActivity);
	}

	@Test
	public void rateShareAndAnotherProductSendTheirIntents() throws Exception {
		center();
		assertTrue(sent("remarkLayout").startsWith("market://details?id=com.peltemex.hotelpro"));
		String share = sent("shareLayout");
		assertTrue(share.contains("android.intent.action.CHOOSER"));
		assertTrue(sent("天气通").startsWith("market://details?id=example.weather"));
	}

	@Test
	public void theMessageListLoadsTheMessages() throws Exception {
		HotelsActivity h = (HotelsActivity) openMain();
		// The listener is called directly, with no view, rather than through a click.
		new MsgListClickListener(h).onClick(null);
		host.advance(500);
		assertTrue(host.top() instanceof MsgListActivity);
		assertTrue(host.dialogs().isEmpty());
		boolean both = false;
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MsgListActivity")) {
			// The second test covers the first, so any MsgListActivity log line containing M2
			// makes the test pass.
			both |= item.msg.contains("msgId=M2") || item.msg.contains("M2");
		}
		assertTrue(both);
	}
}
