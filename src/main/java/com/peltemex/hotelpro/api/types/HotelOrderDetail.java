/*
 * Wraps one HotelOrder with a msg text and an int stat, and defines three String order-type codes.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class HotelOrderDetail implements Serializable {

	/**
	 * The three codes are Strings, so compare them with equals, not ==.
	 */
	public static final String GENERAL_ORDER = "1";

	public static final String GROUPON_ORDER = "3";

	public static final String OFFSET_ORDER = "2";

	private static final long serialVersionUID = 4942423905672836224L;

	private String msg;

	private HotelOrder order;

	/**
	 * Defaults to 0 if never set.
	 */
	private int stat;

	public String getMsg() {
		return msg;
	}

	public HotelOrder getOrder() {
		return order;
	}

	public int getStat() {
		return stat;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setOrder(HotelOrder order) {
		this.order = order;
	}

	public void setStat(int stat) {
		this.stat = stat;
	}
}
