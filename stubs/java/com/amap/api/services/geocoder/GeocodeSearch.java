// Stand-in for AMap search SDK's GeocodeSearch: names for points and points for names, from android.location.Geocoder.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;

import com.amap.api.services.core.AndroidGeocoder;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    /** Coordinates in AMap's (GCJ-02) system; the device geocoder is asked with them as they are. */
    public static final String AMAP = "autonavi";
    private static final int MAX_RESULTS = 10;
    private final Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Reverse lookup: the first address the geocoder gives names the point's city (the radius only matters to AMap's nearby roads and POIs). */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        final double lat = query.point.getLatitude();
        final double lon = query.point.getLongitude();
        AndroidGeocoder.lookup(context, geocoder -> geocoder.getFromLocation(lat, lon, 1), (addresses, code) -> {
            String city = addresses.isEmpty() ? "" : AndroidGeocoder.city(addresses.get(0));
            if (listener != null) {
                listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(city)), code);
            }
        });
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        String city = query.city == null ? "" : query.city.trim();
        // AMap's query searches within the city; the device geocoder has no city filter, so the
        // city is written before the name unless the name already contains it.
        final String name = city.isEmpty() || query.locationName.contains(city) ? query.locationName : city + query.locationName;
        AndroidGeocoder.lookup(context, geocoder -> AndroidGeocoder.byName(geocoder, name, MAX_RESULTS), (addresses, code) -> {
            List<GeocodeAddress> found = new ArrayList<>();
            for (Address address : addresses) {
                found.add(new GeocodeAddress(new LatLonPoint(address.getLatitude(), address.getLongitude()),
                        AndroidGeocoder.extra(address, "adcode")));
            }
            if (listener != null) {
                listener.onGeocodeSearched(new GeocodeResult(found), code);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
