/*
 * Shows group members as an avatar, a nickname and a level label, shaped by two flags the owner
 * sets. isImage picks a 45 dp avatar instead of 57 dp, and isGroup hides the level label. The
 * flags are read only during binding, so rows already on screen change only after they are
 * rebound. Taps go to one listener with the adapter and the row position.
 */
package com.melrolia.islands.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.databinding.ItemMemberBinding;
import com.melrolia.islands.models.UserModel;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<UserModel> mDatas;
    /**
     * When true, the level label is made INVISIBLE rather than GONE, so it keeps its space and
     * rows line up with and without it.
     */
    private boolean isGroup;
    private boolean isImage=false;

    public MemberAdapter(Context context, ArrayList<UserModel> datas) {
        this.mContext = context;
        this.mDatas = datas;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public void setIsImage(boolean isImage) {
        this.isImage = isImage;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMemberBinding mBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_member, parent, false);
        return new MemberHolder(mBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        UserModel model = mDatas.get(position);
        MemberHolder memberHolder = (MemberHolder) holder;
        memberHolder.binding.tvName.setText(model.getNickname());

        ImageView ivHeader = memberHolder.binding.ivHeader;
        // The holder's existing layout params object is changed in place. Both branches write both
        // sizes, so a recycled avatar never keeps the other size. SizeUtils.dp2px converts dp to
        // pixels for the current screen density.
        ViewGroup.LayoutParams layoutParams = ivHeader.getLayoutParams();
        if (isImage) {
            layoutParams.height = SizeUtils.dp2px(45);
            layoutParams.width = SizeUtils.dp2px(45);
        } else {
            layoutParams.height = SizeUtils.dp2px(57);
            layoutParams.width = SizeUtils.dp2px(57);
        }

        Glide.with(mContext).load(model.getAvatar()).into(ivHeader);

        if (isGroup) {
            memberHolder.binding.tvLevel.setVisibility(View.INVISIBLE);
        } else {
            memberHolder.binding.tvLevel.setVisibility(View.VISIBLE);
        }
        // Role 1000 shows 群主, any other positive role shows its number as text (role 3 gives "3"),
        // and zero or a negative role shows 成员. The text is set even while the label is invisible.
        if (model.getRole() > 0) {
            if (model.getRole() == 1000) {
                memberHolder.binding.tvLevel.setText("群主");
            } else {
                memberHolder.binding.tvLevel.setText(model.getRole() + "");
            }
        } else {
            memberHolder.binding.tvLevel.setText("成员");
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private class MemberHolder extends RecyclerView.ViewHolder {

        ItemMemberBinding binding;

        private MemberHolder(ItemMemberBinding binding) {
            super(binding.getRoot());
            this.binding = binding;


            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it stays right after items move; it is
                    // RecyclerView.NO_POSITION (-1) while a layout update is pending.
                    listener.onItemClicked(MemberAdapter.this, getAdapterPosition());
                }
            });
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClicked(MemberAdapter adapter, int position);
    }

    private OnRecyclerItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }
}
