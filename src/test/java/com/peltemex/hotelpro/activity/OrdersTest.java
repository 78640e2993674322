/*
 * Seeds a room order and a deal order through the API client, then reaches the order list through
 * the person center. The tests check the list's rows and both detail screens, cancelling the room
 * order, and deleting both orders by swiping. The order ids saved in fields let a test check the
 * server's side afterwards.
 */
package com.peltemex.hotelpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.peltemex.hotelpro.AppTest;
import com.peltemex.hotelpro.HotelApp;
import com.peltemex.hotelpro.R;
import com.peltemex.hotelpro.api.HotelProApi;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J19, J20, J21: my orders, their details, cancelling and deleting. */
public class OrdersTest extends AppTest {
	/**
	 * A static counter, so each test instance gets its own phone number.
	 */
	private static int phones = 8000;
	final String phone = "1381236" + (phones++);
	String roomOrder;
	String dealOrder;

	/** a room order and a deal order made earlier, then the order list from the person center */
	OrderListActivity orders() throws Exception {
		loggedIn(phone);
		HotelProApi api = ((HotelApp) RuntimeEnvironment.getApplication()).getApiClient();
		String in = LocalDate.now().plusDays(3).toString();
		String out = LocalDate.now().plusDays(4).toString();
		// Check-in is three days ahead and check-out four, so the room order is not past and can
		// still be cancelled.
		roomOrder = api.createHotelOrder("102", "1021", in, out, "1", "RP1021", "228", phone, "%E5%BC%A0%E4%B8%89",
				"17:00", "18:00", "[\"%E5%BC%A0%E4%B8%89\"]", "1", "", null, null).getOrder().getOrderId();
		// The deal order is made with a quantity of 2, which is why its detail screen later shows
		// two coupons.
		dealOrder = api.createGrouponOrder("", "G1011", "2", phone, "a@mail.example", "{}", "", null).getOrder().getOrderId();
		openMain();
		host.click(host.find("userCenterBtn"));
		host.advance(500);
		host.click(host.find("personOrderLayout"));
		host.advance(1000);
		return (OrderListActivity) host.top();
	}

	String text(String id) {
		return ((TextView) host.find(id)).getText().toString();
	}

	void open(int row) throws Exception {
		ListView list = ((OrderListActivity) host.top()).getListView();
		// Goes through the list's own item-click path, with the position and the id both equal to
		// the row.
		list.performItemClick(list.getChildAt(row), row, row);
		host.advance(800);
	}

	@Test
	public void theListShowsBothOrdersAndEachOpensItsDetail() throws Exception {
		OrderListActivity l = orders();
		// Row 0 is the room order and row 1 the deal order, and the tests below rely on that
		// order.
		assertEquals(2, l.getListView().getCount());
		open(0);
		assertTrue(host.top() instanceof HotelOrderDetailActivity);
		assertEquals("天安门快捷酒店", text("hotelNameView"));
		assertEquals("张三", text("guestsView"));
		host.key(android.view.KeyEvent.KEYCODE_BACK);
		host.settle();
		open(1);
		assertTrue(host.top() instanceof GrouponOrderDetailActivity);
		assertEquals("796", text("grouponSalePriceView"));
		assertEquals(2, ((android.widget.LinearLayout) host.find("grouponQuanLayout")).getChildCount());
	}

	/** only a hotel order that is not cancelled and not past offers cancelling */
	@Test
	public void aRoomOrderCancelsAndShowsItsNewStatusOnce() throws Exception {
		orders();
		open(0);
		assertTrue(host.find("cancelBtn").isShown());
		host.click(host.find("cancelBtn"));
		// The confirm dialog is the newest one shown, and here its negative button is the one that
		// carries out the cancel.
		Dialog confirm = host.dialogs().get(host.dialogs().size() - 1);
		host.click(confirm.findViewById(R.id.dialogNegativeButton));
		host.advance(1000);
		host.settle();
		assertEquals("已取消", text("hotelOrderStatusView"));
		assertFalse(host.find("hotelDetailBtn").getRootView().findViewById(R.id.cancelBtn).isShown());
		HotelProApi api = ((HotelApp) RuntimeEnvironment.getApplication()).getApiClient();
		// A second cancel through the API returning stat 0 is taken to mean the server already
		// holds the order as cancelled.
		assertEquals(0, api.cancelOrder(roomOrder).getStat());
	}

	@Test
	public void bothOrdersDeleteFromTheList() throws Exception {
		OrderListActivity l = orders();
		// Each pass deletes the top row. After the first deletion the other order moves up to row
		// 0, so index 0 is used both times.
		for (int i = 0; i < 2; i++) {
			View row = l.getListView().getChildAt(0);
			host.swipe(row, "left");
			host.advance(500);
			host.click(row.findViewById(R.id.deleBtn));
			host.advance(1000);
		}
		assertEquals(0, ((HotelApp) RuntimeEnvironment.getApplication()).getApiClient().getAllOrders().getOrders().size());
	}

	/** a deal order is known by its effective dates, which a room order lacks */
	@Test
	public void roomAndDealRowsAreToldApartByTheirEffectiveDates() throws Exception {
		OrderListActivity l = orders();
		// View type 0 is a room row and 1 a deal row. The room row's layout has no
		// effectStartTimeView at all, so that lookup returns null.
		assertEquals(0, l.getListAdapter().getItemViewType(0));
		assertEquals(1, l.getListAdapter().getItemViewType(1));
		View room = l.getListView().getChildAt(0);
		View deal = l.getListView().getChildAt(1);
		assertTrue(room.findViewById(R.id.arriveDateView).isShown());
		assertNull(room.findViewById(R.id.effectStartTimeView));
		assertTrue(deal.findViewById(R.id.effectStartTimeView).isShown());
	}
}
