/*
 * Lists UserModel friends as rows with an avatar loaded by Glide, a nickname and a checkbox that
 * mirrors each model's select flag, and reports row taps to one listener. Binding only reads the
 * model, so a checkbox changes only when the model's flag changes and the row is rebound; clicks
 * go to the listener rather than to the data. The list from the constructor is kept by reference
 * and drives both the item count and binding.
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
import com.melrolia.islands.databinding.ItemFriendShareBinding;
import com.melrolia.islands.models.UserModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ShareFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<UserModel> mDatas;

    public ShareFriendAdapter(Context context, ArrayList<UserModel> datas){
        mContext = context;
        mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemFriendShareBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_friend_share, parent, false);
        return new FriendHolder(binding);
    }

    @SuppressWarnings("all")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        UserModel model = mDatas.get(position);

        FriendHolder viewHolder = (FriendHolder) holder;
        // Glide loads into the row's reused ImageView, replacing the request made for whatever
        // model that row showed before.
        Glide.with(mContext).load(model.getAvatar()).into(viewHolder.binding.ivHeader);
        viewHolder.binding.tvName.setText(model.getNickname());
        // Set on every bind so that a recycled row never keeps the previous friend's checked
        // state.
        viewHolder.binding.checkbox.setChecked(model.isSelect());

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private class FriendHolder extends RecyclerView.ViewHolder {
        ItemFriendShareBinding binding;

        private FriendHolder(ItemFriendShareBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position may be -1 (NO_POSITION) during removal. The listener must be
                    // set before a tap, because it is called unchecked.
                    listener.onItemClicked(ShareFriendAdapter.this, getAdapterPosition());
                }
            });
        }
    }
    //recyclerview的item的点击事件
    private OnRecyclerItemClickListener listener;

    public interface OnRecyclerItemClickListener {
        void onItemClicked(ShareFriendAdapter apt, int position);
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }
}
