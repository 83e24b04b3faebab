/*
 * Binds a list of ChannelEntity rows of two view types, header rows and channel rows, and lets
 * rows be reordered in place. One edit flag shows or hides the delete and sort icons on every row.
 * Drag callbacks from the view holders are passed on to a single listener set on the adapter.
 */
package com.melrolia.islands.helper;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrolia.islands.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ClassManagerAdapter  extends BaseMultiItemQuickAdapter<ChannelEntity, ClassManagerAdapter.ViewHolders> implements OnItemMoveListener {
    public static int type_item=0;
    public static int type_foot=1;
    private OnDragVHListener listener;
    private boolean isUpdate;

    public ClassManagerAdapter(List<ChannelEntity> data) {
        super(data);

        // Header rows (type 0) and channel rows (type 1) each get their own layout, picked by the
        // entity's getItemType.
        addItemType(type_item, R.layout.class_header);
        addItemType(type_foot, R.layout.item_channel_manager);
    }

    public void setOnDragVHListener(OnDragVHListener listener) {
        this.listener = listener;
    }

    public void setIsUpdate(boolean update) {
        isUpdate = update;
        // Rebinds every row so that the icon visibility set in convert follows the new flag at
        // once.
        notifyDataSetChanged();
    }

    /**
     * Forwards drag callbacks to the adapter's listener, and does nothing until
     * setOnDragVHListener has been called.
     */
    class ViewHolders extends BaseViewHolder implements OnDragVHListener{

        public ViewHolders(View itemView) {
            super(itemView);
        }

        @Override
        public void onItemSelected() {
            if (listener!=null) {
                listener.onItemSelected();
            }
        }

        @Override
        public void onItemFinish() {
            if (listener!=null) {
                listener.onItemFinish();
            }
        }
    }


    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    @Override
    protected void convert(ViewHolders helper, ChannelEntity item) {
        addChildClickViewIds(R.id.iv_del);
        int itemType = item.getItemType();
        // Both layouts need iv_del and iv_sort, since they are looked up and shown or hidden for
        // every row of either type.
        ImageView iv_del=helper.getView(R.id.iv_del);
        ImageView iv_sort=helper.getView(R.id.iv_sort);
        if (isUpdate) {
            iv_del.setVisibility(View.VISIBLE);
            iv_sort.setVisibility(View.VISIBLE);
        }else {
            iv_del.setVisibility(View.GONE);
            iv_sort.setVisibility(View.GONE);
        }
        // Only the text view id differs by type, and any type other than 0 is bound as a channel
        // row.
        if (itemType==type_item) {
            TextView tv = helper.getView(R.id.tv_class_name);
            tv.setText(item.getName());
        }else {
            TextView tv = helper.getView(R.id.tv_channel_name);
            tv.setText(item.getName());
        }

    }
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Removing and then inserting keeps the list size the same; for example, moving 0 to 2 in
        // [A,B,C] gives [B,C,A].
        ChannelEntity item = getItem(fromPosition);
        getData().remove(fromPosition);
        getData().add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }
}
