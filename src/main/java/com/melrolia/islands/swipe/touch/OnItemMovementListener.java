/*
 * Lets a list choose, per item, the allowed swipe and drag directions as UP, DOWN, LEFT and RIGHT
 * bits or'ed together, with INVALID meaning none.
 */
package com.melrolia.islands.swipe.touch;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemMovementListener {

    /* for MovementFlags */

    int INVALID = 0;

    int UP = 1;

    int DOWN = 1 << 1;

    int LEFT = 1 << 2;

    int RIGHT = 1 << 3;

    int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

}
