/*
 * Wraps an OrderCreate with msg and an int stat; getOrder().getOrderId() reaches the id, and
 * getOrder() returns null until setOrder is called.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class OrderCreateResult implements Serializable {

	private static final long serialVersionUID = -5613503857757672012L;

	private String msg;

	private OrderCreate order;

	private int stat;

	public String getMsg() {
		return msg;
	}

	public OrderCreate getOrder() {
		return order;
	}

	public int getStat() {
		return stat;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setOrder(OrderCreate order) {
		this.order = order;
	}

	public void setStat(int stat) {
		this.stat = stat;
	}
}
