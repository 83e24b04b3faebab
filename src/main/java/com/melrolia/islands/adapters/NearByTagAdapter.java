/*
 * Shows GroupTypeModel names as a row of tags, where at most one position, the one held in index,
 * gets a highlighted background. onBindViewHolder compares each position with index, and setIndex
 * changes the selection and rebinds the rows. Clicks reach the listener with the tapped position,
 * and the caller chooses what to select by calling setIndex.
 */
package com.melrolia.islands.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.databinding.ItemNearbyTagBinding;
import com.melrolia.islands.models.GroupTypeModel;

import java.util.ArrayList;

public class NearByTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<GroupTypeModel> mDatas;
    private Context mContext;

    public NearByTagAdapter(Context mContext,ArrayList<GroupTypeModel> mDatas){
        this.mContext=mContext;
        this.mDatas=mDatas;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemNearbyTagBinding itemNearbyTagBinding= DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_nearby_tag,parent,false);
        return new NearByTagHolder(itemNearbyTagBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        GroupTypeModel groupTypeModel=mDatas.get(position);
        NearByTagHolder nearByTagHolder=(NearByTagHolder)holder;
        nearByTagHolder.binding.tvType.setText(groupTypeModel.getTypeName());
        // Both branches set a background, so a recycled view never keeps a stale highlight. An
        // index outside 0..size-1 highlights nothing.
        if (position==index){
            nearByTagHolder.binding.tvType.setBackgroundResource(R.drawable.bg_yellow_r15);
        }else {
            nearByTagHolder.binding.tvType.setBackgroundResource(R.drawable.trans_bg);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnRecyclerItemClickListener{
        void onItemClicked(NearByTagAdapter nearByTagAdapter,int position);
    }

    private OnRecyclerItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerItemClickListener listener){
        this.listener=listener;
    }

    private class NearByTagHolder extends RecyclerView.ViewHolder{
        ItemNearbyTagBinding binding;
        private NearByTagHolder(ItemNearbyTagBinding binding){
            super(binding.getRoot());
            this.binding=binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports only the tapped position and changes no selection itself; the
                    // highlight moves only if the listener calls setIndex.
                    listener.onItemClicked(NearByTagAdapter.this,getAdapterPosition());
                }
            });
        }
    }

    /**
     * Starts at 0, so the first tag is highlighted before any call to setIndex.
     */
    private int index=0;
    public void setIndex(int index){
        this.index=index;
        // Rebinds every row, so the old selection loses its highlight and the new one gains it.
        notifyDataSetChanged();
    }
}
