/*
 * Reads gender and age from the digits of an ID number. A length of 15 means the older format, and
 * any other length is read as the 18-digit one.
 */
package com.melrolia.islands.utils;

import java.util.Calendar;

/**
 * 身份证号（18 位或 15 位）取性别和年龄
 */
public class IDCardUtil {

    /**
     * @return 男 "M"，女 "F"（顺序码末位奇数为男）
     */
    public static String getGenderByIdCard(String idCard) {
        // The digit is at index 14 of a 15-digit number or index 16 of an 18-digit one; odd gives
        // "M", even gives "F".
        char c = idCard.length() == 15 ? idCard.charAt(14) : idCard.charAt(16);
        return (c - '0') % 2 == 1 ? "M" : "F";
    }

    /**
     * 按出生日期算到今天的周岁
     */
    public static int getAgeByIdCard(String idCard) {
        // A 15-digit number holds a two-digit year at indexes 6 to 11, so "19" is put in front,
        // turning yyMMdd into 19yyMMdd.
        String birth = idCard.length() == 15 ? "19" + idCard.substring(6, 12) : idCard.substring(6, 14);
        int year = Integer.parseInt(birth.substring(0, 4));
        int monthDay = Integer.parseInt(birth.substring(4, 8));
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - year;
        // Month and day are compared as MMDD numbers. If the birthday's value is 615 and today's
        // is 301, the birthday has not come yet this year, so one year is taken off.
        if ((now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH) < monthDay) {
            age--;
        }
        return age;
    }
}
