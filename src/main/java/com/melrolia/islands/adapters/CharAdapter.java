/*
 * Shows one item_char row per CityInfoGroupModel, labelled with the group's character name, and
 * reports a tap with the row's adapter position. Groups whose name is longer than one character
 * keep their row but hide the label. Every group therefore still has a row, and its tap position
 * matches its index in mDatas.
 */
package com.melrolia.islands.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.databinding.ItemCharBinding;
import com.melrolia.islands.models.CityInfoGroupModel;

import java.util.ArrayList;

public class CharAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<CityInfoGroupModel> mDatas;
    private Context mContext;
    private OnRecyclerViewItemClickListener listener;


    public CharAdapter(Context context, ArrayList<CityInfoGroupModel> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCharBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_char, parent, false);
        return new CharHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CharHolder viewHolder = (CharHolder) holder;
        CityInfoGroupModel model = mDatas.get(position);
        // A one-character name such as "B" is shown, while a two-character name hides the label
        // with GONE. Both branches set the visibility, because a recycled row may arrive hidden
        // from an earlier group. An empty name (length 0) takes the visible branch and shows an
        // empty label.
        if (model.getCharName().length() > 1) {
            viewHolder.binding.tvChar.setVisibility(View.GONE);
        } else {
            viewHolder.binding.tvChar.setVisibility(View.VISIBLE);
            viewHolder.binding.tvChar.setText(model.getCharName());
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private class CharHolder extends RecyclerView.ViewHolder {

        ItemCharBinding binding;

        private CharHolder(ItemCharBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setOnRecyclerViewItemClickListener must be called before the first tap.
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                    // being removed.
                    listener.onItemClicked(CharAdapter.this, getAdapterPosition());
                }
            });
        }
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClicked(CharAdapter adapter, int position);
    }
}
