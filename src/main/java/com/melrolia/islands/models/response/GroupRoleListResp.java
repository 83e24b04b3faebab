/*
 * Holds the roles as a bare array under data.
 */
package com.melrolia.islands.models.response;

import com.melrolia.islands.models.GroupRoleModel;
import java.util.List;

/**
 * 群角色列表。
 */
public class GroupRoleListResp extends BaseResp {

    private List<GroupRoleModel> data;

    public List<GroupRoleModel> getData() {
        return data;
    }
}
