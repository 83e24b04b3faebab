/*
 * Stands in for the platform geocoder under Robolectric, answering every lookup from one static
 * list of addresses that tests fill through add. Coordinate lookups return the closest entries
 * first, and name lookups hand their matches to the listener.
 */
package com.melrolia.islands;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/** The device's geocoder in tests: answers from the places a test puts in its book, nearest first or by name. */
@Implements(Geocoder.class)
public class Places {
    /**
     * Static, so every shadowed Geocoder reads the same entries, and each add call appends to it.
     */
    static final List<Address> BOOK = new ArrayList<>();

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double lat, double lon, int max) {
        List<Address> found = new ArrayList<>(BOOK);
        // Sorting a copy keeps BOOK in insertion order, and distance comes from
        // Location.distanceBetween in metres.
        found.sort(Comparator.comparingDouble(a -> metres(lat, lon, a)));
        // Math.min lets a max larger than the book return everything, for example max 5 with 2
        // entries returns 2.
        return found.subList(0, Math.min(max, found.size()));
    }

    @Implementation
    protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
        List<Address> found = new ArrayList<>();
        for (Address a : BOOK) {
            // A place matches when the query contains its locality, so "上海市浦东" finds locality
            // "上海", or when its feature name plus first address line contains the query; only the
            // first max matches in book order are kept.
            if (found.size() < max && (name.contains(a.getLocality()) || (a.getFeatureName() + a.getAddressLine(0)).contains(name))) {
                found.add(a);
            }
        }
        // The listener is called on the calling thread before this method returns, even when
        // nothing matched.
        listener.onGeocode(found);
    }

    private static float metres(double lat, double lon, Address a) {
        float[] out = new float[1];
        // distanceBetween writes the distance into the first slot of the array.
        Location.distanceBetween(lat, lon, a.getLatitude(), a.getLongitude(), out);
        return out[0];
    }

    /** Adds a place of the given city to the book. */
    static Address add(String city, double lat, double lon) {
        // Only locality and coordinates are set; feature name and address lines stay unset.
        Address a = new Address(Locale.CHINA);
        a.setLocality(city);
        a.setLatitude(lat);
        a.setLongitude(lon);
        BOOK.add(a);
        return a;
    }
}
