/*
 * Shows two channel lists in one RecyclerView as a flat sequence: a header row, the caller's "my"
 * channels, a second header, then the other channels. Clicks and drags edit the two
 * caller-supplied lists in place and then report each change with notifyItemMoved and
 * notifyItemChanged, so list contents and adapter positions stay in step. isEditMode is shared by
 * the header's toggle, the long-press drag start and the rebind that adds or drops the "×" mark.
 * onItemMove, called during a drag, reorders only within the "my" block.
 */
package com.melrolia.islands.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

/**
 * 我的频道 / 其他频道。行类型：0 我的频道标题（点击切换编辑），1 我的频道，2 其他频道标题，3 其他频道。
 * 点击其他频道加入我的频道；编辑时点击我的频道移到其他频道，长按我的频道进入编辑并拖动排序。
 */
public class ChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements OnItemMoveListener {
    private static final int TYPE_MY_HEADER = 0;
    private static final int TYPE_MY = 1;
    private static final int TYPE_OTHER_HEADER = 2;
    private static final int TYPE_OTHER = 3;

    private final Context mContext;
    private final ItemTouchHelper mItemTouchHelper;
    /**
     * Stored as given and mutated directly; the caller sees every change and must not alter these
     * lists without notifying the adapter.
     */
    private final List<ChannelEntity> mMyItems;
    private final List<ChannelEntity> mOtherItems;
    private boolean isEditMode;
    private OnMyChannelItemClickListener mChannelItemClickListener;

    public ChannelAdapter(Context context, ItemTouchHelper helper, List<ChannelEntity> myItems, List<ChannelEntity> otherItems) {
        mContext = context;
        mItemTouchHelper = helper;
        mMyItems = myItems;
        mOtherItems = otherItems;
    }

    public void setOnMyChannelItemClickListener(OnMyChannelItemClickListener listener) {
        mChannelItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 "my" and 2 other items: 0 is the first header, 1 to 3 are "my", 4 is the second
        // header and 5 to 6 are other channels.
        if (position == 0) {
            return TYPE_MY_HEADER;
        } else if (position <= mMyItems.size()) {
            return TYPE_MY;
        } else if (position == mMyItems.size() + 1) {
            return TYPE_OTHER_HEADER;
        }
        return TYPE_OTHER;
    }

    @Override
    public int getItemCount() {
        // The two header rows account for the extra 2.
        return mMyItems.size() + mOtherItems.size() + 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(mContext);
        tv.setTextColor(0xFF333333);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(40));
        if (viewType == TYPE_MY || viewType == TYPE_OTHER) {
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(14);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFFF5F6F8);
            bg.setStroke(1, 0xFFE5E5E5);
            bg.setCornerRadius(SizeUtils.dp2px(4));
            tv.setBackground(bg);
            lp.setMargins(SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4), SizeUtils.dp2px(4));
        } else {
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextSize(16);
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            tv.setPadding(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), 0);
        }
        tv.setLayoutParams(lp);
        ChannelHolder holder = new ChannelHolder(tv);
        // Every row gets the same click handler; onClick decides by the row's current type.
        tv.setOnClickListener(v -> onClick(holder));
        if (viewType == TYPE_MY) {
            // Only "my" rows can start a drag; returning true consumes the long press, so no click
            // follows it.
            tv.setOnLongClickListener(v -> {
                if (!isEditMode) {
                    setEditMode(true);
                }
                mItemTouchHelper.startDrag(holder);
                return true;
            });
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView tv = (TextView) holder.itemView;
        switch (getItemViewType(position)) {
            case TYPE_MY_HEADER:
                tv.setText(isEditMode ? "我的频道（完成）" : "我的频道（编辑）");
                break;
            case TYPE_MY:
                String name = mMyItems.get(position - 1).getName();
                tv.setText(isEditMode ? name + " ×" : name);
                break;
            case TYPE_OTHER_HEADER:
                tv.setText("其他频道");
                break;
            default:
                tv.setText("+ " + mOtherItems.get(position - mMyItems.size() - 2).getName());
                break;
        }
    }

    private void onClick(ChannelHolder holder) {
        // Read at click time rather than captured at bind, because rows move; NO_POSITION means
        // the row is being removed or not yet laid out.
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int type = getItemViewType(position);
        if (type == TYPE_MY_HEADER) {
            setEditMode(!isEditMode);
        } else if (type == TYPE_MY) {
            if (isEditMode) {
                // With 3 "my" items, clicking position 2 removes index 1 and puts it first among
                // the others; "my" shrinks to 2, so the row moves to position 4, just past the
                // second header.
                mOtherItems.add(0, mMyItems.remove(position - 1));
                notifyItemMoved(position, mMyItems.size() + 2);
                // Rebinds the moved row so it shows the "+ " text of an other channel.
                notifyItemChanged(mMyItems.size() + 2);
            } else if (mChannelItemClickListener != null) {
                mChannelItemClickListener.onItemClick(holder.itemView, position - 1);
            }
        } else if (type == TYPE_OTHER) {
            // With 3 "my" and 2 other items, clicking position 6 removes other index 1 and appends
            // it; "my" grows to 4, so the row lands at position 4, before the second header.
            mMyItems.add(mOtherItems.remove(position - mMyItems.size() - 2));
            notifyItemMoved(position, mMyItems.size());
            notifyItemChanged(mMyItems.size());
        }
    }

    private void setEditMode(boolean editMode) {
        isEditMode = editMode;
        // 带 payload 刷新，沿用原 ViewHolder，长按后正在拖动的行不会被换掉
        notifyItemRangeChanged(0, mMyItems.size() + 1, "edit");
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Both ends must be "my" rows, so a drag can never cross a header or enter the other
        // channels.
        if (fromPosition < 1 || fromPosition > mMyItems.size() || toPosition < 1 || toPosition > mMyItems.size()) {
            return;
        }
        // From 1 to 3 over [a, b, c]: a is removed, leaving [b, c], then inserted at index 2,
        // giving [b, c, a].
        mMyItems.add(toPosition - 1, mMyItems.remove(fromPosition - 1));
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Dims its row to 0.6 alpha while selected and restores full opacity when finished.
     */
    static class ChannelHolder extends RecyclerView.ViewHolder implements OnDragVHListener {

        ChannelHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void onItemSelected() {
            itemView.setAlpha(0.6f);
        }

        @Override
        public void onItemFinish() {
            itemView.setAlpha(1f);
        }
    }

    public interface OnMyChannelItemClickListener {
        void onItemClick(View v, int position);
    }
}
