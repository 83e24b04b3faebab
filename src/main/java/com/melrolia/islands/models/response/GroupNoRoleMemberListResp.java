/*
 * Unlike the member-list response, data here is a bare array of users, not an object wrapping
 * userList.
 */
package com.melrolia.islands.models.response;

import com.melrolia.islands.models.UserModel;
import java.util.List;

/**
 * 还没有角色的群成员。
 */
public class GroupNoRoleMemberListResp extends BaseResp {

    private List<UserModel> data;

    public List<UserModel> getData() {
        return data;
    }
}
