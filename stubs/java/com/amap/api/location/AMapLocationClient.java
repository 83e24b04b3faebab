// Stand-in for AMap location SDK's AMapLocationClient: the device's last known fix (LocationManager) and its address (Geocoder).
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

public class AMapLocationClient {
    private static final long INTERVAL = 2000;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private int run;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /** Looks for a fix on a worker thread and reports it on the main thread; without once-mode it repeats every two seconds. */
    public void startLocation() {
        final AMapLocationClientOption current = option;
        final int started = run;
        new Thread(() -> {
            final AMapLocation location = locate(current);
            main.post(() -> {
                if (started != run) {
                    return;
                }
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
                if (!current.onceLocation) {
                    main.postDelayed(this::startLocation, INTERVAL);
                }
            });
        }, "AMapLocation").start();
    }

    /** Drops the fix being looked for and the next repeat. */
    public void stopLocation() {
        run++;
        main.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate(AMapLocationClientOption current) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : current.locationMode.providers) {
                Location fix = manager.getLastKnownLocation(provider);
                if (fix != null && (best == null || current.onceLocationLatest && fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        } catch (SecurityException e) {
            return failure(12, "缺少定位权限");
        }
        if (best == null) {
            return failure(13, "定位失败，没有可用的定位结果");
        }
        // The fix keeps the device's own coordinates from LocationManager; the AMap SDK reports
        // GCJ-02 coordinates, and those are not converted to here.
        AMapLocation location = new AMapLocation(best);
        if (current.needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    fillAddress(location, found.get(0));
                }
            } catch (IOException e) {
                // No address: the fix is still reported, with empty address fields.
            }
        }
        return location;
    }

    private static AMapLocation failure(int code, String info) {
        AMapLocation location = new AMapLocation("");
        location.errorCode = code;
        location.errorInfo = info;
        return location;
    }

    private static void fillAddress(AMapLocation location, Address address) {
        location.address = address.getMaxAddressLineIndex() >= 0 ? nz(address.getAddressLine(0)) : "";
        location.province = nz(address.getAdminArea());
        location.city = nz(address.getLocality() != null ? address.getLocality() : address.getSubAdminArea());
        location.district = nz(address.getSubLocality());
        Bundle extras = address.getExtras();
        location.cityCode = extras == null ? "" : nz(extras.getString("citycode"));
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }
}
