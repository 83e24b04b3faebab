package com.melrolia.islands.helper;

/**
 * Updates the data when a dragged row moves. Both positions are adapter indices.
 */
public interface OnItemMoveListener {
    /**
     * 当Item在容器中移动的时候调用
     *
     * @param fromPosition 开始坐标
     * @param toPosition   结束坐标
     */
    void onItemMove(int fromPosition, int toPosition);
}
