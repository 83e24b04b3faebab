/*
 * Holds one user profile under data.
 */
package com.melrolia.islands.models.response;

import com.melrolia.islands.models.UserModel;

/**
 * 用户资料。
 */
public class UserDetailResp extends BaseResp {

    private UserModel data;

    public UserModel getData() {
        return data;
    }
}
