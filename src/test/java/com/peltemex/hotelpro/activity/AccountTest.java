/*
 * Tests for registration, logout, login, password reset and the forms' field checks. Each test
 * registers its own phone through the UI with register: it opens the login form from the person
 * center, requests a code, types the code the server recorded, and returns to the person center.
 * logOutAndOpenLogin and login then build on that state. type sets field text directly, and
 * closeDialogs dismisses the notices that follow a code request or a registration.
 */
package com.peltemex.hotelpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.peltemex.hotelpro.AppTest;
import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.util.AppUtils;

import org.junit.Test;

/** J22, J23, J24, J29: the account's ways in and out, and the forms' rules. */
public class AccountTest extends AppTest {
	/**
	 * Shared by every instance; JUnit creates a new instance per test, so the first test gets
	 * 13812345000, the next 13812345001, and so on.
	 */
	private static int phones = 5000;
	/** each test registers a phone of its own, as the server keeps its users */
	final String PHONE = "1381234" + (phones++);

	/** types into a shown field */
	void type(String id, String text) {
		((EditText) host.find(id)).setText(text);
	}

	void closeDialogs() {
		// Dismisses every open dialog, such as the notice shown after a code is requested.
		for (Dialog d : host.dialogs()) {
			d.dismiss();
		}
	}

	/** from the main screen through the person center to the login form */
	LoginActivity openLogin() throws Exception {
		openMain();
		host.click(host.find("userCenterBtn"));
		host.advance(500);
		host.click(host.find("loginBtn"));
		host.settle();
		return (LoginActivity) host.top();
	}

	/** registers the phone with the code the server sent it; ends on the person center, opened again from the main screen */
	HotelApp register(String phone, String password) throws Exception {
		openLogin();
		host.click(host.find("regView"));
		host.settle();
		type("phoneEditText", phone);
		type("passwdEditText", password);
		// Requesting the code makes the server record one for this phone, which smsCode reads back
		// below.
		host.click(host.find("phoneAuthBtn"));
		host.advance(500);
		closeDialogs();
		type("authCodeEditText", server.smsCode(phone));
		host.click(host.find("regActionBtn"));
		host.advance(500);
		closeDialogs();
		// Registration ends on the main screen, so the person center is opened again from there.
		assertTrue(host.top() instanceof HotelsActivity);
		host.click(host.find("userCenterBtn"));
		host.advance(500);
		return (HotelApp) host.top().getApplication();
	}

	/** logs out on the person center, then opens the login form again from the main screen */
	void logOutAndOpenLogin() throws Exception {
		host.click(host.find("logoutBtn"));
		// Logout asks for confirmation; 确定 accepts it.
		host.click(host.find("确定"));
		host.advance(500);
		host.click(host.find("userCenterBtn"));
		host.advance(500);
		host.click(host.find("loginBtn"));
		host.settle();
	}

	void login(String phone, String password) throws Exception {
		type("phoneEditText", phone);
		type("passwdEditText", password);
		host.click(host.find("loginConfirmBtn"));
		host.advance(500);
	}

	@Test
	public void aNewPhoneRegistersWithTheCodeTheServerSent() throws Exception {
		HotelApp app = register(PHONE, "abc123");
		assertTrue(host.top() instanceof PersonCenterActivity);
		assertFalse(app.getToken().isEmpty());
		assertEquals(PHONE, app.getLoginName());
		// The stored password reads back as six asterisks, not as the password that was typed.
		assertEquals("******", app.getLoginPassword());
		assertTrue(host.find("logoutBtn").isShown());
	}

	@Test
	public void logOutEndsTheTokenOnTheServerToo() throws Exception {
		HotelApp app = register(PHONE, "abc123");
		String token = app.getToken();
		host.click(host.find("logoutBtn"));
		host.click(host.find("确定"));
		host.advance(500);
		assertEquals("", app.getToken());
		assertTrue(host.top() instanceof HotelsActivity);
		// The old token is put back to ask the server directly; a stat of 0 shows the server no
		// longer accepts it.
		app.setToken(token);
		assertEquals(0, app.getApiClient().getUserInfo().getStat());
	}

