/*
 * Links a hotelId to its HotelReviews; HotelReviewsWrap holds one as its hotel field, so the chain
 * runs HotelReviewsWrap, then this class, then HotelReviews.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class HotelReviewsInnerWrap implements Serializable {

	private static final long serialVersionUID = 3809768259374222511L;

	private String hotelId;

	private HotelReviews reviews;

	public String getHotelId() {
		return hotelId;
	}

	public HotelReviews getReviews() {
		return reviews;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public void setReviews(HotelReviews reviews) {
		this.reviews = reviews;
	}
}
