/*
 * Holds the signed-in user under data.
 */
package com.melrolia.islands.models.response;

import com.melrolia.islands.models.UserModel;

/**
 * 登录结果，data 为登录用户。
 */
public class LoginPwdResp extends BaseResp {

    private UserModel data;

    public UserModel getData() {
        return data;
    }
}
