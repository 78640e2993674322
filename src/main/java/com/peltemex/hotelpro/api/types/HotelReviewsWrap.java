/*
 * Outer wrapper for reviews: getHotel().getReviews() reaches the HotelReviews, and either step
 * returns null if it was never set; msg and stat sit beside it.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class HotelReviewsWrap implements Serializable {

	private static final long serialVersionUID = -5591659347295497574L;

	private HotelReviewsInnerWrap hotel;

	private String msg;

	private int stat;

	public HotelReviewsInnerWrap getHotel() {
		return hotel;
	}

	public String getMsg() {
		return msg;
	}

	public int getStat() {
		return stat;
	}

	public void setHotel(HotelReviewsInnerWrap hotel) {
		this.hotel = hotel;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStat(int stat) {
		this.stat = stat;
	}
}
