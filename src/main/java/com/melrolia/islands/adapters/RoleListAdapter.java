/*
 * Shows a list of GroupRoleModel entries as rows that display the role name, and reports row taps
 * to one registered listener. RecyclerView sizes the list with getItemCount, inflates a data-bound
 * row in onCreateViewHolder and fills it in onBindViewHolder, all from the list given to the
 * constructor. Each row's click handler is wired once, when its holder is made, and it reads the
 * listener field at tap time.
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
import com.melrolia.islands.databinding.ItemRoleListBinding;
import com.melrolia.islands.models.GroupRoleModel;

import java.util.ArrayList;

public class RoleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Holds the caller's list by reference, so edits to it show only after the caller notifies the
     * adapter.
     */
    private ArrayList<GroupRoleModel> mDatas;

    public RoleListAdapter(Context context, ArrayList<GroupRoleModel> datas){
        mContext = context;
        mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemRoleListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_role_list, parent, false);
        return new RoleListHolder(binding);
    }

    @SuppressWarnings("all")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        GroupRoleModel model = mDatas.get(position);

        // The cast holds because onCreateViewHolder only ever creates RoleListHolder.
        RoleListHolder viewHolder = (RoleListHolder) holder;
        viewHolder.binding.tvRoleName.setText(model.getRoleName());

    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private class RoleListHolder extends RecyclerView.ViewHolder {
        ItemRoleListBinding binding;

        private RoleListHolder(ItemRoleListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read at tap time, so it follows moves, and it can be -1
                    // (NO_POSITION) during removal or layout. A listener must be set before any
                    // tap, because it is called without a null check.
                    listener.onItemClicked(RoleListAdapter.this, getAdapterPosition());
                }
            });
        }
    }
    //recyclerview的item的点击事件
    private OnRecyclerItemClickListener listener;

    public interface OnRecyclerItemClickListener {
        void onItemClicked(RoleListAdapter apt, int position);
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }
}
