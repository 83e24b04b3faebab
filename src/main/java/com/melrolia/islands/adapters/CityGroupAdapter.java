/*
 * Shows cities grouped by character. Each row holds the group's character and an inner grid of
 * that group's cities, built from a fresh CityAdapter. A tap on a city is raised once as a
 * callback carrying both the group's position and the city's position within that group. The group
 * row itself has no click handler.
 */
package com.melrolia.islands.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.databinding.ItemCityGroupBinding;
import com.melrolia.islands.models.CityInfoGroupModel;

import java.util.ArrayList;

public class CityGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<CityInfoGroupModel> mDatas;
    private Context mContext;
    private OnRecyclerViewItemClickListener listener;


    public CityGroupAdapter(Context context, ArrayList<CityInfoGroupModel> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCityGroupBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_city_group, parent, false);
        return new CityGroupHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CityGroupHolder viewHolder = (CityGroupHolder) holder;
        CityInfoGroupModel model = mDatas.get(position);
        viewHolder.binding.tvChar.setText(model.getCharName());
        // A new inner adapter is made on every bind, so the grid always shows the cities of the
        // group now bound to this recycled row.
        CityAdapter adapter = new CityAdapter(mContext, mDatas.get(position).getCitys());
        adapter.setOnRecyclerViewItemClickListener(new CityAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClicked(CityAdapter adapter, int childPosition) {
                // Example: tapping the second city of the fourth group gives groupPosition 3 and
                // childPosition 1. The outer listener must be set before any city is tapped.
                listener.onItemClildClicked(CityGroupAdapter.this, position, childPosition);
            }
        });
        // Three cities per grid line, so a group of 7 cities fills lines of 3, 3 and 1.
        viewHolder.binding.rcvList.setLayoutManager(new GridLayoutManager(mContext, 3));
        viewHolder.binding.rcvList.setAdapter(adapter);
        viewHolder.binding.rcvList.setHasFixedSize(true);
        // With nested scrolling disabled, the outer list does the scrolling, and each inner grid
        // moves with its group row.
        viewHolder.binding.rcvList.setNestedScrollingEnabled(false);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private class CityGroupHolder extends RecyclerView.ViewHolder {

        ItemCityGroupBinding binding;

        private CityGroupHolder(ItemCityGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClildClicked(CityGroupAdapter adapter,int groupPosition, int childPosition);
    }
}
