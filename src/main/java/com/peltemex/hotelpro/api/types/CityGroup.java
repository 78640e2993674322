/*
 * Pairs a group label with the list of City objects filed under it; the setter stores the caller's
 * list itself, so later changes to that list show through the getter.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;
import java.util.List;

public class CityGroup implements Serializable {
	private static final long serialVersionUID = 8590704201887309650L;
	private String group;
	private List<City> cities;

	public List<City> getCities() {
		return cities;
	}

	public String getGroup() {
		return group;
	}

	public void setCities(List<City> cities) {
		this.cities = cities;
	}

	public void setGroup(String group) {
		this.group = group;
	}

}
