/*
 * Lists CityInfoModel entries by their short name and reports row taps, with the tapped position,
 * to one listener set through setOnRecyclerViewItemClickListener. The list passed to the
 * constructor is kept by reference and drives getItemCount and onBindViewHolder, so the caller
 * edits it and then notifies the adapter. Each row gets its click handler once, when
 * onCreateViewHolder builds its holder.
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
import com.melrolia.islands.databinding.ItemSearchCityBinding;
import com.melrolia.islands.models.CityInfoModel;

import java.util.ArrayList;

public class SearchCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<CityInfoModel> mDatas;

    public SearchCityAdapter(Context context, ArrayList<CityInfoModel> datas){
        mContext = context;
        mDatas = datas;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ItemSearchCityBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_search_city, parent, false);
        return new SearchCityHolder(binding);
    }

    @SuppressWarnings("all")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only SearchCityHolder.
        SearchCityHolder cityHolder = (SearchCityHolder) holder;
        CityInfoModel model = mDatas.get(position);
        cityHolder.binding.tvCity.setText(model.getShortName());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private class SearchCityHolder extends RecyclerView.ViewHolder {
        ItemSearchCityBinding binding;

        private SearchCityHolder(ItemSearchCityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // getAdapterPosition is taken at tap time and may be -1 (NO_POSITION) while
                    // the row is being removed. The listener must be registered first, since it is
                    // invoked without a null check.
                    listener.onItemClicked(SearchCityAdapter.this, getAdapterPosition());
                }
            });
        }
    }
    //recyclerview的item的点击事件
    private OnRecyclerViewItemClickListener listener;

    public interface OnRecyclerViewItemClickListener {
        void onItemClicked(SearchCityAdapter apt, int position);
    }

    /**
     * Replaces any earlier listener. Every row, including rows already created, uses the new one
     * on its next tap, because the handler reads this field when clicked.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }
}
