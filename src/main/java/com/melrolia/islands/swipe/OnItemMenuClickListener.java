/*
 * Callback for a tap on one swipe menu item of a row.
 */
package com.melrolia.islands.swipe;

/**
 * 侧滑菜单项的点击；menuBridge.getPosition() 为菜单项序号，adapterPosition 为所在行。
 */
public interface OnItemMenuClickListener {

    void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition);
}
