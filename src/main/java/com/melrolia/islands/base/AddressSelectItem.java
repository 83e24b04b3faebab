/*
 * Serializable holder for one place in an address picker: its name, address, city code,
 * coordinates and distance. Each value is written and read through plain accessors, with no checks
 * on the values.
 */
package com.melrolia.islands.base;

import java.io.Serializable;

/**
 * 地址选择列表的一项（POI）
 */
public class AddressSelectItem implements Serializable {

    private String name;
    private String address;
    private String cityCode;
    /**
     * Latitude and longitude are stored as doubles and stay 0 until they are set.
     */
    private double lat;
    private double lon;
    /**
     * Whole-number distance, 0 until set.
     */
    private int distance;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }
}
