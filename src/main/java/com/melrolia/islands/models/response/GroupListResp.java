/*
 * Holds the groups response, with the list nested one level down under data.
 */
package com.melrolia.islands.models.response;

import com.melrolia.islands.models.GroupInfoModel;
import java.util.List;

/**
 * 群列表。
 */
public class GroupListResp extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when absent rather than empty.
         */
        private List<GroupInfoModel> groupList;

        public List<GroupInfoModel> getGroupList() {
            return groupList;
        }
    }
}
