/*
 * Holds the user's privacy choices under data.
 */
package com.melrolia.islands.models.response;

/**
 * 用户设置。addOption：3 任何人，0 通过搜索，1 群成员，2 不允许；messageOption：1 任何人，2 仅群成员，0 不允许。
 */
public class UserSettingBean extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Both ints default to 0 when the field is missing, and 0 means something different in
         * each, so do not share one mapping between them.
         */
        private int addOption;
        private int messageOption;

        public int getAddOption() {
            return addOption;
        }

        public int getMessageOption() {
            return messageOption;
        }
    }
}
