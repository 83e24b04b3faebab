/*
 * Formats metres as display text and measures straight-line metres between two AMap points,
 * truncated to int.
 */
package com.melrolia.islands.utils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

public class DistanceHelper {

    public static String distanceToString(int distance) {
        if (distance <= 1) {
            return "1m";
        } else if (distance > 1000) {
            // 1500 gives "1.50km"; exactly 1000 stays "1000m"; 1 or less, negatives too, reads
            // "1m".
            return CoreNumUtils.m2(distance / 1000f) + "km";
        } else {
            return distance + "m";
        }
    }

    public static int detDistance(LatLng oldPotion, LatLng newP) {
        return (int) AMapUtils.calculateLineDistance(oldPotion, newP);
    }
}
