/*
 * Holds the carousel banners as a plain list under data.
 */
package com.melrolia.islands.models.response;

import com.melrolia.islands.models.BannerModel;
import java.util.List;

/**
 * 首页轮播图。
 */
public class BannerDataBean extends BaseResp {

    private List<BannerModel> data;

    public List<BannerModel> getData() {
        return data;
    }
}
