/*
 * Holds the member list, reusing the FriendModel wrapper.
 */
package com.melrolia.islands.models.response;

import com.melrolia.islands.models.FriendModel;

/**
 * 群或频道成员，data.userList。
 */
public class GroupMemberListResp extends BaseResp {

    private FriendModel data;

    public FriendModel getData() {
        return data;
    }
}
