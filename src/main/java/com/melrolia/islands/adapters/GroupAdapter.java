/*
 * Shows a list of groups, each row with a picture loaded by Glide from the group URL and the group
 * name, and sends row taps to one listener. onCreateViewHolder inflates rows through data binding
 * and onBindViewHolder fills them from the shared list. The click handler is attached once per
 * holder and reports the adapter and the row position.
 */
package com.melrolia.islands.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.databinding.ItemGroupBinding;
import com.melrolia.islands.models.GroupInfoModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class GroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied, so whoever changes this list must notify the adapter for the
     * count and rows to follow.
     */
    private ArrayList<GroupInfoModel> mDatas;

    public GroupAdapter(Context context, ArrayList<GroupInfoModel> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemGroupBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_group, parent, false);
        return new GroupHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Both the picture and the name are set on every bind, because recycled holders would
        // otherwise keep the previous group's content.
        GroupInfoModel model = mDatas.get(position);
        GroupHolder groupHolder = (GroupHolder) holder;
        Glide.with(mContext).load(model.getUrl()).into(groupHolder.binding.ivHeader);
        groupHolder.binding.tvName.setText(model.getName());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private class GroupHolder extends RecyclerView.ViewHolder {

        ItemGroupBinding binding;

        private GroupHolder(ItemGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;


            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than at bind time, so it stays right
                    // after items move; it is RecyclerView.NO_POSITION (-1) while a layout update
                    // is pending.
                    listener.onItemClicked(GroupAdapter.this, getAdapterPosition());
                }
            });
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClicked(GroupAdapter adapter, int position);
    }

    private OnRecyclerItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }
}
