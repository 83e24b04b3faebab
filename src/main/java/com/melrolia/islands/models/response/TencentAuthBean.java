/*
 * Holds the QQ sign-in result under data.
 */
package com.melrolia.islands.models.response;

import com.melrolia.islands.models.UserModel;

/**
 * QQ 登录结果；data.needPhone 为 true 时需要先绑定手机号。
 */
public class TencentAuthBean extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Extends UserModel, so Gson reads the user fields and needPhone from the same JSON object.
     */
    public static class DataBean extends UserModel {

        private boolean needPhone;

        public boolean isNeedPhone() {
            return needPhone;
        }
    }
}
