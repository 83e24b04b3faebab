package com.melrolia.islands.swipe.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemStateChangedListener {

    /**
     * Constant for {@link #onSelectedChanged(RecyclerView.ViewHolder, int)} callback indicating
     * that a View is in idle state.
     */

    int ACTION_STATE_IDLE = 0;

    /**
     * Constant for {@link #onSelectedChanged(RecyclerView.ViewHolder, int)} callback indicating
     * that a View is swiped by the user.
     */

    int ACTION_STATE_SWIPE = 1;

    /**
     * Constant for {@link #onSelectedChanged(RecyclerView.ViewHolder, int)} callback indicating
     * that a View is dragged by the user.
     */
    int ACTION_STATE_DRAG = 2;

    /**
     * actionState is one of ACTION_STATE_IDLE, ACTION_STATE_SWIPE or ACTION_STATE_DRAG. viewHolder
     * is the item whose state changed.
     */
    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);

}
