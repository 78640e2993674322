/*
 * Tests for the booking form of 王府井商务酒店's rooms, reached from the main screen's list through
 * openHotel. Each test gets its own phone, which loggedIn registers through the API. The tests
 * check the order the server stores, the way a logged-out user is taken through login, the dialled
 * booking line, the form's checks and the limits on the latest-arrival time. form returns null
 * when the book button led somewhere other than the form.
 */
package com.peltemex.hotelpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peltemex.hotelpro.AppTest;
import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J17, the logged-out way to the booking form (J22), and J16's booking line. */
public class BookingTest extends AppTest {
	/**
	 * As in AccountTest, each test instance takes the next phone, starting at 13912346000, a range
	 * separate from AccountTest's.
	 */
	private static int phones = 6000;
	final String phone = "1391234" + (phones++);

	/** the booking form of a room of 王府井商务酒店, from the main screen's list */
	BookRoomActivity form(String room) throws Exception {
		openHotel("王府井商务酒店");
		// The row holding the room's name also holds that room's book button.
		android.view.ViewGroup row = (android.view.ViewGroup) host.find(room).getParent();
		host.click(row.findViewById(R.id.bookBtn));
		host.advance(500);
		return host.top() instanceof BookRoomActivity ? (BookRoomActivity) host.top() : null;
	}

	@Test
	public void aRoomBooksWithTwoGuestsAndAContactAndTheServerHoldsTheOrder() throws Exception {
		loggedIn(phone);
		BookRoomActivity b = form("高级大床房");
		// the booking session is "O" and the tap's time to the second
		String session = b.hotelApp.getPreferences().getString("BOOK_TIME", "");
		// The session is "O" followed by fourteen digits whose last two, the seconds, run from 00
		// to 59.
		assertTrue(session, session.matches("O\\d{12}[0-5]\\d"));
		// One tap raises the room count, which the server's order records as 2.
		host.click(host.find("addRoomCountView"));
		host.type((EditText) host.find("roomPersonsEdit"), "张三 李四");
		host.type((EditText) host.find("contactPhoneView"), phone);
		host.click(host.find("submitOrderBtn"));
		host.advance(1000);
		assertTrue(host.top() instanceof BookFinishActivity);
		List<JsonObject> orders = server.orders();
		JsonObject order = orders.get(orders.size() - 1);
		assertEquals(order.get("gdsOrderId").getAsString(), ((TextView) host.find("hotelOrderIdView")).getText().toString());
		// Names typed with a space between them reach the server joined by a full-width comma.
		assertEquals("张三，李四", order.get("guestName").getAsString());
		assertEquals(phone, order.get("contactPhone").getAsString());
		assertEquals("2", order.get("roomCount").getAsString());
		assertEquals(phone, order.get("phone").getAsString());
		host.key(android.view.KeyEvent.KEYCODE_BACK);
		host.advance(1500);
		// back on the one main screen: no second one locates and prompts the version again
		assertTrue(host.top() instanceof HotelsActivity);
		assertTrue(host.dialogs().isEmpty());
	}

	@Test
	public void loggedOutBookingGoesThroughLoginOnToTheForm() throws Exception {
		loggedIn(phone);
		((HotelApp) RuntimeEnvironment.getApplication()).setToken("");
		assertEquals(null, form("高级大床房"));
		assertTrue(host.top() instanceof LoginActivity);
		host.type((EditText) host.find("phoneEditText"), phone);
		host.type((EditText) host.find("passwdEditText"), "abc123");
		host.click(host.find("loginConfirmBtn"));
		host.advance(500);
		assertTrue(host.top() instanceof BookRoomActivity);
		assertEquals("高级大床房", ((TextView) host.find("hotelRoomNameView")).getText().toString());
	}

	@Test
	public void theBookingLineIsDialed() throws Exception {
		loggedIn(phone);
		form("高级大床房");
		host.click(host.find("phoneBtn"));
		host.settle();
		// Everything from "#Intent;" on is stripped, leaving only the dialled URI.
		assertEquals("tel://010-65000001", host.drainOutside().get(0).replaceAll("#Intent;.*", ""));
	}

	/** no guest or a bad phone is refused; after 20:00 a card is asked for and checked */
	@Test
	public void theFormChecksGuestsPhoneAndTheGuaranteeCard() throws Exception {
		loggedIn(phone);
		BookRoomActivity b = form("高级大床房");
		host.type((EditText) host.find("contactPhoneView"), phone);
		host.click(host.find("submitOrderBtn"));
		assertEquals("请输入入住人姓名", dialogText());
		host.dialogs().get(0).dismiss();
		host.type((EditText) host.find("roomPersonsEdit"), "张三");
		host.type((EditText) host.find("contactPhoneView"), "12345");
		host.click(host.find("submitOrderBtn"));
		assertEquals("手机号码格式不正确", dialogText());
		host.dialogs().get(0).dismiss();
		host.type((EditText) host.find("contactPhoneView"), phone);
		assertEquals(View.GONE, b.findViewById(R.id.vouchLayout).getVisibility());
		// Three taps move the latest arrival to 21:00, and a time that late shows the
		// guarantee-card fields.
		for (int i = 0; i < 3; i++) {
			host.click(host.find("laterArriveTimeView"));
		}
		assertEquals("21:00", ((TextView) host.find("latestArriveTimeView")).getText().toString());
		assertEquals(View.VISIBLE, b.findViewById(R.id.vouchLayout).getVisibility());
		// This card number is refused with the card message, although every other field is valid.
		host.type((EditText) host.find("creditNoView"), "4111111111111112");
		host.click(host.find("submitOrderBtn"));
		assertEquals("信用卡卡号不正确", dialogText());
	}

	/** the latest arrival steps an hour at a time, from the arrival hour to six the next morning */
	@Test
	public void theLatestArrivalStepsWithinTheNight() throws Exception {
		loggedIn(phone);
		BookRoomActivity b = form("高级大床房");
		// Twenty taps are enough to reach the earliest step, at which point the earlier button is
		// disabled and the time falls within the hour after the arrival time.
		for (int i = 0; i < 20; i++) {
			host.click(host.find("earlierArriveTimeView"));
		}
		long first = BookRoomActivity.getArriveMillis(b.arriveDate);
		assertTrue(b.latestArriveMillis >= first && b.latestArriveMillis < first + 3600000L);
		assertFalse(host.find("earlierArriveTimeView").isEnabled());
		// Thirty taps go past the last step; the time stops at 06:00 and the later button is
		// disabled.
		for (int i = 0; i < 30; i++) {
			host.click(host.find("laterArriveTimeView"));
		}
		assertEquals("06:00", ((TextView) host.find("latestArriveTimeView")).getText().toString());
		assertFalse(host.find("laterArriveTimeView").isEnabled());
	}
}
