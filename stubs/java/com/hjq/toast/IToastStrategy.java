// Stand-in for hjq ToastUtils' toast strategy: decides how a built toast is put on screen.
package com.hjq.toast;

import android.widget.Toast;

public interface IToastStrategy {
    /** Called on the main thread with a toast ready to show. */
    default void showToast(Toast toast) {
        toast.show();
    }
}
