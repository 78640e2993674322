/*
 * Wraps a single Hotel with msg and an int named status, whereas the sibling wrappers name that
 * field stat, so callers must use getStatus here.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class HotelWrap implements Serializable {

	private static final long serialVersionUID = 9106670449046438554L;

	private Hotel hotel;

	private String msg;

	private int status;

	public Hotel getHotel() {
		return hotel;
	}

	public String getMsg() {
		return msg;
	}

	public int getStatus() {
		return status;
	}

	public void setHotel(Hotel hotel) {
		this.hotel = hotel;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