	@Test
	public void logInRefusesAWrongPasswordWithTheServersWordAndTakesTheRightOne() throws Exception {
		HotelApp app = register(PHONE, "abc123");
		logOutAndOpenLogin();
		login(PHONE, "wrong12");
		assertEquals("密码错误", dialogText());
		assertEquals("", app.getToken());
		closeDialogs();
		login(PHONE, "abc123");
		assertTrue(host.top() instanceof PersonCenterActivity);
		assertNotEquals("", app.getToken());
		// Back from the person center returns to the main screen.
		host.key(android.view.KeyEvent.KEYCODE_BACK);
		host.settle();
		assertTrue(host.top() instanceof HotelsActivity);
	}

	@Test
	public void aForgottenPasswordIsResetAfterThePhoneIsVerified() throws Exception {
		HotelApp app = register(PHONE, "abc123");
		logOutAndOpenLogin();
		host.click(host.find("forgetPasswdView"));
		host.settle();
		type("phoneEditText", PHONE);
		host.click(host.find("getVerifyCodeBtn"));
		host.advance(500);
		closeDialogs();
		type("verifyCodeEdit", server.smsCode(PHONE));
		host.click(host.find("verifyPhoneBtn"));
		host.advance(500);
		assertTrue(host.top() instanceof ResetPasswdActivity);
		type("passwdEdit", "newpw88");
		host.click(host.find("resetConfirmBtn"));
		host.advance(500);
		app.setToken("");
		// The new password logs in with stat 1, and the old one is refused with stat 0.
		assertEquals(1, app.getApiClient().login(PHONE, "newpw88").getStat());
		assertEquals(0, app.getApiClient().login(PHONE, "abc123").getStat());
	}

	/** phones are 13x, 15x (not 154) or 180/185-189; each form bounds its password and code */
	@Test
	public void theFormsCheckPhonePasswordAndCode() throws Exception {
		// 138 and 185 pass; 154, a ten-digit number and a 128 prefix are refused.
		assertTrue(AppUtils.isMobileValid("13812345678"));
		assertTrue(AppUtils.isMobileValid("18512345678"));
		assertFalse(AppUtils.isMobileValid("15412345678"));
		assertFalse(AppUtils.isMobileValid("1381234567"));
		assertFalse(AppUtils.isMobileValid("12812345678"));

		openLogin();
		login("12812345678", "abc123");
		assertEquals("手机号码格式不正确", dialogText());
		closeDialogs();
		// A five-character password is refused on the login form, while the sixteen-character one
		// below passes the length check and reaches the server, which reports the phone as
		// unregistered.
		login(PHONE, "abc12");
		assertEquals("密码长度不正确", dialogText());
		closeDialogs();
		login("13900000000", "abcdefghijklmnop");
		assertEquals("该手机号还没有注册", dialogText());
		closeDialogs();

		host.click(host.find("regView"));
		host.settle();
		type("phoneEditText", PHONE);
		// On the register form a thirteen-character password is already too long, unlike on the
		// login form.
		type("passwdEditText", "abcdefghijklm");
		host.click(host.find("phoneAuthBtn"));
		assertEquals("密码长度不正确", dialogText());
		closeDialogs();
		// The password is still too long, and its message comes before any complaint about the
		// code, so the password is checked first.
		type("authCodeEditText", "1234");
		host.click(host.find("regActionBtn"));
		assertEquals("密码长度不正确", dialogText());
		closeDialogs();
		type("passwdEditText", "abc123");
		// With a good password, a five-character code is refused with the code's message.
		type("authCodeEditText", "12345");
		host.click(host.find("regActionBtn"));
		assertEquals("验证码不正确", dialogText());
	}
}
