package com.melrolia.islands.utils;

import android.text.TextUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CoreUtils {

    public static boolean notEmpty(String data) {
        return !isEmpty(data);
    }

    public static boolean notEmpty(String... list) {
        for (String data : list) {
            if (isEmpty(data))
                return false;
        }
        return true;
    }

    public static boolean isEmpty(String data) {
        if (TextUtils.isEmpty(data) || data.equalsIgnoreCase("null")) {
            return true;
        }
        return false;
    }

    public static boolean isEmpty(Object[] array) {
        if (array == null || array.length <= 0) {
            return true;
        }
        return false;
    }

    public static boolean notEmpty(Object[] array) {
        return !isEmpty(array);
    }

    public static boolean isEmpty(String... list) {
        for (String data : list) {
            if (isEmpty(data))
                return true;
        }
        return false;
    }

    public static <T> boolean isEmpty(List<T> list) {
        return list == null || list.isEmpty();
    }

    public static <T> boolean notEmpty(List<T> list) {
        return list != null && !list.isEmpty();
    }

    public static <T> boolean isSingle(List<T> list){
        return !isEmpty(list)&&list.size()==1;
    }

    public static boolean isEmptyList(List... lists) {
        if (lists == null) {
            return true;
        }

        for (List l : lists) {
            if (isEmpty(l)) {
                return true;
            }
        }
        return false;
    }

    public static boolean notNull(Object... views) {
        for (Object o : views) {
            if (o == null) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNull(Object... views) {
        for (Object o : views) {
            if (o == null) {
                return true;
            }
        }
        return false;
    }

    public static boolean equals(CharSequence s1, CharSequence s2) {
        if (s1 == null || s2 == null) {
            return false;
        } else {
            return TextUtils.equals(s1, s2);
        }
    }

    public static boolean equlasOne(CharSequence of, CharSequence... cs) {
        for (CharSequence c : cs) {
            if (equals(of, c)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param content The content to check
     * @return boolean Return whether the string have the emoji or not
     * @description: Check whether the string have special char or emoji.
     */
    public static boolean hasEmoji(String content) {
        final Pattern pattern = Pattern.compile("[^\\u0000-\\uFFFF]");
        final Matcher matcher = pattern.matcher(content);
        return matcher.find();
    }

    public static String getDoubleString(int num) {
        if (num < 10) {
            return "0" + num;
        } else {
            return String.valueOf(num);
        }
    }

    public static String getDoubleString(long num) {
        if (num < 10) {
            return "0" + num;
        } else {
            return String.valueOf(num);
        }
    }


}
