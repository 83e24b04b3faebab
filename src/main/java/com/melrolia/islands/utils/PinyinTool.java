/*
 * Turns text into lowercase pinyin without tone marks, as full syllables or as first letters only.
 * Both public methods call convert, which walks the text one char at a time. A small table takes
 * priority over pinyin4j for four characters. Any char that pinyin4j has no reading for is copied
 * unchanged.
 */
package com.melrolia.islands.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.HashMap;
import java.util.Map;

/**
 * 汉字转拼音（小写、无声调），非汉字原样保留。
 * 多音字取字库的第一个读音；城市名里读法不同的几个字按地名读音（长沙、重庆、厦门、成都）。
 */
public class PinyinTool {

    /**
     * Checked before pinyin4j for every occurrence of these characters, whatever word they appear
     * in.
     */
    private static final Map<Character, String> PLACE_NAME_READINGS = new HashMap<>();

    static {
        PLACE_NAME_READINGS.put('长', "chang");
        PLACE_NAME_READINGS.put('重', "chong");
        PLACE_NAME_READINGS.put('厦', "xia");
        PLACE_NAME_READINGS.put('都', "du");
    }

    /**
     * 全拼，如 "北京" -> "beijing"
     */
    public static String converterToSpell(String chines) {
        return convert(chines, false);
    }

    /**
     * 首字母，如 "北京" -> "bj"
     */
    public static String converterToFirstSpell(String chines) {
        return convert(chines, true);
    }

    private static String convert(String chines, boolean firstLetter) {
        // A new format object is built on each call; WITH_V writes ü as v.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        StringBuilder sb = new StringBuilder();
        // chines must not be null; an empty string gives an empty result.
        for (char c : chines.toCharArray()) {
            String pinyin = PLACE_NAME_READINGS.get(c);
            if (pinyin == null) {
                pinyin = firstReading(c, format);
            }
            if (pinyin == null) {
                sb.append(c);
            } else if (firstLetter) {
                // Only the first letter of the syllable is kept, so "chang" adds "c".
                sb.append(pinyin.charAt(0));
            } else {
                sb.append(pinyin);
            }
        }
        return sb.toString();
    }

    /**
     * 字库的第一个读音，非汉字为 null
     */
    private static String firstReading(char c, HanyuPinyinOutputFormat format) {
        try {
            // pinyin4j returns null for a char with no reading; the length check also covers an
            // empty array.
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c, format);
            return pinyins == null || pinyins.length == 0 ? null : pinyins[0];
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // 上面的格式组合有效，不会走到这里
            return null;
        }
    }
}
