/*
 * Holds a list of Hotel entries together with address, city, lat and lon values, plus msg and stat
 * like the other wrappers.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;
import java.util.List;

public class Hotels implements Serializable {

	private static final long serialVersionUID = -1461397045458337480L;

	private String address;

	private String city;

	/**
	 * The list is stored and returned by reference and is null until set.
	 */
	private List<Hotel> hotels;

	/**
	 * lat and lon are doubles that read 0.0 when never set, so an unset point looks the same as
	 * the point 0.0, 0.0.
	 */
	private double lat;

	private double lon;

	private String msg;

	private int stat;

	public String getAddress() {
		return address;
	}

	public String getCity() {
		return city;
	}

	public List<Hotel> getHotels() {
		return hotels;
	}

	public double getLat() {
		return lat;
	}

	public double getLon() {
		return lon;
	}

	public String getMsg() {
		return msg;
	}

	public int getStat() {
		return stat;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setHotels(List<Hotel> hotels) {
		this.hotels = hotels;
	}

	public void setLat(double lat) {
		this.lat = lat;
	}

	public void setLon(double lon) {
		this.lon = lon;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStat(int stat) {
		this.stat = stat;
	}

}
