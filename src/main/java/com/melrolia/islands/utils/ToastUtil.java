/*
 * Shows a short system toast for either a literal string or a string resource id; each call builds
 * a new Toast, so repeated calls queue rather than replace each other.
 */
package com.melrolia.islands.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 系统 Toast 提示
 */
public class ToastUtil {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showShort(Context context, int message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
