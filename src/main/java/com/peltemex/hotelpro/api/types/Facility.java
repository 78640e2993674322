/*
 * Eight int fields, each tied by name to one hotel facility, carried in a serializable bean with
 * paired getters and setters.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;

public class Facility implements Serializable {
	private static final long serialVersionUID = 6070355850681209678L;
	/**
	 * Values are stored exactly as given with no range checks, and any field never set reads 0, so
	 * a zero from a getter cannot be told apart from a missing value.
	 */
	private int parking;
	private int network;
	private int gym;
	private int laundry;
	private int restaurant;
	private int conference;
	private int spa;
	private int swim;

	public int getConference() {
		return conference;
	}

	public int getGym() {
		return gym;
	}

	public int getLaundry() {
		return laundry;
	}

	public int getNetwork() {
		return network;
	}

	public int getParking() {
		return parking;
	}

	public int getRestaurant() {
		return restaurant;
	}

	public int getSpa() {
		return spa;
	}

	public int getSwim() {
		return swim;
	}

	public void setConference(int conference) {
		this.conference = conference;
	}

	public void setGym(int gym) {
		this.gym = gym;
	}

	public void setLaundry(int laundry) {
		this.laundry = laundry;
	}

	public void setNetwork(int network) {
		this.network = network;
	}

	public void setParking(int parking) {
		this.parking = parking;
	}

	public void setRestaurant(int restaurant) {
		this.restaurant = restaurant;
	}

	public void setSpa(int spa) {
		this.spa = spa;
	}

	public void setSwim(int swim) {
		this.swim = swim;
	}

}
