// Stand-in for AMap search SDK's PoiItem: a place found by a search.
package com.amap.api.services.core;

public class PoiItem {
    private final LatLonPoint latLonPoint;
    private final String title;
    private final String snippet;
    private final String cityCode;
    private final int distance;

    /** distance: metres from the search centre, -1 without one. */
    public PoiItem(LatLonPoint latLonPoint, String title, String snippet, String cityCode, int distance) {
        this.latLonPoint = latLonPoint;
        this.title = title;
        this.snippet = snippet;
        this.cityCode = cityCode;
        this.distance = distance;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public String getCityCode() {
        return cityCode;
    }

    public int getDistance() {
        return distance;
    }
}
