/*
 * Holds one channel category with its id, name and channels, filled only by deserialization
 * because there are no setters. Being Serializable, it can travel in an Intent or Bundle, which
 * works because ChannelInfoModel is Serializable too.
 */
package com.melrolia.islands.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 频道分类，含该分类下的频道。
 */
public class ChannelClassificationModel implements Serializable {

    private String id;
    private String name;
    private ArrayList<ChannelInfoModel> channelList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Null when the response omits the list, so check before iterating.
     */
    public ArrayList<ChannelInfoModel> getChannelList() {
        return channelList;
    }
}
