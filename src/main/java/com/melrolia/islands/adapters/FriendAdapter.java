/*
 * Shows a list of users, each row with an avatar loaded by Glide and a nickname, and sends row
 * taps to one listener. onCreateViewHolder inflates each row through data binding and
 * onBindViewHolder fills it from the shared list. The click handler is attached once, when each
 * holder is created, and reports the adapter and the row position.
 */
package com.melrolia.islands.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.databinding.ItemFriendBinding;
import com.melrolia.islands.models.UserModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class FriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied, so whoever changes this list must notify the adapter for the
     * item count and rows to follow.
     */
    private ArrayList<UserModel> mDatas;

    public FriendAdapter(Context context, ArrayList<UserModel> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFriendBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_friend, parent, false);
        return new FriendHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Both the avatar and the name are set on every bind, because holders are recycled and
        // would otherwise keep showing the previous user.
        UserModel model = mDatas.get(position);
        FriendHolder friendHolder = (FriendHolder) holder;
        Glide.with(mContext).load(model.getAvatar()).into(friendHolder.binding.ivHeader);
        friendHolder.binding.tvName.setText(model.getNickname());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private class FriendHolder extends RecyclerView.ViewHolder {

        ItemFriendBinding binding;

        private FriendHolder(ItemFriendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;


            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time rather than at bind time, so it stays right
                    // after items move; it is RecyclerView.NO_POSITION (-1) while a layout update
                    // is pending.
                    listener.onItemClicked(FriendAdapter.this, getAdapterPosition());
                }
            });
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClicked(FriendAdapter adapter, int position);
    }

    private OnRecyclerItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }
}
