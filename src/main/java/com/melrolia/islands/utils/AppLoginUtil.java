/*
 * Reads the saved login from SPUtil preferences of the app instance. hasLogin decides on the
 * access token alone, and createLoginModel builds a fresh UserLoginModel from each stored profile
 * field on every call.
 */
package com.melrolia.islands.utils;

import android.text.TextUtils;

import com.melrolia.islands.MyApp;
import com.melrolia.islands.models.UserLoginModel;

public class AppLoginUtil {

    //3天的毫秒数
    private static final long THREE_DAYS = 3 * 24 * 60 * 60 * 1000L;

    //是否登录
    public static boolean hasLogin() {
        String access_token = SPUtil.get(MyApp.getInstance(), "access_token", "");
        // A null or empty token counts as logged out; the other stored fields are not checked
        // here.
        if (TextUtils.isEmpty(access_token)) {
            return false;
        } else {
            return true;
        }
    }

    public static UserLoginModel createLoginModel() {
        MyApp instance = MyApp.getInstance();
        UserLoginModel userLoginModel = new UserLoginModel();
        // Every read passes "" as its default, and each key string must match the one used when
        // the value was saved.
        userLoginModel.setAccess_token(SPUtil.get(instance, "access_token", ""));
        userLoginModel.setMobile(SPUtil.get(instance, "mobile", ""));
        userLoginModel.setUserName(SPUtil.get(instance, "user_name", ""));
        userLoginModel.setUserId(SPUtil.get(instance, "user_id", ""));
        userLoginModel.setNickName(SPUtil.get(instance, "nick_name", ""));
        userLoginModel.setAvatar(SPUtil.get(instance, "avatar", ""));
        userLoginModel.setImUserId(SPUtil.get(instance, "im_user_id", ""));
        userLoginModel.setSex(SPUtil.get(instance, "sex", ""));
        userLoginModel.setPersonalSignature(SPUtil.get(instance, "personalSignature", ""));
        return userLoginModel;
    }
}
