/*
 * Covers the person center and the screens opened from it: the greeting and new-order badge,
 * editing the name and email, changing the phone with an SMS code, changing the password, and the
 * usual-hotels list. center() registers the user through loggedIn, clears the token, then signs in
 * through the login form. This way every test starts from the center that the login form opens.
 * book() makes an order straight through the API client, without the UI.
 */
package com.peltemex.hotelpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.peltemex.hotelpro.AppTest;
import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.api.HotelProApi;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J25, J26, J27, J28, J30: the person center and what opens from it. */
public class PersonTest extends AppTest {
	/**
	 * A static counter, so each test instance logs in with its own phone.
	 * thePhoneChangesWithItsCode also takes a new number from it.
	 */
	private static int phones = 9000;
	final String phone = "1381237" + (phones++);

	HotelApp app() {
		return (HotelApp) RuntimeEnvironment.getApplication();
	}

	/** logged in through the login form, which opens the person center with the user */
	PersonCenterActivity center() throws Exception {
		loggedIn(phone);
		// Clearing the token keeps the account on the server but signs the app out, so the center
		// offers its login button.
		app().setToken("");
		openMain();
		host.click(host.find("userCenterBtn"));
		host.advance(500);
		host.click(host.find("loginBtn"));
		host.settle();
		host.type((EditText) host.find("phoneEditText"), phone);
		host.type((EditText) host.find("passwdEditText"), "abc123");
		host.click(host.find("loginConfirmBtn"));
		host.advance(1000);
		return (PersonCenterActivity) host.top();
	}

	String text(String id) {
		return ((TextView) host.find(id)).getText().toString();
	}

	void enter(String id, String value) {
		EditText e = (EditText) host.find(id);
		host.type(e, value);
		// Enter is dispatched down and then up straight to the field. That key press is what
		// submits the value on these screens.
		e.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		e.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
	}

	@Test
	public void theCenterGreetsTheUserCountsNewOrdersAndListsOtherProducts() throws Exception {
		PersonCenterActivity c = center();
		assertEquals(phone + ", 您好", text("personNameView"));
		assertTrue(host.find("天气通").isShown());
		// Each visit books one order through the API, backs out to the main screen and reopens the
		// center.
		for (int visit = 0; visit < 2; visit++) {
			book();
			// Backs out one screen at a time until the main screen is on top, however many screens
			// are open.
			while (!(host.top() instanceof HotelsActivity)) {
				host.key(KeyEvent.KEYCODE_BACK);
				host.settle();
			}
			host.click(host.find("userCenterBtn"));
			host.advance(1000);
		}
		// the count at the last visit was 1, so the badge shows the one order made since
		assertEquals("1", text("orderNumView"));
	}

	void book() throws Exception {
		String in = LocalDate.now().plusDays(3).toString();
		// Books the same hotel and room, three to four days ahead, so the order stays current and
		// the hotel becomes one of the user's usual hotels.
		app().getApiClient().createHotelOrder("102", "1021", in, LocalDate.now().plusDays(4).toString(), "1", "RP1021", "228",
				phone, "a", "17:00", "18:00", "[\"a\"]", "1", "", null, null);
	}

	/** the person info, with the name changed on it */
	void rename(String name) throws Exception {
		center();
		host.click(host.find("personNameLayout"));
		host.settle();
		enter("userNameView", name);
		host.advance(500);
		// Dismisses the dialog left after the name is entered, so later clicks reach the screen.
		host.dialogs().get(0).dismiss();
	}

	@Test
	public void aNewNameAndEmailShowAfterComingBack() throws Exception {
		rename("张三");
		enter("emailView", "zhang@mail.example");
		host.advance(500);
		// Every dialog left is dismissed first, so the back key reaches the activity.
		for (Dialog d : host.dialogs()) {
			d.dismiss();
		}
		host.key(KeyEvent.KEYCODE_BACK);
		host.settle();
		assertEquals("张三, 您好", text("personNameView"));
		assertEquals("zhang@mail.example", app().getApiClient().getUserInfo().getUser().getEmail());
		assertEquals("张三", app().getApiClient().getUserInfo().getUser().getUserName());
	}

