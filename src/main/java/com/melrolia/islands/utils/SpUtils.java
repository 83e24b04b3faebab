/*
 * A single, eagerly created instance that reads and writes boolean flags in its own private
 * preferences file. The file is opened through the application object on every call.
 */
package com.melrolia.islands.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrolia.islands.MyApp;

/**
 * 应用级开关（如是否首次启动）。单独一个文件，退出登录时 SPUtil.clear 不会清掉它。
 */
public class SpUtils {

    private static final String FILE_NAME = "islands_app";
    private static final SpUtils instance = new SpUtils();

    private SpUtils() {
    }

    public static SpUtils getInstance() {
        return instance;
    }

    private SharedPreferences sp() {
        return MyApp.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    public void put(String key, boolean value) {
        // apply saves in the background, and the value can be read back at once.
        sp().edit().putBoolean(key, value).apply();
    }
}
