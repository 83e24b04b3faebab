package com.melrolia.islands.swipe.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Receives the results of list drag and swipe gestures. Both methods take view holders, not
 * adapter positions, whatever the parameter names say.
 */
public interface OnItemMoveListener {

    /**
     * Called when an item is dragged onto the position of another item.
     *
     * @param srcPosition The holder of the moved item.
     * @param targetPosition The holder of the item at the target position.
     *
     * @return True if the item was moved.
     */
    boolean onItemMove(RecyclerView.ViewHolder srcPosition, RecyclerView.ViewHolder targetPosition);

    /**
     * Called when an item has been dismissed by a swipe.
     *
     * @param position The holder of the dismissed item.
     */
    void onItemDismiss(RecyclerView.ViewHolder position);

}