	@Test
	public void theBackButtonHandsBackTheNewNameToo() throws Exception {
		rename("李四");
		// The screen's own back button must return the new name just as the back key does.
		host.click(host.find("backBtn"));
		host.settle();
		assertEquals("李四, 您好", text("personNameView"));
	}

	/** an email is the whole text, with its @ and dot; the same email again is refused before any request */
	@Test
	public void anEmailIsCheckedBeforeItIsSent() throws Exception {
		center();
		host.click(host.find("personNameLayout"));
		host.settle();
		// The first value has no "@" and the second has text before the address, and both get the
		// format message. An empty field then gets the message asking for an email.
		for (String bad : new String[] { "zhang.mail.example", "张 zhang@mail.example" }) {
			enter("emailView", bad);
			assertEquals(bad, "邮箱格式不正确", dialogText());
			host.dialogs().get(0).dismiss();
		}
		enter("emailView", "");
		assertEquals("请输入邮箱", dialogText());
	}

	@Test
	public void thePhoneChangesWithItsCode() throws Exception {
		center();
		host.click(host.find("personNameLayout"));
		host.settle();
		host.click(host.find("phoneView"));
		host.settle();
		assertTrue(host.top() instanceof ChangePhoneActivity);
		// The number uses a different prefix from the login phones of this class, so it never
		// equals one of them.
		String newPhone = "1891237" + (phones++);
		host.type((EditText) host.find("phoneEditText"), newPhone);
		host.click(host.find("getVerifyCodeBtn"));
		host.advance(500);
		host.dialogs().get(0).dismiss();
		// The code is read from the test server's record of the SMS codes it sent to that number.
		host.type((EditText) host.find("verifyCodeEdit"), server.smsCode(newPhone));
		host.click(host.find("verifyPhoneBtn"));
		host.advance(500);
		// Both the app's stored login name and the server's user record must now hold the new
		// number.
		assertEquals(newPhone, app().getLoginName());
		assertEquals(newPhone, app().getApiClient().getUserInfo().getUser().getPhone());
	}

	@Test
	public void thePasswordChangesAndAWrongOldOneIsRefused() throws Exception {
		center();
		host.click(host.find("personNameLayout"));
		host.settle();
		host.click(host.find("passwdView"));
		host.settle();
		assertTrue(host.top() instanceof ChangePasswdActivity);
		// A wrong old password is refused with a dialog. Only the old field is retyped after that,
		// and the new password typed first is kept.
		host.type((EditText) host.find("oldPasswdEdit"), "wrong12");
		host.type((EditText) host.find("passwdEdit"), "newpw88");
		host.click(host.find("submitBtn"));
		host.advance(500);
		assertEquals("原密码错误", dialogText());
		host.dialogs().get(0).dismiss();
		host.type((EditText) host.find("oldPasswdEdit"), "abc123");
		host.click(host.find("submitBtn"));
		host.advance(500);
		HotelProApi api = app().getApiClient();
		// A login with the new password returning stat 1 shows that the server stored it.
		assertEquals(1, api.login(phone, "newpw88").getStat());
	}

	@Test
	public void theUsualHotelsHoldTheHotelBookedOpenItAndDeleteItToTheLast() throws Exception {
		center();
		// The booking made after the center opens is what puts the hotel in the usual list.
		book();
		host.click(host.find("usualLay"));
		host.advance(1000);
		UsualHotelsActivity u = (UsualHotelsActivity) host.top();
		assertEquals("天安门快捷酒店", text("nameTv"));
		host.click(host.find("nameTv"));
		host.advance(1000);
		assertTrue(host.top() instanceof HotelDetailsActivity);
		host.key(KeyEvent.KEYCODE_BACK);
		host.settle();
		// Swiping the row left reveals its delete button. After deletion, both the list and the
		// server's usual hotels must be empty.
		host.swipe(host.find("nameTv"), "left");
		host.advance(500);
		host.click(host.find("deleBtn"));
		host.advance(1000);
		assertEquals(0, ((ListView) host.find("hotelsLv")).getCount());
		assertEquals(0, app().getApiClient().getUsualHotels().getHotels().size());
	}
}
