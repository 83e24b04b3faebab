/*
 * Holds the user returned after registration or a profile edit.
 */
package com.melrolia.islands.models.response;

import com.melrolia.islands.models.UserModel;

/**
 * 注册资料或修改资料的结果，data 为用户。
 */
public class ProfileRegisterResp extends BaseResp {

    private UserModel data;

    public UserModel getData() {
        return data;
    }
}
