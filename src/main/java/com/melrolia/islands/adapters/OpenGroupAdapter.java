/*
 * Lists GroupInfoModel groups, each with an avatar, a name and a selection overlay. The overlay
 * state comes from each model's show value during binding, so the adapter keeps no selection of
 * its own. To change it, a caller updates the model and notifies the adapter. Clicks on a row go
 * to the listener from setOnItemClickListener, along with the row position.
 */
package com.melrolia.islands.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.databinding.ItemOpenGroupBinding;
import com.melrolia.islands.models.GroupInfoModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class OpenGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<GroupInfoModel> mDatas;
    private Context mContext;

    public OpenGroupAdapter(Context mContext,ArrayList<GroupInfoModel> mDatas){
        this.mContext=mContext;
        this.mDatas=mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOpenGroupBinding itemOpenGroupBinding=DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_open_group,parent,false);
        return new OpenGroupHolder(itemOpenGroupBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GroupInfoModel groupInfoModel=mDatas.get(position);
        OpenGroupHolder openGroupHolder=(OpenGroupHolder)holder;
        Glide.with(mContext).load(groupInfoModel.getUrl()).into(openGroupHolder.binding.ivHeader);
        openGroupHolder.binding.tvName.setText(groupInfoModel.getName());
        // A show value of 0 hides rlySelect with GONE, and any other value, negative ones
        // included, shows it. Both branches set visibility, so recycled rows reset.
        if (groupInfoModel.getShow()==0){
            openGroupHolder.binding.rlySelect.setVisibility(View.GONE);
        }else {
            openGroupHolder.binding.rlySelect.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnRecyclerItemClickListener{
        void onItemClicked(OpenGroupAdapter openGroupAdapter,int position);
    }

    private OnRecyclerItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerItemClickListener listener){
        this.listener=listener;
    }

    private class OpenGroupHolder extends RecyclerView.ViewHolder{
        ItemOpenGroupBinding binding;

        private  OpenGroupHolder(ItemOpenGroupBinding binding){
            super(binding.getRoot());
            this.binding=binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time through getAdapterPosition, so the
                    // listener gets the row's current index.
                    listener.onItemClicked(OpenGroupAdapter.this,getAdapterPosition());
                }
            });
        }
    }
}
