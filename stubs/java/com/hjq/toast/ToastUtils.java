// Stand-in for hjq ToastUtils: toasts on android.widget.Toast with a custom layout, gravity and strategy.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application sApplication;
    private static IToastStrategy sStrategy = new IToastStrategy() {
    };
    private static int sLayoutId;
    private static int sGravity;
    private static int sXOffset;
    private static int sYOffset;

    public static void init(Application application, IToastStyle style) {
        sApplication = application;
        // Only the gravity and offsets are read from the style. Its colours, text size, corner
        // radius, padding and line limit are ignored here, while the real ToastUtils builds the
        // toast's look from them.
        sGravity = style.getGravity();
        sXOffset = style.getXOffset();
        sYOffset = style.getYOffset();
    }

    public static void setToastStrategy(IToastStrategy strategy) {
        sStrategy = strategy;
    }

    public static void setView(int layoutId) {
        sLayoutId = layoutId;
    }

    public static void setGravity(int gravity, int xOffset, int yOffset) {
        sGravity = gravity;
        sXOffset = xOffset;
        sYOffset = yOffset;
    }

    public static void show(final CharSequence text) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    show(text);
                }
            });
            return;
        }
        int duration = text.length() > 20 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(sApplication, text, duration);
        if (sLayoutId != 0) {
            View view = LayoutInflater.from(sApplication).inflate(sLayoutId, null);
            TextView message = view.findViewById(android.R.id.message);
            if (message == null) {
                message = findTextView(view);
            }
            if (message != null) {
                message.setText(text);
            }
            toast.setView(view);
        }
        if (sGravity != 0) {
            toast.setGravity(sGravity, sXOffset, sYOffset);
        }
        sStrategy.showToast(toast);
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
