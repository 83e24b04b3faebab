/*
 * Adds a swipe-left menu to every row. setAdapter wraps the caller's adapter in MenuAdapter, which
 * puts each row's view inside a MenuLayout, next to a strip of TextViews built from the right
 * SwipeMenu that the creator fills for that view type. MenuLayout lays the content out at full
 * width and places the menu just past the right edge. It reveals the menu by scrolling its own x
 * offset, from 0 up to the menu width. A finger down on the list closes every other row's menu;
 * MenuLayout then decides between a drag and a tap. The creator and the row click listener are
 * read only when a holder is created, so set them before rows are made.
 */
package com.melrolia.islands.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;

import java.util.List;

/**
 * 支持侧滑菜单的列表：每行放进 MenuLayout，行的右侧是 SwipeMenuCreator 建立的菜单，
 * 向左滑动打开，点击菜单项回调 OnItemMenuClickListener，点击行回调 OnItemClickListener。
 */
public class SwipeRecyclerView extends RecyclerView {
    /**
     * Consulted once per created holder; recycled holders keep the menus they were built with.
     */
    private SwipeMenuCreator mSwipeMenuCreator;
    /**
     * If this is null when a holder is created, that holder's content never gets a click listener.
     */
    private OnItemClickListener mItemClickListener;
    /**
     * Read at tap time, so it may be set or changed after rows exist.
     */
    private OnItemMenuClickListener mItemMenuClickListener;

