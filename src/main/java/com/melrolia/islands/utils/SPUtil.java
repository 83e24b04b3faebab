/*
 * Stores and reads single values in one private preferences file named FILE_NAME. The type of the
 * value, or of the default, decides which typed accessor is used. clear wipes the whole file.
 */
package com.melrolia.islands.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地存储，所有数据存于同一个 SharedPreferences 文件；get 按默认值的类型读取。
 */
public class SPUtil {

    public static final String FILE_NAME = "islands";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, including Double or null, is stored as its String.valueOf text, so
            // null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        // apply writes to disk in the background, but the new value can be read back at once.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defaultValue) {
        SharedPreferences sp = sp(context);
        Object result;
        if (defaultValue instanceof Integer) {
            result = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            result = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            result = sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            result = sp.getLong(key, (Long) defaultValue);
        } else {
            // A null default lands here, so the key is read as a String.
            result = sp.getString(key, (String) defaultValue);
        }
        return (T) result;
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
