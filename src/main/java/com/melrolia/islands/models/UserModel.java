/*
 * Holds a user profile shared by many responses. Most fields come from deserialization, and
 * friendAddStatus, role, friend and phoneNumber have only getters. The check and select flags are
 * set by the UI.
 */
package com.melrolia.islands.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户资料：登录、个人主页、好友、群成员和搜索结果共用。
 * check / select 只在界面上用来标记勾选。
 */
public class UserModel implements Serializable {

    private int userId;
    private String nickname;
    private String avatar;
    private String phoneNumber;
    private String imUserId;
    private int sex;
    private String personalSignature;
    /**
     * These three ints default to 0 when the server omits them.
     */
    private int friendAddStatus;
    private int role;
    private int friend;
    /**
     * Null when absent. Serializing a user with a non-null list requires GroupInfoModel to be
     * Serializable, or Java serialization throws NotSerializableException.
     */
    private ArrayList<GroupInfoModel> groupList;
    /**
     * Both flags default to false and are independent of each other.
     */
    private boolean check;
    private boolean select;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getImUserId() {
        return imUserId;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getPersonalSignature() {
        return personalSignature;
    }

    public void setPersonalSignature(String personalSignature) {
        this.personalSignature = personalSignature;
    }

    public int getFriendAddStatus() {
        return friendAddStatus;
    }

    public int getRole() {
        return role;
    }

    public int getFriend() {
        return friend;
    }

    public ArrayList<GroupInfoModel> getGroupList() {
        return groupList;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
