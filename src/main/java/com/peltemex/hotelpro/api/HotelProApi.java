/*
 * Maps each server operation to one POST call. Every method builds the request with buildRequest
 * from SERVER_URL plus an endpoint path and its fields. It then passes the request to the static
 * executeRequest with the class to parse and returns the result. Because buildRequest reads the
 * Context and the headers held by the instance, the object needs a Context, and headers have to be
 * set before the calls that need them. Fields passed as null are dropped from the body, so
 * optional values can be null. Only getCityList supplies a cache file; every other call parses
 * straight from the response.
 */
package com.peltemex.hotelpro.api;

import android.content.Context;
import android.os.Environment;

import com.peltemex.hotelpro.api.types.CityListWrap;
import com.peltemex.hotelpro.api.types.GrouponDetailWrap;
import com.peltemex.hotelpro.api.types.GrouponOrderDetail;
import com.peltemex.hotelpro.api.types.HotelOrderDetail;
import com.peltemex.hotelpro.api.types.HotelProducts;
import com.peltemex.hotelpro.api.types.HotelReviewsWrap;
import com.peltemex.hotelpro.api.types.HotelWrap;
import com.peltemex.hotelpro.api.types.Hotels;
import com.peltemex.hotelpro.api.types.MessageList;
import com.peltemex.hotelpro.api.types.OrderCreateResult;
import com.peltemex.hotelpro.api.types.OrderList;
import com.peltemex.hotelpro.api.types.OtherProducts;
import com.peltemex.hotelpro.api.types.SimpleMsg;
import com.peltemex.hotelpro.api.types.StartBean;
import com.peltemex.hotelpro.api.types.UserShow;
import com.peltemex.hotelpro.api.types.VersionCheck;
import com.peltemex.hotelpro.util.Md5Util;

import java.io.UnsupportedEncodingException;

import org.apache.http.message.BasicNameValuePair;

public final class HotelProApi extends BaseHttpApi {
	/**
	 * Read once when the class loads; the system property "hotelpro.server" overrides the default.
	 * Endpoint paths are appended directly, so the base has to end with "/" as the default does.
	 */
	private static final String SERVER_URL = System.getProperty("hotelpro.server", "http://api.hotelpro.example/hotelpro/");
	/**
	 * A path string built from the external storage root at class load; nothing here creates it,
	 * though executeRequest creates missing parents of a cache file it is given.
	 */
	public static final String jsonCacheDir = Environment
			.getExternalStorageDirectory() + "/HotelPro/json";

	public HotelProApi(Context context) {
		super(context);
	}
	
