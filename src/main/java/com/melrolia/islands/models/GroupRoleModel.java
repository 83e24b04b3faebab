package com.melrolia.islands.models;

import java.io.Serializable;

/**
 * 群角色。
 */
public class GroupRoleModel implements Serializable {

    private int id;
    private int groupId;
    private String roleName;

    public GroupRoleModel(int id, int groupId, String roleName) {
        this.id = id;
        this.groupId = groupId;
        this.roleName = roleName;
    }

    public int getId() {
        return id;
    }

    public String getRoleName() {
        return roleName;
    }
}
