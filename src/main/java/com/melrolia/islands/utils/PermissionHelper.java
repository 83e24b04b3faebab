/*
 * Requests runtime permission groups through PermissionUtils. Each named method hands one or two
 * group names to a request overload, which continues past any rationale at once, forwards the
 * result to whichever listener is non-null and logs the permission lists.
 */
package com.melrolia.islands.utils;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

public class PermissionHelper {
    public static void requestCamera(final OnPermissionGrantedListener listener) {
        // This single-listener form asks for camera and storage together, while the two-listener
        // form asks for camera alone.
        request(listener, "android.permission-group.CAMERA", "android.permission-group.STORAGE");
    }

    public static void requestCamera(final OnPermissionGrantedListener listener, final OnPermissionDeniedListener deniedListener) {
        // With two listeners and one group the compiler picks the single-String overload of
        // request over the varargs one, as fixed-arity methods are preferred.
        request(listener, deniedListener, "android.permission-group.CAMERA");
    }

    public static void requestStorage(final OnPermissionGrantedListener listener) {
        // With a single listener the call resolves to the varargs request, which passes a null
        // denied listener, so a refusal only reaches the log.
        request(listener, "android.permission-group.STORAGE");
    }

    public static void requestStorage(final OnPermissionGrantedListener listener, final OnPermissionDeniedListener deniedListener) {
        request(listener, deniedListener, "android.permission-group.STORAGE");
    }

    public static void requestPhone(final OnPermissionGrantedListener listener) {
        request(listener, "android.permission-group.PHONE");
    }

    public static void requestPhone(final OnPermissionGrantedListener listener, final OnPermissionDeniedListener deniedListener) {
        request(listener, deniedListener, "android.permission-group.PHONE");
    }

    public static void requestLocation(final OnPermissionGrantedListener listener) {
        request(listener, "android.permission-group.LOCATION");
    }

    public static void requestLocation(final OnPermissionGrantedListener listener, final OnPermissionDeniedListener deniedListener) {
        request(listener, deniedListener, "android.permission-group.LOCATION");
    }

    public static boolean isLocationGranted() {
        // Checks the current grant state of the location group without asking the user.
        return PermissionUtils.isGranted(PermissionConstants.getPermissions("android.permission-group.LOCATION"));
    }

    public static void requestContacts(final OnPermissionGrantedListener listener, final OnPermissionDeniedListener deniedListener) {
        request(listener, deniedListener, "android.permission-group.CONTACTS");
    }

    public static void requestMircroPhone(final OnPermissionGrantedListener listener, final OnPermissionDeniedListener deniedListener) {
        request(listener, deniedListener, "android.permission-group.MICROPHONE", "android.permission-group.STORAGE");
    }


    public static void request(final OnPermissionGrantedListener grantedListener, final String... permissions) {
        // Passing permissions on as an array reaches the varargs overload, since the single-String
        // one cannot take String[].
        request(grantedListener, null, permissions);
    }

    public static void request(final OnPermissionGrantedListener grantedListener, final OnPermissionDeniedListener deniedListener, final String... permissions) {
        PermissionUtils.permission(permissions).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                // No explanation is shown; the rationale step always answers again(true) so the
                // request goes on straight away.
                shouldRequest.again(true);
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                if (grantedListener != null) {
                    grantedListener.onPermissionGranted();
                }
                // Logging happens after the listener returns, so an exception thrown by the
                // listener skips it.
                LogUtils.d(permissionsGranted);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                if (deniedListener != null) {
                    // isDeniedForever is true when at least one permission was denied permanently,
                    // even if others were only refused this time.
                    deniedListener.onPermissionDenied(!permissionsDeniedForever.isEmpty());
                }
                LogUtils.d(permissionsDeniedForever, permissionsDenied);
            }
        }).request();
    }


    /**
     * Same flow as the varargs overload for exactly one permission string; a change to either body
     * needs repeating in the other so callers behave alike.
     */
    public static void request(final OnPermissionGrantedListener grantedListener, final OnPermissionDeniedListener deniedListener, final String permission) {
        PermissionUtils.permission(permission).rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                shouldRequest.again(true);
            }
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                if (grantedListener != null) {
                    grantedListener.onPermissionGranted();
                }
                LogUtils.d(permissionsGranted);
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                if (deniedListener != null) {
                    deniedListener.onPermissionDenied(!permissionsDeniedForever.isEmpty());
                }
                LogUtils.d(permissionsDeniedForever, permissionsDenied);
            }
        }).request();
    }

    public interface OnPermissionGrantedListener {
        void onPermissionGranted();
    }

    public interface OnPermissionDeniedListener {
        void onPermissionDenied(boolean isDeniedForever);
    }
}
