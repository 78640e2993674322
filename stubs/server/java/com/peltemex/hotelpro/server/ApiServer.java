/*
 * Stand-in for the app's HTTP API server, which can't be had: a small server on the JDK's
 * com.sun.net.httpserver with Gson and one data file (server-data.json). It does the work the
 * app's calls ask for: users with md5 passwords, tokens and SMS codes (printed on the console as
 * the phone's SMS), searches, room prices for the nights asked, orders, usual hotels, messages,
 * suggestions, logs, crash reports and placeholder photos.
 */
package com.peltemex.hotelpro.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.imageio.ImageIO;

public final class ApiServer {
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	final JsonObject data;
	final Map<String, JsonObject> users = new LinkedHashMap<String, JsonObject>();
	final Map<String, String> tokens = new HashMap<String, String>();
	final Map<String, String> codes = new HashMap<String, String>();
	final Map<String, JsonObject> orders = new LinkedHashMap<String, JsonObject>();
	public final List<String> suggestions = new ArrayList<String>();
	public final List<String> logs = new ArrayList<String>();
	public final List<Map<String, String>> crashReports = new ArrayList<Map<String, String>>();
	public final List<JsonObject> bookSessions = new ArrayList<JsonObject>();
	private final Random random = new Random();
	private int nextId = 1000;
	private int nextSysId = 1;
	private HttpServer http;

	public ApiServer() {
		data = JsonParser.parseReader(new InputStreamReader(ApiServer.class.getResourceAsStream("/server-data.json"),
				StandardCharsets.UTF_8)).getAsJsonObject();
	}

	public static void main(String[] args) throws Exception {
		new ApiServer().start(Integer.parseInt(args.length > 0 ? args[0] : "8080"));
	}

	public ApiServer start(int port) throws Exception {
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
		http.start();
		System.out.println("server stand-in on http://127.0.0.1:" + port + "/");
		return this;
	}

	/** the last SMS code sent to a phone, as the phone would show it */
	public synchronized String smsCode(String phone) {
		return codes.get(phone);
	}

	/** the orders the server holds, newest last */
	public synchronized List<JsonObject> orders() {
		return new ArrayList<JsonObject>(orders.values());
	}

	private void handle(HttpExchange ex) {
		try {
			String path = ex.getRequestURI().getPath();
			if (path.startsWith("/photos/")) {
				byte[] png = photo(path.substring(8).replace(".png", ""));
				ex.getResponseHeaders().set("Content-Type", "image/png");
				ex.sendResponseHeaders(200, png.length);
				ex.getResponseBody().write(png);
				ex.close();
				return;
			}
			String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			Object reply;
			synchronized (this) {
				if (path.endsWith("/posterror")) {
					reply = crash(ex, body);
				} else {
					Map<String, String> p = form(ex.getRequestURI().getRawQuery());
					p.putAll(form(body));
					String name = path.substring(path.lastIndexOf('/') + 1);
					reply = api(name, p, ex);
				}
			}
			byte[] out = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
			ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
			ex.sendResponseHeaders(200, out.length);
			OutputStream os = ex.getResponseBody();
			os.write(out);
			ex.close();
		} catch (Exception e) {
			e.printStackTrace();
			try {
				ex.sendResponseHeaders(500, -1);
			} catch (Exception ignored) {
				// the client has gone
			}
			ex.close();
		}
	}

