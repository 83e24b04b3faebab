// Part of the AMap search stand-in (no AMap counterpart): runs lookups on android.location.Geocoder off the main thread.
package com.amap.api.services.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class AndroidGeocoder {
    /** AMap's result codes: success, and the network/service failure the app may be told. */
    public static final int CODE_SUCCESS = 1000;
    public static final int CODE_FAILURE = 1806;

    public interface Lookup {
        List<Address> run(Geocoder geocoder) throws IOException;
    }

    public interface Answer {
        void onAnswer(List<Address> addresses, int code);
    }

    /** Runs the lookup on a worker thread and hands the addresses (empty on failure) to the main thread. */
    public static void lookup(Context context, final Lookup lookup, final Answer answer) {
        final Geocoder geocoder = new Geocoder(context.getApplicationContext());
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<Address> found;
            int code = CODE_SUCCESS;
            try {
                found = Geocoder.isPresent() ? lookup.run(geocoder) : null;
            } catch (IOException | IllegalArgumentException e) {
                found = null;
                code = CODE_FAILURE;
            }
            final List<Address> addresses = found == null ? Collections.<Address>emptyList() : found;
            final int result = code;
            main.post(() -> answer.onAnswer(addresses, result));
        }, "AMapSearch").start();
    }

    /** Forward lookup; from Android 13 on through the listener form, which the synchronous one wraps. */
    @SuppressWarnings("deprecation")
    public static List<Address> byName(Geocoder geocoder, String name, int max) throws IOException {
        if (Build.VERSION.SDK_INT < 33) {
            return geocoder.getFromLocationName(name, max);
        }
        final Object[] outcome = new Object[1];
        final CountDownLatch done = new CountDownLatch(1);
        geocoder.getFromLocationName(name, max, new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                outcome[0] = addresses;
                done.countDown();
            }

            @Override
            public void onError(String message) {
                outcome[0] = new IOException(message);
                done.countDown();
            }
        });
        try {
            if (!done.await(30, TimeUnit.SECONDS)) {
                throw new IOException("geocoder timed out");
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        if (outcome[0] instanceof IOException) {
            throw (IOException) outcome[0];
        }
        @SuppressWarnings("unchecked")
        List<Address> addresses = (List<Address>) outcome[0];
        return addresses;
    }

    public static String text(String s) {
        return s == null ? "" : s;
    }

    /** AMap's city code and area code have no Geocoder field: they come from the address extras when given. */
    public static String extra(Address address, String key) {
        Bundle extras = address.getExtras();
        return extras == null ? "" : text(extras.getString(key));
    }

    public static String city(Address address) {
        return text(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea());
    }

    public static String line(Address address) {
        return address.getMaxAddressLineIndex() >= 0 ? text(address.getAddressLine(0)) : "";
    }
}
