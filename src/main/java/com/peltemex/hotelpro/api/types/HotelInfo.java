/*
 * Carries an Amenities object under the field amenties together with feature and nearby text, the
 * same three items Hotel holds in its own fields; values pass through unchanged.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class HotelInfo implements Serializable {
	private static final long serialVersionUID = 2917597604896596648L;
	private Amenities amenties;
	private String feature;
	private String nearby;

	public Amenities getAmenties() {
		return amenties;
	}

	public String getFeature() {
		return feature;
	}

	public String getNearby() {
		return nearby;
	}

	public void setAmenties(Amenities amenties) {
		this.amenties = amenties;
	}

	public void setFeature(String feature) {
		this.feature = feature;
	}

	public void setNearby(String nearby) {
		this.nearby = nearby;
	}

}
