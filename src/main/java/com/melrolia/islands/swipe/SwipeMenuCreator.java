/*
 * Lets the caller fill each row's menus, chosen by the row's view type.
 */
package com.melrolia.islands.swipe;

/**
 * 为每种行类型建立侧滑菜单。
 */
public interface SwipeMenuCreator {

    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
