/*
 * Lists GroupInfoModel groups as rows showing a Glide-loaded image from getUrl, the group name and
 * a checkbox that mirrors each model's select flag, and passes row taps to one listener.
 * onBindViewHolder only reads the model, so toggling a row means changing its flag in the shared
 * list and rebinding it. The constructor's list is held by reference and is read by getItemCount
 * and by each bind.
 */
package com.melrolia.islands.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.databinding.ItemGroupShareBinding;
import com.melrolia.islands.models.GroupInfoModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ShareGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<GroupInfoModel> mDatas;

    public ShareGroupAdapter(Context context, ArrayList<GroupInfoModel> datas){
        mContext = context;
        mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemGroupShareBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_group_share, parent, false);
        return new GroupHolder(binding);
    }

    @SuppressWarnings("all")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        GroupInfoModel model = mDatas.get(position);

        GroupHolder viewHolder = (GroupHolder) holder;
        // Each bind starts a new Glide load into the recycled ImageView, so the image follows the
        // model now at this position.
        Glide.with(mContext).load(model.getUrl()).into(viewHolder.binding.ivHeader);
        viewHolder.binding.tvName.setText(model.getName());
        // Written on every bind, checked or not, so a reused row does not carry over the previous
        // group's state.
        viewHolder.binding.checkbox.setChecked(model.isSelect());

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private class GroupHolder extends RecyclerView.ViewHolder {
        ItemGroupShareBinding binding;

        private GroupHolder(ItemGroupShareBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read when tapped and can be -1 (NO_POSITION) while the row
                    // is leaving. setOnItemClickListener must come first, since the listener is
                    // not null-checked.
                    listener.onItemClicked(ShareGroupAdapter.this, getAdapterPosition());
                }
            });
        }
    }
    //recyclerview的item的点击事件
    private OnRecyclerItemClickListener listener;

    public interface OnRecyclerItemClickListener {
        void onItemClicked(ShareGroupAdapter apt, int position);
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }
}
