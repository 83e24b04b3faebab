/*
 * Plain holder for an id, a name and a row type, where getItemType returns whatever setType stored
 * and is 0 until it is set. ChannelAdapter reads only the name.
 */
package com.melrolia.islands.helper;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 频道管理列表的一行：分类（ClassManagerAdapter.type_item）或频道（type_foot）。
 */
public class ChannelEntity implements MultiItemEntity {
    private String id;
    private String name;
    private int type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Reports the stored type to the multi-item adapter that picks the row layout.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
