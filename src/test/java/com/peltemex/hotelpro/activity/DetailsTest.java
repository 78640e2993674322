/*
 * Tests for a hotel's details page, its rooms and prices, its reviews, and its map, all reached
 * through openHotel for 王府井商务酒店. page takes the details page currently selected in the pager, and
 * rooms reaches that page's rooms through the nested products of the hotel data. The tests read
 * views by id or text through AppHost and compare them with the hotel data the page holds.
 */
package com.peltemex.hotelpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.peltemex.hotelpro.AppTest;
import com.peltemex.hotelpro.api.types.HotelRoom;
import com.peltemex.view.dates.SelectDatesView;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;

/** J13, J14, J15: a hotel's details, reviews and map. */
public class DetailsTest extends AppTest {
	private HotelDetailsActivity details() throws Exception {
		return (HotelDetailsActivity) openHotel("王府井商务酒店");
	}

	static HotelDetailsPageView page(HotelDetailsActivity d) {
		// The hotel on screen is the pager's selected view, so after a swipe this returns the new
		// hotel's page.
		return (HotelDetailsPageView) d.pagesView.getSelectedView();
	}

	static List<HotelRoom> rooms(HotelDetailsActivity d) {
		// Rooms are reached through two levels of products in the hotel data the page holds.
		return page(d).hotel.getProducts().getHotel().getProducts().getRooms();
	}

	@Test
	public void detailsShowPhotosAmenitiesAndRoomsAndSwipeToTheNextHotel() throws Exception {
		HotelDetailsActivity d = details();
		assertEquals("王府井商务酒店", ((TextView) host.find("nameTv")).getText().toString());
		assertEquals(3, page(d).hotel.getImgList().size());
		assertTrue(host.find("amensBtn").isShown());
		assertEquals("高级大床房", ((TextView) host.find("roomNameTv")).getText().toString());
		assertEquals(3, rooms(d).size());
		assertEquals("大床1.8米", ((TextView) host.find("featureTv")).getText().toString());
		// Swiping the room list left moves the pager to the next hotel.
		host.swipe(host.find("roomsLv"), "left");
		host.advance(1000);
		assertEquals("天安门快捷酒店", ((TextView) host.find("nameTv")).getText().toString());
	}

	/** a full room offers no booking, and a stay is priced night by night */
	@Test
	public void roomsAreFullOrBookableAndPricedForTheNightsChosen() throws Exception {
		HotelDetailsActivity d = details();
		assertEquals("满房", bookButtonOf(d, "行政套房").getText().toString());
		assertEquals("预订", bookButtonOf(d, "高级大床房").getText().toString());
		host.click(host.find("twoDatesLay"));
		host.advance(800);
		SelectDatesView dates = ((SelectDatesActivity) host.top()).datesView;
		Calendar in = Calendar.getInstance();
		// Check-in is moved forward to the next Thursday, or kept if today is one, and check-out
		// is three days later, giving the nights of Thursday, Friday and Saturday.
		while (in.get(Calendar.DAY_OF_WEEK) != Calendar.THURSDAY) {
			in.add(Calendar.DATE, 1);
		}
		Calendar out = (Calendar) in.clone();
		out.add(Calendar.DATE, 3);
		dates.setRange(in.getTimeInMillis(), out.getTimeInMillis());
		host.click(host.find("confirmBtn"));
		host.advance(1500);
		HotelRoom room = rooms(d).get(0);
		// The first night costs 488 and the other two 568 each, for a total of 1624.
		assertEquals(488f + 568f + 568f, room.getPrices().getTotalPrice(), 0.01);
		assertEquals(488f, room.getPrices().getFirstDayPrice(), 0.01);
		assertEquals("3", ((TextView) host.find("daysNumTv")).getText().toString());
	}

	private TextView bookButtonOf(HotelDetailsActivity d, String roomName) {
		// The row holding the room's name also holds its book button.
		android.view.ViewGroup row = (android.view.ViewGroup) host.find(roomName).getParent();
		return (TextView) row.findViewById(com.peltemex.hotelpro.R.id.bookBtn);
	}

	@Test
	public void reviewsListWithMoreAndAReviewsPage() throws Exception {
		details();
		host.click(host.find("commentLay"));
		host.advance(1500);
		assertTrue(host.top() instanceof HotelCommentsActivity);
		assertEquals("3", ((TextView) host.find("commentNumTv")).getText().toString());
		// Clicking a review opens its detail page with a URL ending in /review/1; the 查看所有点评 link
		// below opens one ending in /reviews.
		host.click(host.find("早餐一般"));
		host.settle();
		assertTrue(host.top() instanceof CommentDetailActivity);
		assertTrue(host.top().getIntent().getStringExtra("daodaoUrl").endsWith("/review/1"));
		host.key(android.view.KeyEvent.KEYCODE_BACK);
		host.settle();
		host.click(host.find("查看所有点评"));
		host.settle();
		assertTrue(host.top() instanceof CommentDetailActivity);
		assertTrue(host.top().getIntent().getStringExtra("daodaoUrl").endsWith("/reviews"));
	}

	@Test
	public void theHotelsMapBalloonSendsAMapsIntent() throws Exception {
		details();
		host.click(host.find("mapBtn"));
		host.advance(1000);
		com.ellaza.android.maps.MapView map = (com.ellaza.android.maps.MapView) host.find("mapView");
		// p is computed by the map from the pair 39914200, 116410500; the taps below are placed
		// relative to it.
		android.graphics.Point p = map.f().a(new com.ellaza.android.maps.s(39914200, 116410500), null);
		// The first tap lands 10 pixels above p, and the second at an offset of (70, -44) from p;
		// together they must send exactly one intent.
		host.tap(map, p.x, p.y - 10);
		host.advance(300);
		host.tap(map, p.x + 70, p.y - 44);
		host.settle();
		List<String> sent = host.drainOutside();
		assertEquals(1, sent.size());
		// The expected geo URI uses the same pair divided by 1E6, for example 39914200 giving
		// 39.9142, and adds the hotel's name URI-encoded.
		assertEquals("geo:39.9142,116.4105?q=39.9142,116.4105(" + android.net.Uri.encode("王府井商务酒店") + ")",
				sent.get(0).replaceAll("#Intent;.*", ""));
		assertFalse(map.e().isEmpty());
	}
}
