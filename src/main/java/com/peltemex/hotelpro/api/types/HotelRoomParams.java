/*
 * Carries one String, vouchCancelRule, for a HotelRoom's params field; the value is stored and
 * returned unchanged, null included.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class HotelRoomParams implements Serializable {

	private static final long serialVersionUID = 5460392833457076205L;

	private String vouchCancelRule;

	public String getVouchCancelRule() {
		return vouchCancelRule;
	}

	public void setVouchCancelRule(String vouchCancelRule) {
		this.vouchCancelRule = vouchCancelRule;
	}
}
