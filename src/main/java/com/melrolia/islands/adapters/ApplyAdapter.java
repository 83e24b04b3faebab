/*
 * Shows friend requests as item_apply rows with an avatar, a nickname and a status button whose
 * text, background and colour follow the user's friendAddStatus. Two taps are reported separately:
 * one on the row and one on the status button, each with the row's adapter position. The listener
 * is read at tap time, so it must be set through setOnItemClickListener before rows can be tapped.
 */
package com.melrolia.islands.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.databinding.ItemApplyBinding;
import com.melrolia.islands.models.UserModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class ApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<UserModel> mDatas;
    private Context mContext;
    private OnRecyclerItemClickListener listener;


    public ApplyAdapter(Context context, ArrayList<UserModel> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemApplyBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_apply, parent, false);
        return new ApplyHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Binding reads the kept list directly, so position must lie within mDatas. Changes to the
        // list are only shown after the adapter is notified.
        final UserModel model = mDatas.get(position);
        final ApplyHolder viewHolder = (ApplyHolder) holder;
        Glide.with(mContext).load(model.getAvatar()).into(viewHolder.binding.ivHeader);
        viewHolder.binding.tvName.setText(model.getNickname());
        // Status 0 shows the actionable accept button with the btn_apply background and
        // txt_color_3. Statuses 1 and 2 show passive labels on trans_bg in txt_color_6. Any other
        // value leaves tvApply as it was, so a recycled row keeps whatever the last bound request
        // set.
        switch (model.getFriendAddStatus()) {
            case 0:
                viewHolder.binding.tvApply.setText("通过");
                viewHolder.binding.tvApply.setVisibility(View.VISIBLE);
                viewHolder.binding.tvApply.setBackgroundResource(R.drawable.btn_apply);
                viewHolder.binding.tvApply.setTextColor(mContext.getResources().getColor(R.color.txt_color_3));
                break;
            case 1:
                viewHolder.binding.tvApply.setText("已通过");
                viewHolder.binding.tvApply.setVisibility(View.VISIBLE);
                viewHolder.binding.tvApply.setBackgroundResource(R.drawable.trans_bg);
                viewHolder.binding.tvApply.setTextColor(mContext.getResources().getColor(R.color.txt_color_6));
                break;
            case 2:
                viewHolder.binding.tvApply.setText("已拒绝");
                viewHolder.binding.tvApply.setVisibility(View.VISIBLE);
                viewHolder.binding.tvApply.setBackgroundResource(R.drawable.trans_bg);
                viewHolder.binding.tvApply.setTextColor(mContext.getResources().getColor(R.color.txt_color_6));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private class ApplyHolder extends RecyclerView.ViewHolder {

        ItemApplyBinding binding;

        private ApplyHolder(ItemApplyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClicked(ApplyAdapter.this, getAdapterPosition());
                }
            });
            // The button consumes its own taps, so a tap on it reaches only onItemApplyClicked,
            // not onItemClicked. It is still reported for statuses 1 and 2, so the receiver has to
            // check the status itself.
            binding.tvApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemApplyClicked(ApplyAdapter.this, getAdapterPosition());
                }
            });
        }
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both callbacks get the adapter and a getAdapterPosition value, which is
     * RecyclerView.NO_POSITION (-1) while a row is being removed.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClicked(ApplyAdapter adapter, int position);

        void onItemApplyClicked(ApplyAdapter adapter, int position);
    }
}
