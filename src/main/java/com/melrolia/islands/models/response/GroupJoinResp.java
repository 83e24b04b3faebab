/*
 * Holds the join result; the content of data depends on the code, so check the code before reading
 * it.
 */
package com.melrolia.islands.models.response;

import com.melrolia.islands.models.GroupInfoModel;

/**
 * 加群结果；code 为 60004 时 data.question 是入群问题。
 */
public class GroupJoinResp extends BaseResp {

    private GroupInfoModel data;

    public GroupInfoModel getData() {
        return data;
    }
}
