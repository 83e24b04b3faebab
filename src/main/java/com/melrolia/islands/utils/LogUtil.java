/*
 * Writes error-level log lines, under a fixed tag or one the caller gives.
 */
package com.melrolia.islands.utils;

import android.util.Log;

/**
 * 日志输出
 */
public class LogUtil {

    private static final String TAG = "islands";

    public static void e(String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
