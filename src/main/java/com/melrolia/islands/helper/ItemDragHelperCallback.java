/*
 * Lets a RecyclerView reorder items by dragging once an ItemTouchHelper is attached with this
 * callback. Each move goes to the adapter when it implements OnItemMoveListener. The dragged
 * holder, when it implements OnDragVHListener, is told when the drag starts (onSelectedChanged)
 * and when its view has settled (clearView). Swiping is never enabled.
 */
package com.melrolia.islands.helper;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖动排序：把移动交给实现 OnItemMoveListener 的 adapter，拖动开始与结束通知实现
 * OnDragVHListener 的 ViewHolder。默认不响应长按拖动，需要时由子类打开或调用 startDrag。
 */
public class ItemDragHelperCallback extends ItemTouchHelper.Callback {

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Sideways moves are added only for a grid with more than one span; a linear list or a
        // one-span grid keeps up and down only.
        if (manager instanceof GridLayoutManager && ((GridLayoutManager) manager).getSpanCount() > 1) {
            dragFlags |= ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
        }
        // Swipe flags are 0, so onSwiped below is never reached.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Returning false tells ItemTouchHelper the move did not happen, so the item stays in
        // place and nothing is reordered.
        if (!(recyclerView.getAdapter() instanceof OnItemMoveListener)) {
            return false;
        }
        ((OnItemMoveListener) recyclerView.getAdapter()).onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long-press dragging off, a drag starts only when code calls startDrag on the
        // ItemTouchHelper.
        return false;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Runs with the drag state when a drag begins and with IDLE when it ends; only the start
        // is forwarded here, and the end is handled in clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof OnDragVHListener) {
            ((OnDragVHListener) viewHolder).onItemSelected();
        }
        // The super call keeps ItemTouchHelper's own handling of the selection change.
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // clearView runs after the dragged item has settled, which makes it the end-of-drag hook;
        // super then resets the view's drawing state.
        if (viewHolder instanceof OnDragVHListener) {
            ((OnDragVHListener) viewHolder).onItemFinish();
        }
        super.clearView(recyclerView, viewHolder);
    }
}
