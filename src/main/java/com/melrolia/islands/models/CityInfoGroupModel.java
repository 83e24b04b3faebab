/*
 * Groups cities under one index letter, with the list created up front.
 */
package com.melrolia.islands.models;

import java.util.ArrayList;

/**
 * 按拼音首字母分组的城市。
 */
public class CityInfoGroupModel {

    private String charName;
    /**
     * Starts as an empty list, never null, and the getter returns this live list, so callers add
     * cities to it directly.
     */
    private ArrayList<CityInfoModel> citys = new ArrayList<>();

    public String getCharName() {
        return charName;
    }

    public void setCharName(String charName) {
        this.charName = charName;
    }

    public ArrayList<CityInfoModel> getCitys() {
        return citys;
    }
}
