/*
 * Shows the home screen as an image banner carousel. initBinding inflates the layout and looks up
 * the banner and pager views, and init then sets the banner's adapter over bannerDatas, ties
 * autoplay to this fragment's lifecycle, and adds a circle indicator and a gallery effect.
 */
package com.melrolia.islands.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.melrolia.islands.R;
import com.melrolia.islands.adapters.MyBannerAdapter;
import com.melrolia.islands.base.BaseFragment;
import com.melrolia.islands.models.BannerModel;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {
    private ViewPager viewPager;
    private Banner mBanner;
    private List<BannerModel> bannerDatas = new ArrayList<>();

    public HomeFragment() {
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_home, null);
        mBanner = view.findViewById(R.id.banner);
        viewPager = view.findViewById(R.id.viewPager);
        return view;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // bannerDatas starts empty and nothing here adds to it, so the carousel shows no pages
        // unless the list is filled before the adapter reads it.
        mBanner.setAdapter(new MyBannerAdapter(getContext(), bannerDatas))
                .addBannerLifecycleObserver(HomeFragment.this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(getActivity()), false)
                .setBannerGalleryEffect(15, 15)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                    }
                });
    }
}
