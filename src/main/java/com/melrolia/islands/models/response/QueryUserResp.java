/*
 * Holds the search hits in the shared userList wrapper.
 */
package com.melrolia.islands.models.response;

import com.melrolia.islands.models.FriendModel;

/**
 * 用户搜索结果，data.userList。
 */
public class QueryUserResp extends BaseResp {

    private FriendModel data;

    public FriendModel getData() {
        return data;
    }
}
