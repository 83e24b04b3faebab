// Stand-in for AMap search SDK's GeocodeAddress: a place found for a name.
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class GeocodeAddress {
    private final LatLonPoint latLonPoint;
    private final String adcode;

    GeocodeAddress(LatLonPoint latLonPoint, String adcode) {
        this.latLonPoint = latLonPoint;
        this.adcode = adcode;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getAdcode() {
        return adcode;
    }
}
