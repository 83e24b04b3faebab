/*
 * Two callbacks: one when a row is selected, one when its drag ends.
 */
package com.melrolia.islands.helper;

public interface OnDragVHListener {
    /**
     * Item被選中时候回调
     */
    void onItemSelected();

    /**
     * Item滑动结束后回调
     */
    void onItemFinish();
}
