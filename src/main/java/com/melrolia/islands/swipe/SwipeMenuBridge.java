/*
 * Passed to OnItemMenuClickListener so the listener knows which menu item was tapped and can close
 * that row's menu.
 */
package com.melrolia.islands.swipe;

/**
 * 被点击的菜单项：序号与关闭所在行菜单。
 */
public class SwipeMenuBridge {
    /**
     * This is the row whose menu item was tapped; closeMenu scrolls it back so only its content
     * shows.
     */
    private final SwipeRecyclerView.MenuLayout mLayout;
    private final int mPosition;

    SwipeMenuBridge(SwipeRecyclerView.MenuLayout layout, int position) {
        mLayout = layout;
        mPosition = position;
    }

    public void closeMenu() {
        mLayout.close();
    }

    public int getPosition() {
        return mPosition;
    }
}
