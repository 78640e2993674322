/*
 * Walks a hotel's group deal from the room list to its detail screen and its booking form, then
 * fills in and submits that form. The form() and deal() helpers reach the form through the UI.
 * fill() types every field the form checks, and assertNoCardKept() scans all stored preferences.
 * The tests check the quantity bounds and the total price, the order of the form's validation
 * messages, the order the server records, and the hotel-invoiced variant that asks for no invoice
 * fields.
 */
package com.peltemex.hotelpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.peltemex.hotelpro.AppTest;
import com.peltemex.hotelpro.R;

import java.util.List;

import org.junit.Test;

/** J18: a hotel's group deal, its detail and its booking. */
public class GrouponTest extends AppTest {
	/**
	 * Shared by all instances. JUnit makes a new instance for each test, so each test takes the
	 * next number and logs in with a phone no other test in this class has used.
	 */
	private static int phones = 7000;
	final String phone = "1381235" + (phones++);

	/**
	 * The deal in room row 4 of this hotel costs 398, and the tests' totals are based on that
	 * price.
	 */
	BookGrouponActivity form() throws Exception {
		loggedIn(phone);
		openHotel("王府井商务酒店");
		return deal(4, "团购房", "398");
	}

	/** the booking form of the deal in row n of the shown hotel's rooms */
	BookGrouponActivity deal(int n, String label, String price) throws Exception {
		// The book button is taken from the same parent as the label's text, so it is the button
		// of that row's deal and not the first book button on the screen.
		host.row((AdapterView<?>) host.find("roomsLv"), n);
		host.click(((ViewGroup) host.find(label).getParent()).findViewById(R.id.bookBtn));
		host.advance(1000);
		assertTrue(host.top() instanceof GrouponDetailActivity);
		assertEquals(price, text("grouponSalePriceView"));
		host.click(host.find("grouponNextBtn"));
		host.advance(500);
		return (BookGrouponActivity) host.top();
	}

	/** neither the card's number nor the identity number is kept on the phone */
	void assertNoCardKept() {
		// Every stored preference is read as one string, so a number kept under any key fails the
		// check.
		String kept = ((com.peltemex.hotelpro.HotelApp) host.top().getApplication()).getPreferences().getAll().toString();
		assertFalse(kept.contains("4111111111111111"));
		assertFalse(kept.contains("110101199001011234"));
	}

	String text(String id) {
		return ((TextView) host.find(id)).getText().toString();
	}

	void fill(String contact, String card) {
		host.type((EditText) host.find("contactPhoneView"), contact);
		host.type((EditText) host.find("emailView"), "zhang@mail.example");
		host.type((EditText) host.find("creditNoView"), card);
		host.type((EditText) host.find("cardOwnerView"), "张三");
		host.type((EditText) host.find("cardValidMonthView"), "12");
		host.type((EditText) host.find("cardValidYearView"), "28");
		host.type((EditText) host.find("identityCardView"), "110101199001011234");
	}

	@Test
	public void aDealBooksTwoAndTheServerHoldsTheOrder() throws Exception {
		BookGrouponActivity b = form();
		String session = b.app.getPreferences().getString("BOOK_TIME", "");
		// The form stores a session mark under BOOK_TIME: "O", then twelve digits, then two digits
		// whose first is 0 to 5.
		assertTrue(session, session.matches("O\\d{12}[0-5]\\d"));
		host.click(host.find("addGrouponCountView"));
		// One click on add takes the count from 1 to 2, so the total is 2 × 398 = 796.
		assertEquals("796", text("grouponSumPriceView"));
		fill(phone, "4111111111111111");
		host.click(host.find("submitOrderBtn"));
		host.advance(1000);
		assertTrue(host.top() instanceof BookFinishActivity);
		List<JsonObject> orders = server.orders();
		// The order this test just made is the last one the server holds.
		JsonObject order = orders.get(orders.size() - 1);
		assertEquals("groupon", order.get("type").getAsString());
		assertEquals("2", order.get("bookingNums").getAsString());
		assertEquals("796", order.get("sumPrice").getAsString());
		// Two units give two entries in the order's quans array.
		assertEquals(2, order.getAsJsonArray("quans").size());
		assertEquals(order.get("gdsOrderId").getAsString(), text("hotelOrderIdView"));
		assertNoCardKept();
	}

	/** the hotel issues this deal's invoice: its note shows, and no invoice box or fields are asked */
	@Test
	public void aDealInvoicedByTheHotelShowsItsNoteAndBooksWithoutInvoiceFields() throws Exception {
		loggedIn(phone);
		openHotel("外滩江景酒店", 31.2397, 121.4905);
		BookGrouponActivity b = deal(3, "团购房", "899");
		assertEquals("发票由酒店开具", text("grouponHotelInvoiceView"));
		// isShown is false when the box or any of its ancestors is not visible.
		assertFalse(b.findViewById(R.id.invoiceCheckBox).isShown());
		fill(phone, "4111111111111111");
		host.click(host.find("submitOrderBtn"));
		host.advance(1000);
		assertTrue(host.top() instanceof BookFinishActivity);
	}

	/** the quantity stays within 1 to 10 and prices the total; the deal's own limit is the server's */
	@Test
	public void theFormBoundsTheQuantityAndChecksPhoneAndCard() throws Exception {
		BookGrouponActivity b = form();
		// Subtracting at a count of 1 leaves it at 1, which shows the lower bound.
		host.click(host.find("subGrouponCountView"));
		assertEquals(1, b.grouponCount);
		// Twelve clicks from 1 would reach 13. The count stops at 10 and the add button turns
		// disabled, with a total of 10 × 398 = 3980.
		for (int i = 0; i < 12; i++) {
			host.click(host.find("addGrouponCountView"));
		}
		assertEquals(10, b.grouponCount);
		assertFalse(host.find("addGrouponCountView").isEnabled());
		assertEquals("3980", text("grouponSumPriceView"));
		// The checks fire one at a time without advancing the clock: the phone format first, then
		// the card number, then the invoice title. Each shows its message in a dialog, which must
		// be dismissed before the next try.
		fill("12345678901", "4111111111111111");
		host.click(host.find("submitOrderBtn"));
		assertEquals("手机号码格式不正确", dialogText());
		host.dialogs().get(0).dismiss();
		// This card number differs from the accepted one only in its last digit.
		fill(phone, "4111111111111112");
		host.click(host.find("submitOrderBtn"));
		assertEquals("信用卡卡号不正确", dialogText());
		host.dialogs().get(0).dismiss();
		fill(phone, "4111111111111111");
		// Ticking the invoice box with no title makes the form ask for one. Unticking it at 157
		// drops that demand again.
		host.click(host.find("invoiceCheckBox"));
		host.settle();
		host.click(host.find("submitOrderBtn"));
		assertEquals("请输入发票抬头", dialogText());
		host.dialogs().get(0).dismiss();
		host.click(host.find("invoiceCheckBox"));
		host.settle();
		host.click(host.find("submitOrderBtn"));
		host.advance(1000);
		// With the local checks passed, the request goes out and the server refuses 10 units,
		// because the deal allows 1 to 5. The client's 1 to 10 bound is wider than that.
		assertEquals("购买数量应在1到5之间", dialogText());
		host.dialogs().get(0).dismiss();
		// Leaving the form must not keep the card number or the identity number either.
		host.key(android.view.KeyEvent.KEYCODE_BACK);
		host.settle();
		assertNoCardKept();
	}
}
