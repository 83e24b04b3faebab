// Stand-in for AMap search SDK's PoiSearch: places by keyword or around a point, from android.location.Geocoder.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Location;

import com.amap.api.services.core.AndroidGeocoder;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    private static final int PAGE_SIZE = 20;
    private final Context context;
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.context = context;
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /**
     * A keyword is looked up by name (in the query's city), kept to the bound when there is one; without a keyword
     * the addresses around the bound's centre are listed. Distances are from the centre, -1 without a bound.
     */
    public void searchPOIAsyn() {
        final String keyword = query.keyword == null ? "" : query.keyword.trim();
        final SearchBound area = bound;
        if (keyword.isEmpty() && area == null) {
            deliver(new ArrayList<PoiItem>(), AndroidGeocoder.CODE_SUCCESS);
            return;
        }
        // AMap's query searches within the city; the device geocoder has no city filter, so the
        // city is written before the keyword, even when the keyword already names it.
        final String name = query.city == null || query.city.isEmpty() ? keyword : query.city + keyword;
        AndroidGeocoder.lookup(context, geocoder -> keyword.isEmpty()
                ? geocoder.getFromLocation(area.center.getLatitude(), area.center.getLongitude(), PAGE_SIZE)
                : AndroidGeocoder.byName(geocoder, name, PAGE_SIZE), (addresses, code) -> {
            ArrayList<PoiItem> pois = new ArrayList<>();
            for (Address address : addresses) {
                int distance = -1;
                if (area != null) {
                    float[] metres = new float[1];
                    Location.distanceBetween(area.center.getLatitude(), area.center.getLongitude(),
                            address.getLatitude(), address.getLongitude(), metres);
                    distance = Math.round(metres[0]);
                    // Only keyword results are held to the radius; addresses listed around the
                    // centre keep their distance whatever it is, while AMap's bound search returns
                    // places inside the circle.
                    if (!keyword.isEmpty() && distance > area.radius) {
                        continue;
                    }
                }
                String line = AndroidGeocoder.line(address);
                String title = address.getFeatureName() != null ? address.getFeatureName() : line;
                pois.add(new PoiItem(new LatLonPoint(address.getLatitude(), address.getLongitude()), title, line,
                        AndroidGeocoder.extra(address, "citycode"), distance));
            }
            deliver(pois, code);
        });
    }

    private void deliver(ArrayList<PoiItem> pois, int code) {
        if (listener != null) {
            listener.onPoiSearched(new PoiResult(pois), code);
        }
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        final String keyword;
        final String city;

        /** category: AMap's POI type filter; the device geocoder has no types, so it is not applied. */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }
}