	static Map<String, String> form(String s) {
		Map<String, String> m = new LinkedHashMap<String, String>();
		if (s == null || s.isEmpty()) {
			return m;
		}
		for (String pair : s.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				m.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
			}
		}
		return m;
	}

	static String decode(String s) {
		return s == null ? null : URLDecoder.decode(s, StandardCharsets.UTF_8);
	}

	private Object api(String name, Map<String, String> p, HttpExchange ex) {
		String method = p.get("method");
		JsonObject user = users.get(tokens.get(ex.getRequestHeaders().getFirst("token")));
		String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/photos/";
		switch (name) {
		case "start":
			return start(p, ex, base);
		case "citylist":
			return wrap("data", cityList());
		case "search":
			return search(p, base);
		case "detail":
			return "products".equals(method) ? products(p, base) : "reviews".equals(method) ? reviews(p) : detail(p, base);
		case "groupon":
			return groupon(method, p, user);
		case "order":
			return order(method, p, user);
		case "login":
			return login(p);
		case "preregister":
			return preregister(p);
		case "register":
			return register(p);
		case "phoneauth":
			sendCode(p.get("phone"));
			return msg(1, "验证码已发送");
		case "logout":
			tokens.remove(ex.getRequestHeaders().getFirst("token"));
			return msg(1, "已退出登录");
		case "personal":
			return personal(method, p, user, base);
		case "about":
			return about(method, p, ex);
		case "message":
			return message(method, p, base);
		default:
			return msg(0, "unknown call " + name);
		}
	}

	// ---------------------------------------------------------------- helpers

	static JsonObject msg(int stat, String msg) {
		JsonObject o = new JsonObject();
		o.addProperty("stat", stat);
		o.addProperty("msg", msg);
		return o;
	}

	/** a form's whole number; 0 when it is missing or not a number */
	static int number(String value) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	static JsonObject wrap(String key, JsonElement value) {
		JsonObject o = msg(1, "success");
		o.add(key, value);
		return o;
	}

	static String str(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	static boolean empty(String s) {
		return s == null || s.trim().isEmpty();
	}

	private String newId(String prefix) {
		return prefix + (++nextId);
	}

	private JsonObject hotel(String id) {
		for (JsonElement e : data.getAsJsonArray("hotels")) {
			if (e.getAsJsonObject().get("hotelId").getAsString().equals(id)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private JsonObject city(String id) {
		for (JsonElement e : data.getAsJsonArray("cities")) {
			if (e.getAsJsonObject().get("cityId").getAsString().equals(id)) {
				return e.getAsJsonObject();
			}
		}
		return null;
	}

	private JsonObject nearestCity(double lat, double lon) {
		JsonObject best = null;
		double bestD = Double.MAX_VALUE;
		for (JsonElement e : data.getAsJsonArray("cities")) {
			JsonObject c = e.getAsJsonObject();
			double d = km(lat, lon, c.get("latitude").getAsDouble(), c.get("longitude").getAsDouble());
			if (d < bestD) {
				bestD = d;
				best = c;
			}
		}
		return best;
	}

	static double km(double lat1, double lon1, double lat2, double lon2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLon = Math.toRadians(lon2 - lon1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
				* Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}

	static LocalDate date(String s, LocalDate fallback) {
		try {
			return LocalDate.parse(s);
		} catch (Exception e) {
			return fallback;
		}
	}

	/** the nights between arrival and leaving; at least one */
	static List<LocalDate> nights(Map<String, String> p) {
		LocalDate in = date(p.get("arrivedate"), LocalDate.now());
		LocalDate out = date(p.get("leavedate"), in.plusDays(1));
		List<LocalDate> l = new ArrayList<LocalDate>();
		for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1)) {
			l.add(d);
		}
		if (l.isEmpty()) {
			l.add(in);
		}
		return l;
	}

	/** a room's rate for one night: Friday and Saturday nights take the weekend rate */
	static float rate(JsonObject room, LocalDate night) {
		DayOfWeek d = night.getDayOfWeek();
		return (d == DayOfWeek.FRIDAY || d == DayOfWeek.SATURDAY ? room.get("weekendPrice") : room.get("price")).getAsFloat();
	}

	static float total(JsonObject room, List<LocalDate> nights) {
		float sum = 0;
		for (LocalDate n : nights) {
			sum += rate(room, n);
		}
		return sum;
	}

	private JsonObject cityList() {
		JsonObject list = new JsonObject();
		list.addProperty("version", data.get("cityListVersion").getAsInt());
		JsonArray hots = new JsonArray();
		Map<String, JsonArray> groups = new java.util.TreeMap<String, JsonArray>();
		for (JsonElement e : data.getAsJsonArray("cities")) {
			JsonObject c = e.getAsJsonObject().deepCopy();
			boolean hot = c.remove("hot").getAsBoolean();
			if (hot) {
				hots.add(c);
			}
			String letter = c.get("pinyin").getAsString().substring(0, 1).toUpperCase();
			groups.computeIfAbsent(letter, k -> new JsonArray()).add(c);
		}
		JsonArray g = new JsonArray();
		for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
			JsonObject group = new JsonObject();
			group.addProperty("group", e.getKey());
			group.add("cities", e.getValue());
			g.add(group);
		}
		list.add("hots", hots);
		list.add("groups", g);
		return list;
	}

	// ---------------------------------------------------------------- start, search, details

	private Object start(Map<String, String> p, HttpExchange ex, String base) {
		JsonObject o = msg(1, "success");
		int version = number(p.get("cityversion"));
		if (version < data.get("cityListVersion").getAsInt()) {
			o.add("citylist", cityList());
		}
		String extra = ex.getRequestHeaders().getFirst("extra");
		JsonObject ext = new JsonObject();
		ext.addProperty("sysId", extra == null || extra.startsWith(":") ? "SYS" + (nextSysId++) : extra.substring(0, extra.indexOf(':')));
		o.add("extra", ext);
		JsonObject ad = data.getAsJsonObject("ad").deepCopy();
		ad.addProperty("content", base + ad.get("content").getAsString() + ".png");
		o.add("adInfo", ad);
		if (newer(data.getAsJsonObject("version").get("version").getAsString(), appVersion(ex))) {
			o.add("version", data.getAsJsonObject("version"));
		}
		return o;
	}

	/** the app's version name, the seventh part of its extra header */
	static String appVersion(HttpExchange ex) {
		String extra = ex.getRequestHeaders().getFirst("extra");
		String[] parts = extra == null ? new String[0] : extra.split(":");
		return parts.length > 6 ? parts[6] : "0";
	}

	static boolean newer(String a, String b) {
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int m = i < x.length ? Integer.parseInt(x[i]) : 0;
			int n = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "").isEmpty() ? "0" : y[i].replaceAll("\\D", "")) : 0;
			if (m != n) {
				return m > n;
			}
		}
		return false;
	}

	/** a hotel as a result row, priced for the nights asked */
	private JsonObject row(JsonObject h, List<LocalDate> nights, String base) {
		JsonObject r = new JsonObject();
		for (String k : new String[] { "hotelId", "name", "address", "district", "phone", "latitude", "longitude", "star", "point",
				"recommend", "priority", "productType", "facility" }) {
			r.add(k, h.get(k));
		}
		r.addProperty("city", str(city(str(h, "cityId")), "cityName") + "市");
		float min = Float.MAX_VALUE;
		float orig = 0;
		boolean bookable = false;
		for (JsonElement e : h.getAsJsonArray("rooms")) {
			JsonObject room = e.getAsJsonObject();
			float avg = total(room, nights) / nights.size();
			if (avg < min) {
				min = avg;
				orig = room.get("originPrice").getAsFloat();
			}
			bookable |= !room.get("full").getAsBoolean();
		}
		if (h.getAsJsonArray("groupons").size() > 0 && "1".equals(str(h, "productType"))) {
			r.addProperty("productType", "3");
		}
		r.addProperty("minPrice", Math.round(min));
		r.addProperty("originPrice", orig);
		r.addProperty("bookable", bookable ? 1 : 0);
		JsonObject img = new JsonObject();
		img.addProperty("mini", base + h.getAsJsonArray("photos").get(0).getAsString() + ".png");
		r.add("hotelImg", img);
		r.addProperty("reviews", h.getAsJsonArray("reviews").size());
		r.addProperty("rating", h.get("point").getAsFloat());
		return r;
	}

	private JsonObject hotels(List<JsonObject> found, double lat, double lon, String city, String address, List<LocalDate> nights,
			String base) {
		JsonObject o = msg(1, found.isEmpty() ? "没有找到酒店" : "success");
		JsonArray a = new JsonArray();
		for (JsonObject h : found) {
			a.add(row(h, nights, base));
		}
		o.add("hotels", a);
		o.addProperty("lat", lat);
		o.addProperty("lon", lon);
		o.addProperty("city", city);
		o.addProperty("address", address);
		return o;
	}

	private Object search(Map<String, String> p, String base) {
		List<LocalDate> nights = nights(p);
		List<JsonObject> found = new ArrayList<JsonObject>();
		String key = p.get("key");
		if (!empty(key)) {
			boolean byName = "2".equals(p.get("keytype"));
			double lat = 0;
			double lon = 0;
			for (JsonElement e : data.getAsJsonArray("hotels")) {
				JsonObject h = e.getAsJsonObject();
				String cityName = str(city(str(h, "cityId")), "cityName");
				boolean hit = byName ? str(h, "name").contains(key)
						: str(h, "address").contains(key) || str(h, "nearby").contains(key) || cityName.contains(key) || key.contains(cityName);
				if (hit) {
					found.add(h);
					lat += h.get("latitude").getAsDouble();
					lon += h.get("longitude").getAsDouble();
				}
			}
			if (found.isEmpty()) {
				return hotels(found, 0, 0, p.get("city"), null, nights, base);
			}
			lat /= found.size();
			lon /= found.size();
			JsonObject c = city(str(found.get(0), "cityId"));
			return hotels(found, lat, lon, str(c, "cityName") + "市", str(found.get(0), "address"), nights, base);
		}
		if (!empty(p.get("cityid"))) {
			JsonObject c = city(p.get("cityid"));
			if (c == null) {
				return msg(0, "没有这个城市");
			}
			for (JsonElement e : data.getAsJsonArray("hotels")) {
				if (str(e.getAsJsonObject(), "cityId").equals(p.get("cityid"))) {
					found.add(e.getAsJsonObject());
				}
			}
			return hotels(found, c.get("latitude").getAsDouble(), c.get("longitude").getAsDouble(), str(c, "cityName") + "市",
					str(c, "cityName") + "市", nights, base);
		}
		double lat = Double.parseDouble(p.getOrDefault("lat", "0"));
		double lon = Double.parseDouble(p.getOrDefault("lon", "0"));
		if (lat == 0 && lon == 0) {
			lat = Double.parseDouble(p.getOrDefault("curlat", "0"));
			lon = Double.parseDouble(p.getOrDefault("curlon", "0"));
		}
		for (JsonElement e : data.getAsJsonArray("hotels")) {
			JsonObject h = e.getAsJsonObject();
			if (km(lat, lon, h.get("latitude").getAsDouble(), h.get("longitude").getAsDouble()) <= 10) {
				found.add(h);
			}
		}
		JsonObject c = nearestCity(lat, lon);
		String address = str(c, "cityName") + "市";
		if (!found.isEmpty()) {
			address += str(found.get(0), "district");
		}
		return hotels(found, lat, lon, str(c, "cityName") + "市", address, nights, base);
	}

	private Object detail(Map<String, String> p, String base) {
		JsonObject h = hotel(p.get("hotelid"));
		JsonObject o = new JsonObject();
		if (h == null) {
			o.addProperty("status", 0);
			o.addProperty("msg", "没有这家酒店");
			return o;
		}
		JsonObject d = row(h, nights(p), base);
		d.addProperty("hotelName", str(h, "name"));
		d.add("feature", h.get("feature"));
		d.add("nearby", h.get("nearby"));
		d.add("amenities", h.get("amenities"));
		d.addProperty("isDetail", true);
		JsonArray imgs = new JsonArray();
		for (JsonElement e : h.getAsJsonArray("photos")) {
			imgs.add(base + e.getAsString() + ".png");
		}
		d.add("imgList", imgs);
		o.addProperty("status", 1);
		o.addProperty("msg", "success");
		o.add("hotel", d);
		return o;
	}

	private Object products(Map<String, String> p, String base) {
		JsonObject h = hotel(p.get("hotelid"));
		if (h == null) {
			return msg(0, "没有这家酒店");
		}
		List<LocalDate> nights = nights(p);
		JsonArray rooms = new JsonArray();
		for (JsonElement e : h.getAsJsonArray("rooms")) {
			JsonObject src = e.getAsJsonObject();
			JsonObject r = new JsonObject();
			for (String k : new String[] { "typeId", "typeName", "ratePlanId", "breakfastType", "desc", "guestType", "productType",
					"addList" }) {
				r.add(k, src.get(k));
			}
			r.addProperty("roomPic", src.has("roomPic") ? base + str(src, "roomPic") + ".png" : "");
			r.addProperty("available", src.get("full").getAsBoolean() ? "0" : "1");
			float total = total(src, nights);
			JsonObject prices = new JsonObject();
			prices.addProperty("firstDayPrice", rate(src, nights.get(0)));
			prices.addProperty("averagePrice", total / nights.size());
			prices.addProperty("totalPrice", total);
			prices.addProperty("orginPrice", src.get("originPrice").getAsFloat());
			prices.addProperty("ret", 0);
			r.add("prices", prices);
			JsonObject params = new JsonObject();
			params.add("vouchCancelRule", src.get("vouchCancelRule"));
			r.add("params", params);
			r.add("vouchSet", vouch(src, nights.get(0)));
			rooms.add(r);
		}
		JsonArray groupons = new JsonArray();
		for (JsonElement e : h.getAsJsonArray("groupons")) {
			JsonObject g = e.getAsJsonObject();
			JsonObject r = new JsonObject();
			for (String k : new String[] { "prodId", "prodName", "title", "salePrice", "showPrice" }) {
				r.add(k, g.get(k));
			}
			r.addProperty("photoUrl", base + h.getAsJsonArray("photos").get(1).getAsString() + ".png");
			r.addProperty("discount", Math.round(10 * g.get("salePrice").getAsFloat() / g.get("showPrice").getAsFloat()) + "折");
			groupons.add(r);
		}
		JsonObject products = new JsonObject();
		products.add("rooms", rooms);
		products.add("groupons", groupons);
		JsonObject hp = new JsonObject();
		hp.add("hotelId", h.get("hotelId"));
		hp.add("gdsPhone", h.get("phone"));
		hp.add("products", products);
		return wrap("hotel", hp);
	}

	/** the guarantee rules of a room: by arrival time, by room count, or none */
	static JsonObject vouch(JsonObject room, LocalDate arrive) {
		JsonObject v = new JsonObject();
		JsonObject rule = room.getAsJsonObject("vouch");
		v.addProperty("isVouch", rule == null ? "0" : "1");
		if (rule != null && rule.has("arriveTimeHour")) {
			JsonObject t = new JsonObject();
			t.addProperty("arriveStartTime", arrive.atTime(rule.get("arriveTimeHour").getAsInt(), 0).format(TIME));
			t.addProperty("arriveEndTime", arrive.plusDays(1).atTime(6, 0).format(TIME));
			t.add("desp", rule.get("desp"));
			v.add("arriveTimeVouch", t);
			v.addProperty("vouchType", "1");
		}
		if (rule != null && rule.has("roomCount")) {
			JsonObject c = new JsonObject();
			c.add("roomCount", rule.get("roomCount"));
			v.add("roomCountVouch", c);
			v.addProperty("vouchType", "2");
		}
		return v;
	}

	private Object reviews(Map<String, String> p) {
		JsonObject h = hotel(p.get("hotelid"));
		if (h == null) {
			return msg(0, "没有这家酒店");
		}
		JsonArray list = h.getAsJsonArray("reviews");
		int good = 0;
		int neutral = 0;
		int bad = 0;
		float sum = 0;
		for (JsonElement e : list) {
			float r = e.getAsJsonObject().get("rating").getAsFloat();
			sum += r;
			if (r >= 4) {
				good++;
			} else if (r >= 3) {
				neutral++;
			} else {
				bad++;
			}
		}
		JsonObject r = new JsonObject();
		r.addProperty("rating", list.size() == 0 ? 0 : Math.round(10 * sum / list.size()) / 10f);
		r.addProperty("totalCount", list.size());
		r.addProperty("goodReviewsNum", good);
		r.addProperty("neutralReviewsNum", neutral);
		r.addProperty("badReviewsNum", bad);
		r.addProperty("percentRecommended", list.size() == 0 ? 0 : 100 * good / list.size());
		r.addProperty("hotelDetailUrl", "http://www.hotelpro.example/hotel/" + str(h, "hotelId") + "/reviews");
		JsonArray reviews = new JsonArray();
		int i = 0;
		for (JsonElement e : list) {
			JsonObject u = e.getAsJsonObject().deepCopy();
			u.addProperty("url", "http://www.hotelpro.example/hotel/" + str(h, "hotelId") + "/review/" + (i++));
			reviews.add(u);
		}
		r.add("userReviews", reviews);
		JsonObject inner = new JsonObject();
		inner.add("hotelId", h.get("hotelId"));
		inner.add("reviews", r);
		return wrap("hotel", inner);
	}

	// ---------------------------------------------------------------- orders

	private JsonObject deal(String prodId) {
		for (JsonElement e : data.getAsJsonArray("hotels")) {
			for (JsonElement g : e.getAsJsonObject().getAsJsonArray("groupons")) {
				if (str(g.getAsJsonObject(), "prodId").equals(prodId)) {
					JsonObject d = g.getAsJsonObject().deepCopy();
					d.add("hotelId", e.getAsJsonObject().get("hotelId"));
					return d;
				}
			}
		}
		return null;
	}

	private JsonObject own(JsonObject user, String orderId, String type) {
		JsonObject o = orders.get(orderId);
		return o != null && user != null && str(o, "phone").equals(str(user, "phone")) && str(o, "type").equals(type) ? o : null;
	}

	/** a new order of the user at the hotel, with its ids */
	private JsonObject newOrder(String type, String prefix, String gdsPrefix, JsonObject user, JsonObject hotel) {
		JsonObject o = new JsonObject();
		String id = newId(prefix);
		o.addProperty("type", type);
		o.addProperty("phone", str(user, "phone"));
		o.addProperty("orderId", id);
		o.addProperty("gdsOrderId", gdsPrefix + id);
		o.add("hotelId", hotel.get("hotelId"));
		o.add("hotelName", hotel.get("name"));
		o.add("gdsPhone", hotel.get("phone"));
		return o;
	}

	private void makeUsual(JsonObject user, String hotelId) {
		JsonArray usual = user.getAsJsonArray("usual");
		for (JsonElement e : usual) {
			if (e.getAsString().equals(hotelId)) {
				return;
			}
		}
		usual.add(hotelId);
	}

	private JsonObject created(JsonObject order) {
		JsonObject c = new JsonObject();
		c.add("orderId", order.get("orderId"));
		c.add("gdsOrderId", order.get("gdsOrderId"));
		return wrap("order", c);
	}

	private Object groupon(String method, Map<String, String> p, JsonObject user) {
		if ("detail".equals(method)) {
			JsonObject d = deal(p.get("prodid"));
			if (d == null) {
				return msg(0, "团购不存在");
			}
			JsonObject h = hotel(str(d, "hotelId"));
			JsonObject g = new JsonObject();
			for (String k : new String[] { "prodId", "prodName", "title", "desc", "invoiceMode", "invoiceTip" }) {
				g.add(k, d.get(k));
			}
			g.addProperty("salePrice", String.valueOf(d.get("salePrice").getAsInt()));
			g.addProperty("showPrice", String.valueOf(d.get("showPrice").getAsInt()));
			g.addProperty("startSaleDate", LocalDate.now().minusDays(10).toString());
			g.addProperty("endSaleDate", LocalDate.now().plusDays(20).toString());
			JsonObject info = new JsonObject();
			info.add("contents", d.get("contents"));
			JsonObject hi = new JsonObject();
			hi.add("amenties", h.get("amenities"));
			hi.add("feature", h.get("feature"));
			hi.add("nearby", h.get("nearby"));
			info.add("hotelDetailInfos", hi);
			g.add("detailInfo", info);
			return wrap("groupon", g);
		}
		if (user == null) {
			return msg(0, "请先登录");
		}
		if ("order".equals(method)) {
			JsonObject d = deal(p.get("prodid"));
			if (d == null) {
				return msg(0, "团购不存在");
			}
			int n = number(p.get("bookingnums"));
			if (n < d.get("minBuy").getAsInt() || n > d.get("maxBuy").getAsInt()) {
				return msg(0, "购买数量应在" + d.get("minBuy").getAsInt() + "到" + d.get("maxBuy").getAsInt() + "之间");
			}
			if (empty(p.get("mobile"))) {
				return msg(0, "请填写手机号码");
			}
			JsonObject h = hotel(str(d, "hotelId"));
			JsonObject o = newOrder("groupon", "T", "G", user, h);
			String id = str(o, "orderId");
			o.add("prodId", d.get("prodId"));
			o.add("prodName", d.get("prodName"));
			o.addProperty("bookingNums", String.valueOf(n));
			o.addProperty("sumPrice", String.valueOf(n * d.get("salePrice").getAsInt()));
			o.addProperty("salePrice", String.valueOf(n * d.get("salePrice").getAsInt()));
			o.addProperty("bookTime", LocalDateTime.now().format(TIME));
			o.addProperty("effectStartTime", LocalDate.now().toString());
			o.addProperty("effectEndTime", LocalDate.now().plusDays(d.get("effectDays").getAsInt()).toString());
			o.addProperty("orderStatus", "已付款");
			o.addProperty("payType", "信用卡支付");
			o.addProperty("usable", 1);
			o.addProperty("userMobile", p.get("mobile"));
			o.addProperty("userEmail", p.getOrDefault("email", ""));
			o.addProperty("reservePhone", p.get("mobile"));
			o.add("creditcard", card(p.get("creditcard")));
			o.add("invoice", invoice(p.get("invoice")));
			o.addProperty("sesid", p.get("sesid"));
			JsonArray quans = new JsonArray();
			for (int i = 0; i < n; i++) {
				JsonObject q = new JsonObject();
				q.addProperty("quanId", id + "-" + (i + 1));
				q.addProperty("quanCode", String.format("%08d", random.nextInt(100000000)));
				q.addProperty("quanPwd", String.format("%06d", random.nextInt(1000000)));
				q.add("prodId", d.get("prodId"));
				q.add("prodName", d.get("prodName"));
				q.addProperty("orderId", id);
				q.add("effectStartTime", o.get("effectStartTime"));
				q.add("effectEndTime", o.get("effectEndTime"));
				q.addProperty("mobile", p.get("mobile"));
				q.addProperty("status", "未使用");
				q.addProperty("usable", 1);
				quans.add(q);
			}
			o.add("quans", quans);
			orders.put(id, o);
			makeUsual(user, str(h, "hotelId"));
			return created(o);
		}
		if ("orderdetail".equals(method)) {
			JsonObject o = own(user, p.get("orderid"), "groupon");
			return o == null ? msg(0, "订单不存在") : wrap("grouponOrder", o);
		}
		if ("delete".equals(method)) {
			return delete(user, p.get("orderids"), "groupon");
		}
		return msg(0, "unknown method");
	}

	/** the card JSON as sent; the holder's name comes URL-encoded once more */
	static JsonElement card(String json) {
		if (empty(json)) {
			return null;
		}
		JsonObject c = JsonParser.parseString(json).getAsJsonObject();
		c.addProperty("holdername", decode(str(c, "holdername")));
		return c;
	}

	static JsonElement invoice(String json) {
		if (empty(json)) {
			return null;
		}
		JsonObject c = JsonParser.parseString(json).getAsJsonObject();
		for (String k : new String[] { "address", "invoicetitle", "receiver" }) {
			if (c.has(k)) {
				c.addProperty(k, decode(str(c, k)));
			}
		}
		return c;
	}

	private Object delete(JsonObject user, String ids, String type) {
		if (empty(ids)) {
			return msg(0, "请选择订单");
		}
		for (String id : ids.split(",")) {
			if (own(user, id, type) == null) {
				return msg(0, "订单不存在");
			}
		}
		for (String id : ids.split(",")) {
			orders.remove(id);
		}
		return msg(1, "删除成功");
	}

	private Object order(String method, Map<String, String> p, JsonObject user) {
		if ("will".equals(method)) {
			JsonObject s = new JsonObject();
			for (Map.Entry<String, String> e : p.entrySet()) {
				s.addProperty(e.getKey(), e.getValue());
			}
			bookSessions.add(s);
			return msg(1, "success");
		}
		if (user == null) {
			return msg(0, "请先登录");
		}
		switch (method == null ? "" : method) {
		case "create":
			return createOrder(p, user);
		case "listall":
			JsonArray list = new JsonArray();
			for (JsonObject o : orders.values()) {
				if (str(o, "phone").equals(str(user, "phone"))) {
					list.add(listRow(o));
				}
			}
			JsonObject r = wrap("orders", list);
			r.addProperty("nextCursor", -1);
			return r;
		case "detail":
			JsonObject o = own(user, p.get("orderid"), "hotel");
			return o == null ? msg(0, "订单不存在") : wrap("order", o);
		case "cancel":
			JsonObject c = own(user, p.get("orderid"), "hotel");
			if (c == null) {
				return msg(0, "订单不存在");
			}
			if (c.get("onlineCancel").getAsInt() != 1) {
				return msg(0, "订单已取消");
			}
			if (date(str(c, "arriveDate"), LocalDate.now()).isBefore(LocalDate.now())) {
				return msg(0, "已过入住日期的订单不能取消");
			}
			c.addProperty("stateName", "已取消");
			c.addProperty("stateCode", "C");
			c.addProperty("onlineCancel", 0);
			c.addProperty("cancelable", 0);
			return msg(1, "订单已取消");
		case "delete":
			return delete(user, p.get("orderids"), "hotel");
		default:
			return msg(0, "unknown method");
		}
	}

	private JsonObject listRow(JsonObject o) {
		JsonObject r = new JsonObject();
		for (String k : new String[] { "orderId", "hotelId", "hotelName" }) {
			r.add(k, o.get(k));
		}
		if ("groupon".equals(str(o, "type"))) {
			r.addProperty("productType", "3");
			r.add("roomName", o.get("prodName"));
			r.add("salePrice", o.get("sumPrice"));
			r.add("bookNums", o.get("bookingNums"));
			r.add("createTime", o.get("bookTime"));
			r.add("effectStartTime", o.get("effectStartTime"));
			r.add("effectEndTime", o.get("effectEndTime"));
			r.add("orderStatus", o.get("orderStatus"));
			r.add("usable", o.get("usable"));
		} else {
			r.add("productType", o.get("productType"));
			r.add("roomName", o.get("roomTypeName"));
			r.addProperty("roomCount", Integer.parseInt(str(o, "roomCount")));
			r.add("salePrice", o.get("sumPrice"));
			r.add("arriveDate", o.get("arriveDate"));
			r.add("leaveDate", o.get("leaveDate"));
			r.add("createTime", o.get("createTime"));
			r.add("orderStatus", o.get("stateName"));
			r.addProperty("usable", o.get("onlineCancel").getAsInt());
		}
		return r;
	}

	private Object createOrder(Map<String, String> p, JsonObject user) {
		JsonObject h = hotel(p.get("hotelid"));
		JsonObject room = null;
		if (h != null) {
			for (JsonElement e : h.getAsJsonArray("rooms")) {
				if (str(e.getAsJsonObject(), "typeId").equals(p.get("roomtypeid"))) {
					room = e.getAsJsonObject();
				}
			}
		}
		if (room == null) {
			return msg(0, "房型不存在");
		}
		if (room.get("full").getAsBoolean()) {
			return msg(0, "该房型已满房");
		}
		LocalDate in = date(p.get("arrivedate"), null);
		LocalDate out = date(p.get("leavedate"), null);
		if (in == null || out == null || !out.isAfter(in) || in.isBefore(LocalDate.now())) {
			return msg(0, "入住日期不正确");
		}
		int count = number(p.get("roomcount"));
		if (count < 1 || count > 10) {
			return msg(0, "房间数不正确");
		}
		if (empty(p.get("contactphone")) || empty(p.get("contactname"))) {
			return msg(0, "请填写联系人");
		}
		JsonArray guests = new JsonArray();
		for (JsonElement g : JsonParser.parseString(p.getOrDefault("guestinfo", "[]")).getAsJsonArray()) {
			guests.add(decode(g.getAsString()));
		}
		JsonElement card = card(p.get("cardinfo"));
		JsonObject rule = room.getAsJsonObject("vouch");
		boolean vouch = rule != null && rule.has("arriveTimeHour") && hour(p.get("arrivetimelate")) > rule.get("arriveTimeHour").getAsInt();
		if (vouch && card == null) {
			return msg(0, "该订单需要信用卡担保");
		}
		List<LocalDate> nights = new ArrayList<LocalDate>();
		for (LocalDate d = in; d.isBefore(out); d = d.plusDays(1)) {
			nights.add(d);
		}
		JsonObject o = newOrder("hotel", "H", "E", user, h);
		String id = str(o, "orderId");
		o.add("roomTypeId", room.get("typeId"));
		o.add("roomTypeName", room.get("typeName"));
		o.add("productType", room.get("productType"));
		o.addProperty("arriveDate", in.toString());
		o.addProperty("leaveDate", out.toString());
		o.addProperty("roomCount", String.valueOf(count));
		o.addProperty("sumPrice", String.valueOf(Math.round(total(room, nights) * count)));
		o.addProperty("contactPhone", p.get("contactphone"));
		o.addProperty("creatorName", decode(p.get("contactname")));
		o.addProperty("guestName", joined(guests));
		o.addProperty("guestCount", String.valueOf(guests.size()));
		o.addProperty("timeEarly", in + " " + p.getOrDefault("arrivetimeearly", "18:00") + ":00");
		o.addProperty("timeLate", in + " " + p.getOrDefault("arrivetimelate", "18:00") + ":00");
		o.addProperty("createTime", LocalDateTime.now().format(TIME));
		o.addProperty("stateName", "已确认");
		o.addProperty("stateCode", "A");
		o.addProperty("isConfirmed", "1");
		o.addProperty("onlineCancel", 1);
		o.addProperty("cancelable", 1);
		o.addProperty("vouchSet", card == null ? "到店付款" : "信用卡担保");
		o.add("cardinfo", card);
		o.addProperty("sesid", p.get("sesid"));
		o.addProperty("vouchCancelRule", p.get("vouchcancelrule"));
		orders.put(id, o);
		makeUsual(user, str(h, "hotelId"));
		return created(o);
	}

	static int hour(String hhmm) {
		try {
			int h = Integer.parseInt(hhmm.substring(0, hhmm.indexOf(':')));
			return h < 6 ? h + 24 : h;
		} catch (Exception e) {
			return 0;
		}
	}

	static String joined(JsonArray a) {
		StringBuilder sb = new StringBuilder();
		for (JsonElement e : a) {
			if (sb.indexOf(e.getAsString()) < 0) {
				sb.append(sb.length() > 0 ? "，" : "").append(e.getAsString());
			}
		}
		return sb.toString();
	}

	// ---------------------------------------------------------------- account

	private void sendCode(String phone) {
		String code = String.format("%04d", random.nextInt(10000));
		codes.put(phone, code);
		System.out.println("SMS to " + phone + ": 您的验证码是 " + code);
	}

	private JsonObject userShow(JsonObject user, String token, String msg) {
		JsonObject o = msg(1, msg);
		JsonObject u = new JsonObject();
		u.add("phone", user.get("phone"));
		u.add("userName", user.get("userName"));
		u.add("email", user.get("email"));
		u.add("regTime", user.get("regTime"));
		int n = 0;
		for (JsonObject order : orders.values()) {
			if (str(order, "phone").equals(str(user, "phone"))) {
				n++;
			}
		}
		u.addProperty("orderNum", n);
		if (token != null) {
			u.addProperty("token", token);
		}
		o.add("user", u);
		return o;
	}

	private String newToken(JsonObject user) {
		String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
		tokens.put(token, str(user, "phone"));
		return token;
	}

	private Object login(Map<String, String> p) {
		JsonObject user = users.get(p.get("phone"));
		if (p.containsKey("verify")) {
			String code = codes.get(p.get("phone"));
			if (user == null || code == null || !code.equals(p.get("verify"))) {
				return msg(0, "验证码错误");
			}
			codes.remove(p.get("phone"));
			return userShow(user, newToken(user), "登录成功");
		}
		if (user == null) {
			return msg(0, "该手机号还没有注册");
		}
		if (!str(user, "password").equals(p.get("password"))) {
			return msg(0, "密码错误");
		}
		return userShow(user, newToken(user), "登录成功");
	}

	private Object preregister(Map<String, String> p) {
		if (empty(p.get("phone")) || empty(p.get("password"))) {
			return msg(0, "请填写手机号码和密码");
		}
		if (users.containsKey(p.get("phone"))) {
			return msg(0, "该手机号已经注册");
		}
		sendCode(p.get("phone"));
		return msg(1, "验证码已发送到您的手机");
	}

	private Object register(Map<String, String> p) {
		String phone = p.get("phone");
		if (users.containsKey(phone)) {
			return msg(0, "该手机号已经注册");
		}
		String code = codes.get(phone);
		if (code == null || !code.equals(p.get("verify"))) {
			return msg(0, "验证码错误");
		}
		if (empty(p.get("password"))) {
			return msg(0, "请填写密码");
		}
		codes.remove(phone);
		JsonObject user = new JsonObject();
		user.addProperty("phone", phone);
		user.addProperty("password", p.get("password"));
		user.addProperty("userName", "");
		user.addProperty("email", "");
		user.addProperty("regTime", LocalDateTime.now().format(TIME));
		user.add("usual", new JsonArray());
		users.put(phone, user);
		return userShow(user, newToken(user), "注册成功");
	}

	private Object personal(String method, Map<String, String> p, JsonObject user, String base) {
		if ("log".equals(method)) {
			logs.add(p.getOrDefault("content", ""));
			System.out.println("usage log received: " + p.getOrDefault("content", "").split("\n").length + " lines");
			return msg(1, "success");
		}
		if (user == null) {
			return msg(0, "请先登录");
		}
		switch (method == null ? "" : method) {
		case "show":
			return userShow(user, null, "success");
		case "settings":
			return settings(p, user);
		case "getUsual":
			List<JsonObject> found = new ArrayList<JsonObject>();
			for (JsonElement e : user.getAsJsonArray("usual")) {
				found.add(hotel(e.getAsString()));
			}
			return hotels(found, 0, 0, null, null, nights(p), base);
		case "delUsual":
			JsonArray usual = user.getAsJsonArray("usual");
			LinkedHashSet<String> drop = new LinkedHashSet<String>(List.of(p.getOrDefault("hotelids", "").split(",")));
			JsonArray kept = new JsonArray();
			for (JsonElement e : usual) {
				if (!drop.contains(e.getAsString())) {
					kept.add(e);
				}
			}
			if (kept.size() == usual.size()) {
				return msg(0, "没有这家常住酒店");
			}
			user.add("usual", kept);
			return msg(1, "删除成功");
		default:
			return msg(0, "unknown method");
		}
	}

	/** personal?method=settings: its four uses are told apart by the parameters sent */
	private Object settings(Map<String, String> p, JsonObject user) {
		if (p.containsKey("phone")) {
			String phone = p.get("phone");
			String code = codes.get(phone);
			if (code == null || !code.equals(p.get("verify"))) {
				return msg(0, "验证码错误");
			}
			if (users.containsKey(phone)) {
				return msg(0, "该手机号已经注册");
			}
			codes.remove(phone);
			String old = str(user, "phone");
			users.remove(old);
			user.addProperty("phone", phone);
			users.put(phone, user);
			for (Map.Entry<String, String> t : tokens.entrySet()) {
				if (t.getValue().equals(old)) {
					t.setValue(phone);
				}
			}
			for (JsonObject o : orders.values()) {
				if (str(o, "phone").equals(old)) {
					o.addProperty("phone", phone);
				}
			}
			return msg(1, "手机号码已修改");
		}
		if (p.containsKey("oldpassword")) {
			if (!str(user, "password").equals(p.get("oldpassword"))) {
				return msg(0, "原密码错误");
			}
			user.addProperty("password", p.get("password"));
			JsonObject o = userShow(user, null, "密码已修改");
			return o;
		}
		if (p.containsKey("password")) {
			user.addProperty("password", p.get("password"));
			return userShow(user, null, "密码已重设");
		}
		if (p.containsKey("name") || p.containsKey("email")) {
			if (p.containsKey("name")) {
				user.addProperty("userName", p.get("name"));
			}
			if (p.containsKey("email")) {
				if (!p.get("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
					return msg(0, "邮箱格式不正确");
				}
				user.addProperty("email", p.get("email"));
			}
			return msg(1, "修改成功");
		}
		return msg(0, "没有要修改的内容");
	}

	// ---------------------------------------------------------------- about, messages, crashes, photos

	private Object about(String method, Map<String, String> p, HttpExchange ex) {
		switch (method == null ? "" : method) {
		case "suggestion":
			if (empty(p.get("content"))) {
				return msg(0, "意见不能为空");
			}
			suggestions.add(p.get("content"));
			System.out.println("suggestion received: " + p.get("content"));
			return msg(1, "感谢您的意见");
		case "versioncheck":
			JsonObject v = data.getAsJsonObject("version");
			if (newer(str(v, "version"), appVersion(ex))) {
				return wrap("version", v);
			}
			return msg(1, "已是最新版本");
		case "products":
			JsonArray products = new JsonArray();
			String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/photos/";
			for (JsonElement e : data.getAsJsonArray("products")) {
				JsonObject pr = e.getAsJsonObject().deepCopy();
				pr.addProperty("icon", base + str(pr, "icon") + ".png");
				products.add(pr);
			}
			return wrap("products", products);
		default:
			return msg(0, "unknown method");
		}
	}

	private Object message(String method, Map<String, String> p, String base) {
		if ("detail".equals(method)) {
			for (JsonElement e : data.getAsJsonArray("messages")) {
				JsonObject m = e.getAsJsonObject();
				if (str(m, "msgId").equals(p.get("msgid"))) {
					List<JsonObject> found = new ArrayList<JsonObject>();
					for (JsonElement id : m.getAsJsonArray("hotelIds")) {
						found.add(hotel(id.getAsString()));
					}
					double lat = 0;
					double lon = 0;
					for (JsonObject h : found) {
						lat += h.get("latitude").getAsDouble() / found.size();
						lon += h.get("longitude").getAsDouble() / found.size();
					}
					String city = found.isEmpty() ? null : str(city(str(found.get(0), "cityId")), "cityName") + "市";
					return hotels(found, lat, lon, city, city, nights(p), base);
				}
			}
			return msg(0, "消息不存在");
		}
		int cursor = Integer.parseInt(p.getOrDefault("cursor", "0"));
		int count = Integer.parseInt(p.getOrDefault("count", "15"));
		JsonArray all = data.getAsJsonArray("messages");
		JsonArray page = new JsonArray();
		for (int i = cursor; i < Math.min(all.size(), cursor + count); i++) {
			JsonObject m = all.get(i).getAsJsonObject().deepCopy();
			m.remove("hotelIds");
			page.add(m);
		}
		JsonObject o = wrap("messages", page);
		o.addProperty("nextCursor", cursor + count < all.size() ? cursor + count : -1);
		return o;
	}

	/** a crash report: the form field info holds "LOG_FIELD_n:key" lines, each value after it */
	private Object crash(HttpExchange ex, String body) {
		Map<String, String> report = new LinkedHashMap<String, String>();
		String info = body.startsWith("info=") ? body.substring(5) : body;
		for (String field : info.split("\n--------------------------------------------------\n?")) {
			int colon = field.indexOf(':');
			int nl = field.indexOf('\n');
			if (field.startsWith("LOG_FIELD_") && colon > 0 && nl > colon) {
				report.put(decode(field.substring(colon + 1, nl)), decode(field.substring(nl + 1)));
			}
		}
		report.put("header UserAgent", ex.getRequestHeaders().getFirst("UserAgent"));
		crashReports.add(report);
		String trace = report.getOrDefault("STACK_TRACE", "");
		System.out.println("crash report received: " + report.size() + " fields, UserAgent " + report.get("header UserAgent") + ", "
				+ (trace.isEmpty() ? "no trace" : trace.split("\n")[0]));
		return msg(1, "success");
	}

	/** a plain placeholder photo: one solid colour from the name */
	static byte[] photo(String name) throws Exception {
		BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics2D g = img.createGraphics();
		g.setColor(Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f));
		g.fillRect(0, 0, 160, 120);
		g.dispose();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(img, "png", out);
		return out.toByteArray();
	}
}
