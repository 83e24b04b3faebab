/*
 * Holds a role whose id and name are fixed once in the constructor and never change.
 */
package com.melrolia.islands.models;

import java.io.Serializable;

/**
 * 群角色。
 */
public class GroupRoleModel implements Serializable {

    private int id;
    private String roleName;

    public GroupRoleModel(int id, int groupId, String roleName) {
        this.id = id;
        this.roleName = roleName;
    }

    public int getId() {
        return id;
    }

    public String getRoleName() {
        return roleName;
    }
}
