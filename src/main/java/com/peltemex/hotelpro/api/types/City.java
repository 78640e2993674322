/*
 * Serializable city record with an id, name, pinyin and coordinates, whose identity for equals and
 * hashCode is the city id alone.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

/**
 * 城市
 */
public class City implements Serializable {
	private static final long serialVersionUID = 5881833377687111749L;

	private String cityId;
	private String cityName;
	private String pinyin;
	private double latitude;
	private double longitude;

	public String getCityId() {
		return cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public String getPinyin() {
		return pinyin;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** The same city comes from the hot list and from its letter group. */
	@Override
	public boolean equals(Object o) {
		// Two cities are equal only when this one has a non-null id that matches the other's; a
		// city with a null id equals nothing, not even itself.
		return o instanceof City && cityId != null && cityId.equals(((City) o).cityId);
	}

	@Override
	public int hashCode() {
		return cityId == null ? 0 : cityId.hashCode();
	}
}
