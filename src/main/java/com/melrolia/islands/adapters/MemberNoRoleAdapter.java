/*
 * Shows a list of UserModel entries as rows of avatar and name, where the user id picks between a
 * real member and two action entries drawn from bundled icons. RecyclerView calls
 * onCreateViewHolder to inflate item_member_no_role through data binding, then onBindViewHolder to
 * fill it from the list given to the constructor. A row click goes through the holder to the
 * listener set by setOnItemClickListener, together with the row's adapter position.
 */
package com.melrolia.islands.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.databinding.ItemMemberNoRoleBinding;
import com.melrolia.islands.models.UserModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MemberNoRoleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored by reference from the constructor, so the caller's later edits to this list show here
     * once the adapter is notified.
     */
    private ArrayList<UserModel> mDatas;
    private Context mContext;

    public MemberNoRoleAdapter(Context mContext,ArrayList<UserModel> mDatas){
        this.mContext=mContext;
        this.mDatas=mDatas;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMemberNoRoleBinding itemMemberNoRoleBinding=DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_member_no_role,parent,false);
        return new MemberNoRoleHolder(itemMemberNoRoleBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserModel userModel=mDatas.get(position);
        MemberNoRoleHolder memberNoRoleHolder=(MemberNoRoleHolder)holder;
        // user id -1 is the "more" entry, -2 the "invite" entry
        if (userModel.getUserId()>0){
            Glide.with(mContext).load(userModel.getAvatar()).into(memberNoRoleHolder.binding.ivHeader);
            memberNoRoleHolder.binding.tvName.setText(userModel.getNickname());
        }else if (userModel.getUserId()==-1){
            Glide.with(mContext).load(R.mipmap.channel_more).into(memberNoRoleHolder.binding.ivHeader);
            // Clears the name so a recycled row that last showed a member does not keep that
            // nickname.
            memberNoRoleHolder.binding.tvName.setText("");
        }else if (userModel.getUserId()==-2){
            Glide.with(mContext).load(R.mipmap.channel_add).into(memberNoRoleHolder.binding.ivHeader);
            memberNoRoleHolder.binding.tvName.setText("邀请");
        }else {
            Glide.with(mContext).load(userModel.getAvatar()).into(memberNoRoleHolder.binding.ivHeader);
            memberNoRoleHolder.binding.tvName.setText(userModel.getNickname());
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnRecyclerItemClickListener{
        void onItemClicked(MemberNoRoleAdapter memberNoRoleAdapter,int position);
    }

    /**
     * Read by each holder's click handler when the click happens, so a listener set after rows
     * exist still receives their clicks.
     */
    private OnRecyclerItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerItemClickListener listener){
        this.listener=listener;
    }

    private class MemberNoRoleHolder extends RecyclerView.ViewHolder{
        ItemMemberNoRoleBinding binding;

        private MemberNoRoleHolder(ItemMemberNoRoleBinding binding){
            super(binding.getRoot());
            this.binding=binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so the listener gets the row's
                    // current index rather than the one it had when bound.
                    listener.onItemClicked(MemberNoRoleAdapter.this,getAdapterPosition());
                }
            });
        }
    }
}
