/*
 * Groups a hotel's id and gdsPhone with its Products object; HotelProducts holds one of these as
 * its hotel field.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class HotelProduct implements Serializable {

	private static final long serialVersionUID = 4404277279176560379L;

	private String gdsPhone;

	private String hotelId;

	/**
	 * Stored by reference, so changes made to the returned Products show through this bean.
	 */
	private Products products;

	public String getGdsPhone() {
		return gdsPhone;
	}

	public String getHotelId() {
		return hotelId;
	}

	public Products getProducts() {
		return products;
	}

	public void setGdsPhone(String gdsPhone) {
		this.gdsPhone = gdsPhone;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public void setProducts(Products products) {
		this.products = products;
	}
}