	/**
	 * Sends the client's city version as "cityversion"; with no cache file the result comes only
	 * from the live response.
	 */
	public final StartBean getStartInfo(String version) throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "start", new BasicNameValuePair("cityversion", version)), StartBean.class, null);
	}

	/**
	 * The password is passed through Md5Util.md5 before it goes into the body, while phone and
	 * verify go as given; login, preRegister and changePassword do the same with their passwords.
	 */
	public final UserShow register(String phone, String password, String verify)
			throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "register", new BasicNameValuePair(
				"phone", phone), new BasicNameValuePair("password", Md5Util
				.md5(password)), new BasicNameValuePair("verify", verify)),
				UserShow.class, null);
	}

	public final UserShow login(String phone, String password)
			throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "login", new BasicNameValuePair(
				"phone", phone), new BasicNameValuePair("password", Md5Util
				.md5(password))), UserShow.class, null);
	}

	/**
	 * Posts to the same "login" endpoint as login and differs only in sending "verify" in place of
	 * "password".
	 */
	public final UserShow loginByVerify(String phone, String verify)
			throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "login", new BasicNameValuePair(
				"phone", phone), new BasicNameValuePair("verify", verify)),
				UserShow.class, null);
	}

	public final SimpleMsg preRegister(String phone, String password)
			throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "preregister", new BasicNameValuePair(
				"phone", phone), new BasicNameValuePair("password", Md5Util
				.md5(password))), SimpleMsg.class, null);
	}

	/**
	 * With no pairs the body is an empty form entity; headers from setHeaders are still added.
	 */
	public final SimpleMsg logout() throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "logout"),
				SimpleMsg.class, null);
	}

	public final SimpleMsg requestPhoneAuth(String phone)
			throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "phoneauth",
				new BasicNameValuePair("phone", phone)), SimpleMsg.class, null);
	}

	/**
	 * updateProfile, bindPhone and changePassword all post to the same settings URL and differ
	 * only in field names; a null nickname or email is left out of the body.
	 */
	public final SimpleMsg updateProfile(String nickname, String email)
			throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL
				+ "personal?method=settings", new BasicNameValuePair("name",
				nickname), new BasicNameValuePair("email", email)),
				SimpleMsg.class, null);
	}

	public final SimpleMsg bindPhone(String phone, String verify)
			throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL
				+ "personal?method=settings", new BasicNameValuePair("phone",
				phone), new BasicNameValuePair("verify", verify)),
				SimpleMsg.class, null);
	}

	/**
	 * Both old and new passwords are passed through Md5Util.md5 before sending.
	 */
	public final UserShow changePassword(String oldpass, String newpass)
			throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL
				+ "personal?method=settings", new BasicNameValuePair(
				"oldpassword", Md5Util.md5(oldpass)),
				new BasicNameValuePair("password", Md5Util.md5(newpass))),
				UserShow.class, null);
	}

	public final UserShow getUserInfo() throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL
				+ "personal?method=show"), UserShow.class, null);
	}

	/**
	 * Reuses changePassword with a null old password; what Md5Util.md5 returns for null decides
	 * whether an "oldpassword" field is sent at all.
	 */
	public final UserShow resetPassword(String password)
			throws SignedException, UnsupportedEncodingException {
		return changePassword(null, password);
	}
	
	public final SimpleMsg submitSuggestion(String content) throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "about?method=suggestion", new BasicNameValuePair("content", content)), SimpleMsg.class, null);
	}
	
	public final VersionCheck checkVersion() throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "about?method=versioncheck"), VersionCheck.class, null);
	}
	
	/**
	 * The only call with a cache file: executeRequest writes the raw JSON there, creating missing
	 * parent directories, and parses from the file. A null cacheFile makes it behave like the
	 * other calls.
	 */
	public final CityListWrap getCityList(String version, String cacheFile) throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "citylist",
				new BasicNameValuePair("version", version)), CityListWrap.class, cacheFile);
	}
	
	/**
	 * orderIds is sent as one string under "orderids"; any joining of several ids is left to the
	 * caller.
	 */
	public final SimpleMsg deleteOrder(String orderIds) throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "order?method=delete",
				new BasicNameValuePair("orderids", orderIds)), SimpleMsg.class, null);
	}

	public final OrderList getAllOrders() throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL
				+ "order?method=listall"), OrderList.class, null);
	}

	public final HotelOrderDetail getHotelOrderDetail(String orderid) throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "order?method=detail",
				new BasicNameValuePair("orderid", orderid)), HotelOrderDetail.class, null);
	}

	public final SimpleMsg cancelOrder(String orderId) throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "order?method=cancel",
				new BasicNameValuePair("orderid", orderId)), SimpleMsg.class, null);
	}

	/**
	 * Every argument goes as a string under a field of the same name, in argument order; null
	 * arguments are dropped, so the server receives only the filled fields.
	 */
	public final OrderCreateResult createHotelOrder(String hotelid,
			String roomtypeid, String arrivedate, String leavedate,
			String roomcount, String rateplanid, String totalprice,
			String contactphone, String contactname, String arrivetimeearly,
			String arrivetimelate, String guestinfo, String guesttype,
			String cardinfo, String sesid, String vouchcancelrule)
			throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL
				+ "order?method=create", new BasicNameValuePair("hotelid",
				hotelid), new BasicNameValuePair("roomtypeid", roomtypeid),
				new BasicNameValuePair("arrivedate", arrivedate),
				new BasicNameValuePair("leavedate", leavedate),
				new BasicNameValuePair("roomcount", roomcount),
				new BasicNameValuePair("rateplanid", rateplanid),
				new BasicNameValuePair("totalprice", totalprice),
				new BasicNameValuePair("contactphone", contactphone),
				new BasicNameValuePair("contactname", contactname),
				new BasicNameValuePair("arrivetimeearly", arrivetimeearly),
				new BasicNameValuePair("arrivetimelate", arrivetimelate),
				new BasicNameValuePair("guestinfo", guestinfo),
				new BasicNameValuePair("guesttype", guesttype),
				new BasicNameValuePair("cardinfo", cardinfo),
				new BasicNameValuePair("sesid", sesid),
				new BasicNameValuePair("vouchcancelrule", vouchcancelrule)),
				OrderCreateResult.class, null);
	}

	/**
	 * Passes null as the class, so executeRequest skips parsing and returns null. The call still
	 * throws SignedException on no network, a non-200 status or an IO failure.
	 */
	public final void submitOrderWill(String hotelid, String roomtypeid,
			String producttype, String price, String sesid)
			throws SignedException, UnsupportedEncodingException {
		executeRequest(buildRequest(SERVER_URL + "order?method=will",
				new BasicNameValuePair("hotelid", hotelid),
				new BasicNameValuePair("roomtypeid", roomtypeid),
				new BasicNameValuePair("producttype", producttype),
				new BasicNameValuePair("price", price), new BasicNameValuePair(
						"sesid", sesid)), null, null);
	}
	
	/**
	 * lat/lon and curlat/curlon are two separate coordinate pairs, all passed as strings; fields
	 * unused by a given search can be null and are then omitted.
	 */
	public final Hotels searchHotels(String lat, String lon, String searchtype, String cityid, String city, String curlat, String curlon, String curcity, String key, String keytype, String arrivedate, String leavedate) throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "search", new BasicNameValuePair("lat", lat), new BasicNameValuePair("lon", lon),
		new BasicNameValuePair("searchtype", searchtype), new BasicNameValuePair("cityid", cityid),
		new BasicNameValuePair("city", city), new BasicNameValuePair("curlat", curlat),new BasicNameValuePair("curlon", curlon),
		new BasicNameValuePair("curcity", curcity),new BasicNameValuePair("key", key),new BasicNameValuePair("keytype", keytype),
		new BasicNameValuePair("arrivedate", arrivedate),new BasicNameValuePair("leavedate", leavedate)), Hotels.class, null);
	}
	
	/**
	 * Returns the same Hotels type as searchHotels, so a caller can display both results the same
	 * way.
	 */
	public final Hotels getUsualHotels() throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "personal?method=getUsual"), Hotels.class, null);
	}
	
	/**
	 * Posts the same three fields as getHotelProducts, but to the "all" method of the detail
	 * endpoint.
	 */
	public final HotelWrap getHotelDetail(String hotelid, String arrivedate, String leavedate) throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "detail?method=all", new BasicNameValuePair("hotelid", hotelid),
				new BasicNameValuePair("arrivedate", arrivedate),new BasicNameValuePair("leavedate", leavedate)), HotelWrap.class, null);
	}
	
	public final SimpleMsg deleteUsualHotel(String hotelids) throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "personal?method=delUsual", new BasicNameValuePair("hotelids", hotelids)), SimpleMsg.class, null);
	}
	
	public final GrouponDetailWrap getGrouponDetail(String hotelid, String prodid) throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "groupon?method=detail", new BasicNameValuePair("hotelid", hotelid), new BasicNameValuePair("prodid", prodid)), GrouponDetailWrap.class, null);
	}
	
	/**
	 * Every argument is a string, including bookingnums; nulls are dropped like in
	 * createHotelOrder.
	 */
	public final OrderCreateResult createGrouponOrder(String username, String prodid, String bookingnums, String mobile, String email, String creditcard, String invoice, String sesid) throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "groupon?method=order", 
				new BasicNameValuePair("username", username), new BasicNameValuePair("prodid", prodid),
				new BasicNameValuePair("bookingnums", bookingnums), new BasicNameValuePair("mobile", mobile),
				new BasicNameValuePair("email", email), new BasicNameValuePair("creditcard", creditcard),
				new BasicNameValuePair("invoice", invoice), new BasicNameValuePair("sesid", sesid)), OrderCreateResult.class, null);
	}
	
	public final GrouponOrderDetail getGrouponOrderDetail(String orderid) throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "groupon?method=orderdetail",new BasicNameValuePair("orderid", orderid)), GrouponOrderDetail.class, null);
	}
	
	public final SimpleMsg deleteGroupon(String orderids) throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "groupon?method=delete" ,new BasicNameValuePair("orderids", orderids)), SimpleMsg.class, null);
	}
	
	/**
	 * The ints become decimal strings, e.g. cursor 20 and count 10 post "cursor=20&count=10".
	 */
	public final MessageList getMessages(int cursor, int count) throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "message?method=list", new BasicNameValuePair("cursor", cursor+""),
				new BasicNameValuePair("count",count+"")), MessageList.class, null);
	}
	
	/**
	 * msgid goes into the URL query as given, not into the form body, so the POST body is empty;
	 * the reply is parsed as Hotels.
	 */
	public final Hotels getMessageDetail(String msgid) throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "message?method=detail&msgid="+msgid), Hotels.class, null);
	}
	public final SimpleMsg sendLog(String content) throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL+"personal?method=log", new BasicNameValuePair("content", content)),SimpleMsg.class,null);
	}
	
	public final OtherProducts getOtherProducts() throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "about?method=products"), OtherProducts.class, null);
	}
	
	/**
	 * Same fields as getHotelDetail, but to the "products" method, parsed as HotelProducts.
	 */
	public final HotelProducts getHotelProducts(String hotelid, String arrivedate, String leavedate) throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "detail?method=products", new BasicNameValuePair("hotelid", hotelid),
				new BasicNameValuePair("arrivedate", arrivedate),new BasicNameValuePair("leavedate", leavedate)), HotelProducts.class, null);
	}
	
	public final HotelReviewsWrap getHotelReviews(String hotelid) throws SignedException, UnsupportedEncodingException {
		return executeRequest(buildRequest(SERVER_URL + "detail?method=reviews", new BasicNameValuePair("hotelid", hotelid)), HotelReviewsWrap.class, null);
	}
	
}
