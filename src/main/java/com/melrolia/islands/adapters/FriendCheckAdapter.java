/*
 * Shows a list of users to pick from: each row has a Glide-loaded avatar, a nickname and a circle
 * that reflects the user's check flag. onCreateViewHolder inflates rows through data binding and
 * onBindViewHolder fills them from the shared list. Taps go to one listener with the adapter and
 * the row position, and the adapter itself never changes the selection.
 */
package com.melrolia.islands.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.databinding.ItemFriendCheckBinding;
import com.melrolia.islands.models.UserModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class FriendCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied, so changes to this list or to a user's check flag appear only
     * after the adapter is notified.
     */
    private ArrayList<UserModel> mDatas;

    public FriendCheckAdapter(Context context, ArrayList<UserModel> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemFriendCheckBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_friend_check, parent, false);
        return new FriendCheckHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        UserModel model = mDatas.get(position);
        FriendCheckHolder friendHolder = (FriendCheckHolder) holder;
        Glide.with(mContext).load(model.getAvatar()).into(friendHolder.binding.ivHeader);
        friendHolder.binding.tvName.setText(model.getNickname());

        // The adapter only reads the flag, so to show a new state the listener must update the
        // model and have the row rebound, for example with notifyItemChanged. Both branches set an
        // image, so a recycled row never keeps the previous user's mark.
        if (model.isCheck()) {
            friendHolder.binding.ivCircleCheck.setImageResource(R.mipmap.checkbox_circle);
        } else {
            friendHolder.binding.ivCircleCheck.setImageResource(R.drawable.circle_gray_r15);
        }

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private class FriendCheckHolder extends RecyclerView.ViewHolder {

        ItemFriendCheckBinding binding;

        private FriendCheckHolder(ItemFriendCheckBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it stays right after items move; it is
                    // RecyclerView.NO_POSITION (-1) while a layout update is pending.
                    listener.onItemClicked(FriendCheckAdapter.this, getAdapterPosition());
                }
            });
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClicked(FriendCheckAdapter adapter, int position);
    }

    private OnRecyclerItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }
}
