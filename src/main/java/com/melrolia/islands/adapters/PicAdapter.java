/*
 * Shows a fixed strip of three picture rows from item_pic, each image loaded through Glide with
 * GlideRoundTransform and no animation. The row count does not depend on the list given to the
 * constructor, and binding does not read that list. A tap reports the adapter and the row position
 * to the listener set by setOnRecyclerViewItemClickListener.
 */
package com.melrolia.islands.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.databinding.ItemPicBinding;
import com.melrolia.islands.utils.GlideRoundTransform;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<String> mDatas;
    private Context mContext;

    public PicAdapter(Context mContext,ArrayList<String> mDatas){
        this.mContext=mContext;
        this.mDatas=mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemPicBinding itemPicBinding=DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_pic,parent,false);
        return new PicHolder(itemPicBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PicHolder picHolder=(PicHolder)holder;
        // dontAnimate skips Glide's transition, and the transform is built from the application
        // context rather than mContext, together with 5.
        Glide.with(mContext).load("").dontAnimate().transform(new GlideRoundTransform(mContext.getApplicationContext(),5)).into(picHolder.binding.ivPic);
    }

    public interface OnRecyclerViewItemClickListener{
        void onItemClicked(PicAdapter picAdapter,int position);
    }

    private OnRecyclerViewItemClickListener listener;

    /**
     * Unlike the other adapters in this package, the setter here is named
     * setOnRecyclerViewItemClickListener.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener){
        this.listener=listener;
    }

    @Override
    public int getItemCount() {
        // Always three rows, whatever the size of mDatas.
        return 3;
    }

    private class PicHolder extends RecyclerView.ViewHolder{
        ItemPicBinding binding;

        private PicHolder(ItemPicBinding binding){
            super(binding.getRoot());
            this.binding=binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClicked(PicAdapter.this,getAdapterPosition());
                }
            });
        }
    }
}
