/*
 * Holds the group returned after creating or editing one.
 */
package com.melrolia.islands.models.response;

import com.melrolia.islands.models.GroupInfoModel;

/**
 * 创建或修改群的结果，data 含 id 和 defaultChannelId。
 */
public class CreateGroupResp extends BaseResp {

    private GroupInfoModel data;

    public GroupInfoModel getData() {
        return data;
    }
}
