/*
 * Holds the friend-request records, with the shared FriendModel wrapper as data.
 */
package com.melrolia.islands.models.response;

import com.melrolia.islands.models.FriendModel;

/**
 * 好友申请记录，data.userList 中 friendAddStatus：0 待处理，1 已通过，2 已拒绝。
 */
public class ApplyRecordListResp extends BaseResp {

    private FriendModel data;

    public FriendModel getData() {
        return data;
    }
}
