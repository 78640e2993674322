/*
 * Holds the two ids, orderId and gdsOrderId, carried inside OrderCreateResult; both are Strings
 * and null until set.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class OrderCreate implements Serializable {
	private static final long serialVersionUID = -3215726978342808976L;

	private String gdsOrderId;

	private String orderId;

	public String getGdsOrderId() {
		return gdsOrderId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setGdsOrderId(String gdsOrderId) {
		this.gdsOrderId = gdsOrderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
}
