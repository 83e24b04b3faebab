/*
 * Holds the contacts response: friends, joined groups and a pending-request count nested under
 * data.
 */
package com.melrolia.islands.models.response;

import com.melrolia.islands.models.FriendModel;
import com.melrolia.islands.models.GroupInfoModel;
import java.util.List;

/**
 * 通讯录：好友、已加入的群和新好友申请数。
 */
public class ContactResp extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Static nested so Gson can create it on its own.
     */
    public static class DataBean {

        private FriendModel friendData;
        private List<GroupInfoModel> groupList;
        /**
         * 0 when absent, the same as having no new requests.
         */
        private int newFriendCnt;

        public FriendModel getFriendData() {
            return friendData;
        }

        public List<GroupInfoModel> getGroupList() {
            return groupList;
        }

        public int getNewFriendCnt() {
            return newFriendCnt;
        }
    }
}
