// Stands in for the Support Library class that grantor 2.5 calls; Jetifier maps it to AndroidX's.
package android.support.v4.app;

import android.app.Activity;

public final class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
