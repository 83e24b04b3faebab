/*
 * Holds a city name plus two derived strings. pinyin has only a setter, while firstPy can be read
 * back. Both stay null until a caller sets them.
 */
package com.melrolia.islands.models;

/**
 * 城市：shortName 来自服务端，pinyin 和 firstPy 在本地算出。
 */
public class CityInfoModel {

    private String shortName;
    private String pinyin;
    private String firstPy;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public String getFirstPy() {
        return firstPy;
    }

    public void setFirstPy(String firstPy) {
        this.firstPy = firstPy;
    }
}
