/*
 * Serializable holder for a group's details: ids, name, introduction, member count, owner flag,
 * channel classifications, members and coordinates. Nearly every field is a plain getter and
 * setter pair. isOwner is the one derived value, and the selection and membership flags are extra
 * booleans that the sample payload does not include.
 */
package com.melrolia.islands.models;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupInfoModel implements Serializable {

    //["id":2,"imGroupId":"1565854679394181122","name":"文案组","introduction":"传文字信息的群","memberCount":1]
    private int id;
    private String name;
    private String introduction;
    private String top;
    private String url;
    private int memberCount;
    private String question;
    private String groupType;
    private int defaultChannelId;
    /**
     * This can be null when the payload carries no class list, so callers should check before
     * iterating.
     */
    private ArrayList<ChannelClassificationModel> classList;
    /**
     * Kept as an int flag rather than a boolean, and read through isOwner.
     */
    private int groupOwner;
    private int show;
    private FriendModel members;
    private double longitude;
    private double  latitude;

    /**
     * Only the exact value 1 counts as owner; 0, 2 or any negative value all return false.
     */
    public boolean isOwner(){
        return groupOwner == 1;
    }

    public int getGroupOwner() {
        return groupOwner;
    }

    public void setGroupOwner(int groupOwner) {
        this.groupOwner = groupOwner;
    }

    /**
     * A selection flag that is not part of the sample payload. Its setter is named setSelect
     * rather than setIsSelect.
     */
    private boolean isSelect;
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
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

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public void setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
    }

    /**
     * Declared after its accessors but holds the imGroupId string from the sample payload, which
     * is kept as text, not a number.
     */
    private String imGroupId;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getTop() {
        return top;
    }

    public void setTop(String top) {
        this.top = top;
    }

    /**
     * Whether the current user belongs to the group. It defaults to false when never set.
     */
    private boolean selfIsIn;

    public boolean isSelfIsIn() {
        return selfIsIn;
    }

    public void setSelfIsIn(boolean selfIsIn) {
        this.selfIsIn = selfIsIn;
    }

    public FriendModel getMembers() {
        return members;
    }

    public void setMembers(FriendModel members) {
        this.members = members;
    }

    public ArrayList<ChannelClassificationModel> getClassList() {
        return classList;
    }

    public void setClassList(ArrayList<ChannelClassificationModel> classList) {
        this.classList = classList;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public int getDefaultChannelId() {
        return defaultChannelId;
    }

    public void setDefaultChannelId(int defaultChannelId) {
        this.defaultChannelId = defaultChannelId;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }
}
