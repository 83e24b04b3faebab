// Stand-in for AMap search SDK's RegeocodeQuery: a point to name (radius and coordinate type concern only AMap's own service).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }
}
