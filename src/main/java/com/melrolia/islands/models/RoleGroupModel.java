/*
 * Serializable pairing of one group role with the list of users who hold that role.
 */
package com.melrolia.islands.models;

import java.io.Serializable;
import java.util.ArrayList;

public class RoleGroupModel  implements Serializable {

    private GroupRoleModel  role ;
    private ArrayList<UserModel> userList;

    /**
     * Leaves both role and userList null until the setters are called.
     */
    public RoleGroupModel(){

    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getUserList.
     */
    public RoleGroupModel(GroupRoleModel role, ArrayList<UserModel> userList) {
        this.role = role;
        this.userList = userList;
    }

    public GroupRoleModel getRole() {
        return role;
    }

    public void setRole(GroupRoleModel role) {
        this.role = role;
    }

    public ArrayList<UserModel> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<UserModel> userList) {
        this.userList = userList;
    }
}
