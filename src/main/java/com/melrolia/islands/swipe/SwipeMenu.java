/*
 * Collects the menu items for one side of a row, kept in the order they are added.
 */
package com.melrolia.islands.swipe;

import java.util.ArrayList;
import java.util.List;

/**
 * 一侧的菜单项，按加入顺序排列。
 */
public class SwipeMenu {
    /**
     * A list index becomes the item's menu position, which SwipeMenuBridge.getPosition reports.
     */
    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
