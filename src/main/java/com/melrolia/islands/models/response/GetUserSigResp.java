/*
 * Holds the IM credentials response: the IM user id and its signature under data.
 */
package com.melrolia.islands.models.response;

/**
 * 即时通讯登录凭证。
 */
public class GetUserSigResp extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Both strings are null when the server omits them.
     */
    public static class DataBean {

        private String imUserId;
        private String userSig;

        public String getImUserId() {
            return imUserId;
        }

        public String getUserSig() {
            return userSig;
        }
    }
}
