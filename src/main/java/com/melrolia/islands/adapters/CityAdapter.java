/*
 * Shows CityInfoModel cities as item_city rows holding each city's short name, and forwards a tap
 * with the row's adapter position. CityGroupAdapter creates one of these for every group it binds
 * and lays it out as a three-column grid. It turns these taps into group-plus-child callbacks, so
 * the position reported here is the city's index within that group's list.
 */
package com.melrolia.islands.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.databinding.ItemCityBinding;
import com.melrolia.islands.models.CityInfoModel;

import java.util.ArrayList;

public class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<CityInfoModel> mDatas;
    private Context mContext;
    private OnRecyclerViewItemClickListener listener;


    public CityAdapter(Context context, ArrayList<CityInfoModel> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCityBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_city, parent, false);
        return new CityHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityHolder viewHolder = (CityHolder) holder;
        CityInfoModel model = mDatas.get(position);
        // Only the short name is bound, and nothing else in the row changes per item, so a
        // recycled row needs no other reset.
        viewHolder.binding.tvCity.setText(model.getShortName());
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private class CityHolder extends RecyclerView.ViewHolder {

        ItemCityBinding binding;

        private CityHolder(ItemCityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                    // being removed. setOnRecyclerViewItemClickListener must be called before the
                    // first tap.
                    listener.onItemClicked(CityAdapter.this, getAdapterPosition());
                }
            });
        }
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClicked(CityAdapter adapter, int position);
    }
}
