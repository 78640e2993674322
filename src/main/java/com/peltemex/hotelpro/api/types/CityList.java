/*
 * Top of a city catalogue: a version number, a flat list of hot cities, and a list of CityGroup
 * sections that each hold their own cities.
 */
package com.peltemex.hotelpro.api.types;

import java.io.Serializable;
import java.util.List;

public class CityList implements Serializable {
	private static final long serialVersionUID = 6993300507981337867L;

	/**
	 * An int that reads 0 when never set.
	 */
	private int version;
    private List<City> hots;
    private List<CityGroup> groups;

    public List<CityGroup> getGroups() {
        return groups;
    }

    public List<City> getHots() {
        return hots;
    }

    public int getVersion() {
        return version;
    }

    public void setGroups(List<CityGroup> groups) {
        this.groups = groups;
    }

    public void setHots(List<City> hots) {
        this.hots = hots;
    }

    public void setVersion(int version) {
        this.version = version;
    }

}
