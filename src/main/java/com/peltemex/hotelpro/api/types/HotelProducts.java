/*
 * Pairs one HotelProduct with a msg String and an int stat, each read and written through plain
 * accessors.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class HotelProducts implements Serializable {

	private static final long serialVersionUID = 7236354244806447821L;

	private HotelProduct hotel;

	private String msg;

	/**
	 * An int, so it reads 0 when never set.
	 */
	private int stat;

	public HotelProduct getHotel() {
		return hotel;
	}

	public String getMsg() {
		return msg;
	}

	public int getStat() {
		return stat;
	}

	public void setHotel(HotelProduct hotel) {
		this.hotel = hotel;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStat(int stat) {
		this.stat = stat;
	}
}
