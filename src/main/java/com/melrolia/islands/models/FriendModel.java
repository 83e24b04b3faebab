/*
 * Wraps the userList array that several responses share under data; it is Serializable because
 * UserModel is.
 */
package com.melrolia.islands.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 成员列表：userList。
 */
public class FriendModel implements Serializable {

    private ArrayList<UserModel> userList;

    public ArrayList<UserModel> getUserList() {
        return userList;
    }
}
