/*
 * Hosts a two-page search screen with a pager that shows a community result fragment at position 0
 * and an account result fragment at position 1. A tab header's text colours and underline views
 * are kept in step with the selected page. Every edit to the search box, the keyboard search
 * action and the search button all lead to search(), which pushes the trimmed query to both
 * fragments, or clears both when the query is blank. A map view in the layout receives its
 * lifecycle calls from this activity. A single location fix is also requested at start, and its
 * result is only logged.
 */
package com.melrolia.islands.activitys.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.UiSettings;
import com.melrolia.islands.R;
import com.melrolia.islands.activitys.user.MultiScanActivity;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivitySearchBinding;
import com.melrolia.islands.fragments.AccountFragment;
import com.melrolia.islands.fragments.CommunitySearchFragment;
import com.melrolia.islands.utils.LogUtil;
import com.melrolia.islands.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements TextWatcher itself so the search box reports edits here; only afterTextChanged does
 * any work.
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    private ActivitySearchBinding binding;
    private FragmentPagerAdapter mAdapter;
    private AccountFragment accountFragment;
    private CommunitySearchFragment communityFragment;
    private List<Fragment> mFragments = new ArrayList<>();
    /**
     * Selected page: 0 for community and 1 for account. It is read from the launch extra, then
     * updated by tab taps and by page swipes.
     */
    private int tabIndex = 0;
    private boolean haveGroup = false;
    private boolean haveUser = false;

    //地图
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Created in initView and released in onDestroy; it delivers its result to mLocationListener.
     */
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Receives the one-shot location result. An error code of 0 means success, and only the
     * coordinates are logged. Any other code logs the code and its error text. A null result is
     * ignored.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息
                    double lat = amapLocation.getLatitude();
                    double lng = amapLocation.getLongitude();
                    String address = amapLocation.getAddress();
                    String province = amapLocation.getProvince();
                    String city = amapLocation.getCity();
                    String areaCode = amapLocation.getCityCode();
                    LogUtil.e("lat：" + lat + "  lng：" + lng);
                } else {
                    //记录错误码ErrCode和错误信息errInfo
                    LogUtil.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Opens the screen on the community page, because initView reads a missing tabIndex extra as
     * 0.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the screen on a chosen page. The value goes to ViewPager.setCurrentItem, so 1 selects
     * the account page.
     */
    public static void startActivity(Context context, int tabIndex) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("tabIndex", tabIndex);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        // The map view must receive onCreate with the saved state before getMap is called, so this
        // order of steps is required.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        binding.map.onCreate(savedInstanceState);
        // Configures the map controller only once per instance. The zoom, compass and scale
        // controls are hidden, and the logo is moved to the bottom left.
        if (aMap == null) {
            aMap = binding.map.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setCompassEnabled(false);
            mUiSettings.setScaleControlsEnabled(false);
            mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
        }
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // Falls back to page 0 when the launching intent carries no tabIndex.
        tabIndex = getIntent().getIntExtra("tabIndex", 0);
        communityFragment = CommunitySearchFragment.newInstance();
        accountFragment = AccountFragment.newInstance();
        // Insertion order fixes the page positions: community is 0 and account is 1, which matches
        // the tab handlers and onPageSelected.
        mFragments.add(communityFragment);
        mFragments.add(accountFragment);
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        binding.fragmentVp.setAdapter(mAdapter);
        // With only two pages, a limit of 2 keeps both fragments in memory while either one is
        // shown.
        binding.fragmentVp.setOffscreenPageLimit(2);
        // Swipes are reported to mPageChangeListener, which restyles the tab header; tab taps
        // restyle it directly in onClick.
        binding.fragmentVp.addOnPageChangeListener(mPageChangeListener);
        binding.llyCommunity.setOnClickListener(this);
        binding.llyAccount.setOnClickListener(this);
        binding.rlySearch.setOnClickListener(this);
        // Every edit triggers search() through afterTextChanged, so the results follow the text as
        // the user types.
        binding.etSearchContent.addTextChangedListener(this);
        binding.etSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                }
                // Returning false lets the editor go on with its default handling of the action
                // after the search has run.
                return false;
            }
        });
        //高德地图
        mlocationClient = new AMapLocationClient(this);
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(mLocationListener);
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        mLocationOption.setNeedAddress(true);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
        // Runs after the page listener is attached. A non-zero start page therefore reaches
        // onPageSelected, which styles the tab header to match.
        binding.fragmentVp.setCurrentItem(tabIndex);
        // The scan icon is looked up by id rather than through the binding; a tap on it opens
        // MultiScanActivity.
        findViewById(R.id.iv_search).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Needs the fragments created in initView. It sends an empty key to both fragments through
        // setSearchKey, whereas a blank query in search() calls setClear instead.
        recommend();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The map view does not follow the activity lifecycle on its own, so resume, pause, state
        // saving and destroy are each forwarded to it.
        binding.map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.map.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.map.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.map.onDestroy();
        // Releases the location client created in initView.
        mlocationClient.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rly_search://搜索
                search();
                break;
            case R.id.lly_community://发现
                // A tab tap sets tabIndex and the header styling itself, then moves the pager; the
                // onPageSelected call that follows applies the same styling again.
                tabIndex = 0;
                binding.tvCommunity.setTextColor(getResources().getColor(R.color.black));
                binding.tvAccount.setTextColor(getResources().getColor(R.color.txt_color_6));
                binding.vCommunity.setVisibility(View.VISIBLE);
                binding.vAccountLine.setVisibility(View.INVISIBLE);
                binding.fragmentVp.setCurrentItem(0);
                break;
            case R.id.lly_account://账号
                tabIndex = 1;
                binding.tvCommunity.setTextColor(getResources().getColor(R.color.txt_color_6));
                binding.tvAccount.setTextColor(getResources().getColor(R.color.black));
                binding.vCommunity.setVisibility(View.INVISIBLE);
                binding.vAccountLine.setVisibility(View.VISIBLE);
                binding.fragmentVp.setCurrentItem(1);
                break;
            // Opens MultiScanActivity; no result is expected back.
            case R.id.iv_search: //多选


                Intent intent = new Intent(SearchActivity.this, MultiScanActivity.class);
                startActivity(intent);


                break;
        }
    }

    private void search() {
        // Whitespace-only input counts as empty after trim, so typing spaces clears both fragments
        // instead of searching. Example: "  cat " is sent as "cat". Both fragments always get the
        // same query, whichever page is showing.
        String searchKey = binding.etSearchContent.getText().toString().trim();
        if (!TextUtils.isEmpty(searchKey)) {
            if (communityFragment != null) {
                communityFragment.setSearchKey(searchKey);
            }
            if (accountFragment != null) {
                accountFragment.setSearchKey(searchKey);
            }
        } else {
            if (communityFragment != null) {
                communityFragment.setClear();
            }
            if (accountFragment != null) {
                accountFragment.setClear();
            }
        }
    }

    /**
     * Sends an empty key to both fragments. Unlike a blank query in search(), this goes through
     * setSearchKey, not setClear.
     */
    private void recommend() {
        if (communityFragment != null) {
            communityFragment.setSearchKey("");
        }
        if (accountFragment != null) {
            accountFragment.setSearchKey("");
        }
    }

    /**
     * Keeps tabIndex and the header in step when the user swipes. Only page 0 is tested, so any
     * other index styles the account tab.
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            tabIndex = i;
            if (i == 0) {
                binding.tvCommunity.setTextColor(getResources().getColor(R.color.black));
                binding.tvAccount.setTextColor(getResources().getColor(R.color.txt_color_6));
                binding.vCommunity.setVisibility(View.VISIBLE);
                binding.vAccountLine.setVisibility(View.INVISIBLE);
            } else {
                binding.tvCommunity.setTextColor(getResources().getColor(R.color.txt_color_6));
                binding.tvAccount.setTextColor(getResources().getColor(R.color.black));
                binding.vCommunity.setVisibility(View.INVISIBLE);
                binding.vAccountLine.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every change, including deletions, so emptying the box calls setClear on both
        // fragments.
        search();
    }

    /**
     * fragment适配器
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mList;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            mList = list;
        }

        @Override
        public Fragment getItem(int position) {
            // Matches getCount, which returns 0 for a null list, so the pager asks for no page in
            // that case.
            if (mList == null) {
                return null;
            }
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }
    }
}