    public SwipeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        mSwipeMenuCreator = creator;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener listener) {
        mItemMenuClickListener = listener;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Any adapter is wrapped, so RecyclerView itself only ever sees a MenuAdapter; null clears
        // the adapter as usual.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // 按下别处时收起已打开的菜单
            View touched = findChildViewUnder(e.getX(), e.getY());
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child != touched && child instanceof MenuLayout) {
                    ((MenuLayout) child).close();
                }
            }
        }
        // Returns the normal result, so vertical scrolling is still intercepted as usual.
        return super.onInterceptTouchEvent(e);
    }

    /**
     * The item view is the MenuLayout, while inner keeps the caller's holder, so binding can be
     * passed on to it.
     */
    private static class MenuHolder extends ViewHolder {
        final ViewHolder inner;

        MenuHolder(MenuLayout layout, ViewHolder inner) {
            super(layout);
            this.inner = inner;
        }
    }

    @SuppressWarnings("unchecked")
    private class MenuAdapter extends Adapter<ViewHolder> {
        private final Adapter mAdapter;

        MenuAdapter(Adapter adapter) {
            mAdapter = adapter;
            // RecyclerView observes only the wrapper, so each change of the inner adapter is sent
            // on at the same positions; positions map one to one.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    notifyItemRangeChanged(positionStart, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition, toPosition);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mAdapter.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // createViewHolder, rather than onCreateViewHolder, lets the inner adapter's own
            // holder setup run.
            ViewHolder inner = mAdapter.createViewHolder(parent, viewType);
            // Fresh menus are made for every holder, so items added by the creator are never
            // shared between rows.
            SwipeMenu leftMenu = new SwipeMenu();
            SwipeMenu rightMenu = new SwipeMenu();
            if (mSwipeMenuCreator != null) {
                mSwipeMenuCreator.onCreateMenu(leftMenu, rightMenu, viewType);
            }
            // The inner item view becomes the first child of the MenuLayout.
            MenuLayout layout = new MenuLayout(parent.getContext(), inner.itemView, rightMenu.getMenuItems());
            MenuHolder holder = new MenuHolder(layout, inner);
            if (mItemClickListener != null) {
                inner.itemView.setOnClickListener(v -> {
                    // The position is looked up at tap time. It is NO_POSITION while the row is
                    // being removed or updates are pending, and then the callback is skipped.
                    int position = holder.getAdapterPosition();
                    if (position != NO_POSITION) {
                        mItemClickListener.onItemClick(v, position);
                    }
                });
            }
            // Menu children follow the order of addMenuItem, so index i is the position the bridge
            // reports.
            for (int i = 0; i < layout.menu.getChildCount(); i++) {
                final int index = i;
                layout.menu.getChildAt(i).setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    if (mItemMenuClickListener != null && position != NO_POSITION) {
                        mItemMenuClickListener.onItemClick(new SwipeMenuBridge(layout, index), position);
                    }
                });
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder always returns a MenuHolder.
            MenuHolder menuHolder = (MenuHolder) holder;
            ((MenuLayout) menuHolder.itemView).close();
            mAdapter.onBindViewHolder(menuHolder.inner, position);
        }
    }

    /**
     * 一行：内容占满宽度，菜单排在内容右侧，横向滑动露出菜单。
     */
    static class MenuLayout extends ViewGroup {
        /**
         * content is the caller's row view; menu holds one TextView per menu item.
         */
        final View content;
        final LinearLayout menu;
        private final int touchSlop;
        /**
         * downX and downY are where the latest finger down landed, in this view's coordinates;
         * scrolling does not change them.
         */
        private float downX;
        private float downY;
        /**
         * downScroll is the scroll offset at that down, so a drag can start from an open menu.
         */
        private int downScroll;
        /**
         * Set once a horizontal drag is recognised; it stays set until up, cancel or the next
         * down.
         */
        private boolean dragging;

        MenuLayout(Context context, View content, List<SwipeMenuItem> items) {
            super(context);
            // RecyclerView needs its own LayoutParams type on item views.
            setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            this.content = content;
            addView(content);
            menu = new LinearLayout(context);
            for (SwipeMenuItem item : items) {
                TextView tv = new TextView(context);
                tv.setText(item.text);
                tv.setTextSize(item.textSize);
                tv.setTextColor(item.textColor);
                tv.setGravity(Gravity.CENTER);
                // 16 dp of padding on each side sets each item's width around its text.
                tv.setPadding(SizeUtils.dp2px(16), 0, SizeUtils.dp2px(16), 0);
                if (item.background != 0) {
                    tv.setBackgroundResource(item.background);
                }
                // Full height here is the row's height, since onMeasure measures the menu exactly
                // at the content height.
                menu.addView(tv, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
            addView(menu);
            touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The content is measured at exactly the width given, and its height follows its own
            // layout params. The menu is left unbounded in width, so its width is the sum of its
            // items. Only the content's size is reported, which puts the menu outside this view's
            // bounds.
            LayoutParams lp = content.getLayoutParams();
            content.measure(MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            int height = content.getMeasuredHeight();
            menu.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(content.getMeasuredWidth(), height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = content.getMeasuredWidth();
            int height = getMeasuredHeight();
            content.layout(0, 0, width, height);
            // Example: a row 1080 wide with a 300-wide menu puts the menu at 1080 to 1380, and a
            // scroll of 300 shows content 0 to 780 next to the menu.
            menu.layout(width, 0, width + menu.getMeasuredWidth(), height);
        }

        void open() {
            // Scrolling by the menu's laid-out width shows the whole menu.
            scrollTo(menu.getWidth(), 0);
        }

        void close() {
            scrollTo(0, 0);
        }

        private boolean checkDrag(MotionEvent e) {
            float dx = e.getX() - downX;
            // A drag starts only when there are menu items, the move is past the touch slop, it is
            // more horizontal than vertical, and it either goes left or begins on an already open
            // menu, so a closed row never drags right.
            if (!dragging && menu.getChildCount() > 0 && Math.abs(dx) > touchSlop
                    && Math.abs(dx) > Math.abs(e.getY() - downY) && (dx < 0 || downScroll > 0)) {
                dragging = true;
                // Stops the list from taking the gesture over for vertical scrolling once a
                // horizontal drag has begun.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return dragging;
        }

        private void dragTo(MotionEvent e) {
            // The finger moving left by dx adds dx to the scroll, clamped to 0 and the menu width.
            // Example: with a menu 300 wide and downScroll 0, a move of -120 scrolls to 120, and a
            // move of -500 clamps to 300.
            int x = downScroll - (int) (e.getX() - downX);
            scrollTo(Math.max(0, Math.min(menu.getWidth(), x)), 0);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = e.getX();
                    downY = e.getY();
                    downScroll = getScrollX();
                    dragging = false;
                    // 菜单打开时点击内容部分只收起菜单
                    return downScroll > 0 && e.getX() < getWidth() - downScroll;
                case MotionEvent.ACTION_MOVE:
                    if (checkDrag(e)) {
                        dragTo(e);
                        // Returning true sends the rest of the gesture to onTouchEvent, and the
                        // child that had it receives a cancel.
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (checkDrag(e)) {
                        dragTo(e);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // The last finger position is applied before the row settles.
                    if (checkDrag(e)) {
                        dragTo(e);
                    }
                    // fall through
                case MotionEvent.ACTION_CANCEL:
                    // The row settles open only after a drag past half the menu width. With a menu
                    // 300 wide, 151 opens it and 150 closes it. A tap with no drag always closes
                    // the menu.
                    if (dragging && getScrollX() > menu.getWidth() / 2) {
                        open();
                    } else {
                        close();
                    }
                    dragging = false;
                    break;
                default:
                    break;
            }
            // Always true, so this view keeps receiving the gesture even when no child took the
            // down.
            return true;
        }
    }
}
