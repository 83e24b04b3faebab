package com.melrolia.islands.swipe.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Receives the results of list drag and swipe gestures. Both methods take view holders, not
 * adapter positions.
 */
public interface OnItemMoveListener {

    /**
     * Called when an item is dragged onto the position of another item.
     *
     * @param srcHolder The holder of the moved item.
     * @param targetHolder The holder of the item at the target position.
     *
     * @return True if the item was moved.
     */
    boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

    /**
     * Called when an item has been dismissed by a swipe.
     *
     * @param viewHolder The holder of the dismissed item.
     */
    void onItemDismiss(RecyclerView.ViewHolder viewHolder);

}
