/*
 * Divides through BigDecimal with half-up rounding at a chosen scale, and turns numbers into text:
 * m0, m1, m2 and the price helpers take a fresh truncating format from getFormat on each call.
 */
package com.melrolia.islands.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CoreNumUtils {

    /**
     * Only getCommentCount and intPriceToString use these shared formats, which keep
     * DecimalFormat's default half-even rounding.
     */
    static DecimalFormat decimalFormat = new DecimalFormat("#0.0");
    static DecimalFormat decimalFormat2 = new DecimalFormat("#0.00");

    public static double div(double v1, double v2, int scale) {
        // Going through Double.toString keeps the decimal as printed, so div(0.15, 1, 1) gives
        // 0.2. Any zero divisor throws ArithmeticException.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double div(int v1, int v2, int scale) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double div(long v1, long v2, int scale) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static long div(double v1, double v2) {
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // Scale 0 rounds to a whole number, so div(5.0, 2.0) gives 3 and div(7.0, 2.0) gives 4.
        return b1.divide(b2, 0, BigDecimal.ROUND_HALF_UP).longValue();
    }

    public static String m2(double f) {
        return getFormat(2).format(f);
    }

    public static String m0(double f) {
        return getFormat(0).format(f);
    }

    public static String m1(double f) {
        return getFormat(1).format(f);
    }

    public static String m1Discount(double f) {
        return getFormat(1).format(f * 10);
    }

    public static String m2Price(double f) {
        // Treats the value as hundredths, so 1950 gives "19.50".
        return getFormat(2).format(f / 100);
    }

    /**
     * 判断是否为金额格式（整数部分最多10位，小数最多两位）
     *
     * @param amount
     */
    public static boolean isAmount(String amount) {
        // Accepts 0 or 1 to 10 digits without a leading zero, then optionally a lone dot or one or
        // two decimals: "12." and "0.5" pass, "012" and "1.234" fail; a null argument throws
        // NullPointerException.
        Pattern p = Pattern.compile("^([1-9]\\d{0,9}|0)([.]?|(\\.\\d{1,2})?)$");
        Matcher m = p.matcher(amount);
        return m.find();
    }

    private static DecimalFormat getFormat(int i) {
        DecimalFormat df = new DecimalFormat("#0.00");
        if (i == 1) {
            df = new DecimalFormat("#0.0");
        } else if (i == 2) {
            df = new DecimalFormat("#0.00");
        } else {
            df = new DecimalFormat("#0");
        }

        // Truncates toward zero, so m1(2.99) gives "2.9" and m0(-1.5) gives "-1".
        df.setRoundingMode(RoundingMode.DOWN);

        return df;
    }

    public static String subZeroAndDot(String s) {
        // Only strings with a dot after the first character are trimmed, so "100" keeps its zeros
        // while "1.500" becomes "1.5" and "2.0" becomes "2".
        if (s.indexOf(".") > 0) {
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉

        }
        return s;
    }

    public static String getCommentCount(int commentCount) {
        String count = "";
        if (commentCount > 9999) {
            // 12345 gives 1.2345, formatted as "1.2万"; exactly 10000 gives "1.0万".
            count = decimalFormat.format((commentCount / 10000.0)) + "万";

        } else {
            count += commentCount;
        }
        return count;
    }

    public static String intPriceToString(int price) {
        try {
            return decimalFormat2.format(Double.valueOf(price) / 100);
        } catch (Exception e) {
            return "";
        }
    }

}
