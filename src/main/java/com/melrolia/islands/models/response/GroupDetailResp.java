/*
 * Holds the full group object under data.
 */
package com.melrolia.islands.models.response;

import com.melrolia.islands.models.GroupInfoModel;

/**
 * 群详情。
 */
public class GroupDetailResp extends BaseResp {

    private GroupInfoModel data;

    public GroupInfoModel getData() {
        return data;
    }
}
