/*
 * Holds a single channel object under data.
 */
package com.melrolia.islands.models.response;

import com.melrolia.islands.models.ChannelInfoModel;

/**
 * 频道详情。
 */
public class ChannelDetailResp extends BaseResp {

    private ChannelInfoModel data;

    public ChannelInfoModel getData() {
        return data;
    }
}
