/*
 * Wraps the ToastUtils library: init installs ToastStrategy and CustomStyle, and each showToast
 * variant then sets the common_toast_layout view and a gravity on the shared static ToastUtils
 * before showing the text. Null or empty text shows nothing and changes no setting.
 */
package com.melrolia.islands.utils;

import android.app.Application;
import android.text.TextUtils;
import android.view.Gravity;

import com.melrolia.islands.R;
import com.hjq.toast.IToastStyle;
import com.hjq.toast.ToastUtils;

public class CustomToast {


    public static void init(Application application) {
        ToastUtils.setToastStrategy(new ToastStrategy());
        ToastUtils.init(application, new CustomStyle());
    }

    public static void showToast(String toast) {
        if (!TextUtils.isEmpty(toast)) {
            // The layout and the centre gravity are set again on every call, so each toast uses
            // common_toast_layout in the centre, whatever gravity an earlier call set.
            ToastUtils.setView(R.layout.common_toast_layout);
            ToastUtils.setGravity(Gravity.CENTER, 0, 0);
            ToastUtils.show(toast);
        }
    }


    public static void showToast(String toast, ToastGravity toastGravity) {
        if (!TextUtils.isEmpty(toast)) {
            ToastUtils.setView(R.layout.common_toast_layout);
            // Gravity is set on the static ToastUtils. Later calls without a gravity set the centre
            // again.
            switch (toastGravity) {
                case TOP:
                    ToastUtils.setGravity(Gravity.TOP, 0, 0);
                    break;
                case CENTER:
                    ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                    break;
                case BOTTOM:
                    ToastUtils.setGravity(Gravity.BOTTOM, 0, 0);
                    break;
            }
            ToastUtils.show(toast);
        }
    }


    /**
     * Used as the style handed to ToastUtils.init; getGravity returns centre and every other
     * getter, offsets included, returns 0.
     */
    public static class CustomStyle implements IToastStyle {

        @Override
        public int getGravity() {
            return Gravity.CENTER;
        }

        @Override
        public int getXOffset() {
            return 0;
        }

        @Override
        public int getYOffset() {
            return 0;
        }

        @Override
        public int getZ() {
            return 0;
        }

        @Override
        public int getCornerRadius() {
            return 0;
        }

        @Override
        public int getBackgroundColor() {
            return 0;
        }

        @Override
        public int getTextColor() {
            return 0;
        }

        @Override
        public float getTextSize() {
            return 0;
        }

        @Override
        public int getMaxLines() {
            return 0;
        }

        @Override
        public int getPaddingStart() {
            return 0;
        }

        @Override
        public int getPaddingTop() {
            return 0;
        }

        @Override
        public int getPaddingEnd() {
            return 0;
        }

        @Override
        public int getPaddingBottom() {
            return 0;
        }
    }

    /**
     * The enum has package access, so code outside this package cannot name its values when
     * calling the public gravity overload of showToast.
     */
    enum ToastGravity {
        TOP,
        BOTTOM,
        CENTER
    }

}
