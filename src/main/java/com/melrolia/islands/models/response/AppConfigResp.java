/*
 * Holds the app configuration response: the city and group-type lists under data.
 */
package com.melrolia.islands.models.response;

import com.melrolia.islands.models.CityInfoModel;
import com.melrolia.islands.models.GroupTypeModel;
import java.util.ArrayList;

/**
 * 应用配置：城市和群类型。
 */
public class AppConfigResp extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Static nested, so Gson can build it without an outer instance; either list is null when the
     * server leaves it out.
     */
    public static class DataBean {

        private ArrayList<CityInfoModel> cityList;
        private ArrayList<GroupTypeModel> groupTypeList;

        public ArrayList<CityInfoModel> getCityList() {
            return cityList;
        }

        public ArrayList<GroupTypeModel> getGroupTypeList() {
            return groupTypeList;
        }
    }
}
