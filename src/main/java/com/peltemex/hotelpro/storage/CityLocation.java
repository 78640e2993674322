/*
 * Plain holder for one city's name, latitude and longitude, as filled by CityLocaDbHelper.
 */
package com.peltemex.hotelpro.storage;

public final class CityLocation {
    private String cityName;
    private double lat;
    private double lon;
    /**
     * helper is final and set only in the constructor; it is package-private, so only code in the
     * storage package can reach it.
     */
    final CityLocaDbHelper helper;

    public CityLocation(CityLocaDbHelper helper) {
        this.helper = helper;
    }

    public final double getLat() {
        return lat;
    }

    public final void setLat(double lat) {
        this.lat = lat;
    }

    public final void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public final double getLon() {
        return lon;
    }

    public final void setLon(double lon) {
        this.lon = lon;
    }
}
