/*
 * Binds banner models to the full-size image pages of a carousel. onCreateHolder builds a bare
 * ImageView that fills its parent with center-crop scaling. onBindView then loads each model's
 * banner URL into that view through Glide.
 */
package com.melrolia.islands.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melrolia.islands.models.BannerModel;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * 首页轮播图
 */
public class MyBannerAdapter extends BannerAdapter<BannerModel, BannerImageHolder> {

    /**
     * Context handed to Glide in onBindView; the created views use their parent's context instead.
     */
    private Context mContext;

    public MyBannerAdapter(Context context, List<BannerModel> datas) {
        super(datas);
        this.mContext = context;
    }

    @Override
    public BannerImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Center-crop fills the page and trims any overflow, so images of any aspect ratio cover
        // it completely.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerImageHolder(imageView);
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerModel data, int position, int size) {
        Glide.with(mContext).load(data.getBannerUrl()).into(holder.imageView);
    }
}
