/*
 * Holds the signed-in user's fields, rebuilt one setter call at a time. The token, mobile, user
 * name and IM user id have setters but no getters, so code cannot read them back from this object.
 */
package com.melrolia.islands.models;

/**
 * 当前登录用户，由本地保存的登录信息重建，各项都是字符串。
 */
public class UserLoginModel {

    private String access_token;
    private String mobile;
    private String userName;
    /**
     * A String here but an int in UserModel, so convert before comparing the two.
     */
    private String userId;
    private String nickName;
    private String avatar;
    private String imUserId;
    /**
     * Also a String here while UserModel keeps sex as an int.
     */
    private String sex;
    private String personalSignature;

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setImUserId(String imUserId) {
        this.imUserId = imUserId;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPersonalSignature() {
        return personalSignature;
    }

    public void setPersonalSignature(String personalSignature) {
        this.personalSignature = personalSignature;
    }
}
