/*
 * Carries the whole create-or-edit form from step to step. Each step writes its part through the
 * setters and reads back what earlier steps stored. Being Serializable, the object can travel
 * between screens in an Intent with all fields intact. No setter validates its input, so required
 * fields must be checked by the caller before submitting.
 */
package com.melrolia.islands.models;

import java.io.Serializable;

/**
 * 创建或修改群时在各步之间传递的内容。url 是本地图片路径或网络地址，internetUrl 是上传后的地址。
 */
public class CreateGroupModel implements Serializable {

    /**
     * True when the steps are editing an existing group rather than creating one.
     */
    private boolean update;
    /**
     * Defaults to 0 until set.
     */
    private int id;
    private String name;
    private String url;
    private String internetUrl;
    private String introduction;
    /**
     * Has two setters: an int setter for values already numeric, and a String setter for text
     * values.
     */
    private int groupType;
    private String searchOption;
    private String applyJoinOption;
    private String address;
    private String cityCode;
    /**
     * Both coordinates default to 0.0 until a location is set, so an unset location cannot be told
     * apart from the point 0,0.
     */
    private double latitude;
    private double longitude;
    private String question;
    private String answer;
    private String tips;
    private String secret;

    public boolean isUpdate() {
        return update;
    }

    public void setUpdate(boolean update) {
        this.update = update;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getInternetUrl() {
        return internetUrl;
    }

    public void setInternetUrl(String internetUrl) {
        this.internetUrl = internetUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    /**
     * Parses text such as "3" into 3; null or non-numeric text throws NumberFormatException and
     * leaves groupType unchanged.
     */
    public void setGroupType(String groupType) {
        this.groupType = Integer.parseInt(groupType);
    }

    public String getSearchOption() {
        return searchOption;
    }

    public void setSearchOption(String searchOption) {
        this.searchOption = searchOption;
    }

    public String getApplyJoinOption() {
        return applyJoinOption;
    }

    public void setApplyJoinOption(String applyJoinOption) {
        this.applyJoinOption = applyJoinOption;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }
}
