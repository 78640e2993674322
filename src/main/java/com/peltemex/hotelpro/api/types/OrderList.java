/*
 * One page of Order rows with msg, stat and an int nextCursor, laid out like MessageList.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;
import java.util.List;

public class OrderList implements Serializable {

	private static final long serialVersionUID = -961241504211447769L;

	private String msg;

	private int nextCursor;

	/**
	 * Stored and returned by reference; it is null until setOrders runs, so callers that iterate
	 * it must check first.
	 */
	private List<Order> orders;

	private int stat;

	public String getMsg() {
		return msg;
	}

	public int getNextCursor() {
		return nextCursor;
	}

	public List<Order> getOrders() {
		return orders;
	}

	public int getStat() {
		return stat;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setNextCursor(int nextCursor) {
		this.nextCursor = nextCursor;
	}

	public void setOrders(List<Order> orders) {
		this.orders = orders;
	}

	public void setStat(int stat) {
		this.stat = stat;
	}
}
