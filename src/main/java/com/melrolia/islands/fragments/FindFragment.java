/*
 * Drives the "find" home tab: a static map preview with a radar animation, a banner carousel, and
 * a tabbed pager with one CommunityFragment per group type. Startup in init wires the map, banner
 * and click handlers, then fires two requests: the app-config request builds the tabs and pages,
 * and the banner request fills the carousel. A location fix from the AMap client stores the
 * coordinates in fields and preferences, which the "nearby" toggle later passes to every page. Map
 * lifecycle calls are forwarded from the fragment's own callbacks, and the EventBus subscription
 * made in init is dropped in onDestroy.
 */
package com.melrolia.islands.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.LatLng;
import com.melrolia.islands.MyApp;
import com.melrolia.islands.R;
import com.melrolia.islands.activitys.chat.AddFriendActivity;
import com.melrolia.islands.activitys.create.CreateGroupActivity;
import com.melrolia.islands.activitys.group.GroupDetailActivity;
import com.melrolia.islands.activitys.search.NearbyGroupActivity;
import com.melrolia.islands.activitys.search.SearchActivity;
import com.melrolia.islands.activitys.user.MultiScanActivity;
import com.melrolia.islands.adapters.MyBannerAdapter;
import com.melrolia.islands.base.BaseFragment;
import com.melrolia.islands.base.event.GroupCreateBean;
import com.melrolia.islands.databinding.FragmentFindBinding;
import com.melrolia.islands.models.BannerModel;
import com.melrolia.islands.models.GroupInfoModel;
import com.melrolia.islands.models.GroupTypeModel;
import com.melrolia.islands.models.UserLoginModel;
import com.melrolia.islands.models.response.AppConfigResp;
import com.melrolia.islands.models.response.BannerDataBean;
import com.melrolia.islands.models.response.GroupDetailResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.CoreUtils;
import com.melrolia.islands.utils.LogUtil;
import com.melrolia.islands.utils.SPUtil;
import com.melrolia.islands.view.MorePopWindow;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so a single onClick can handle every header control by switching
 * on the view id.
 */
public class FindFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set in initBinding and read by every other method, so nothing here may run before the view
     * has been inflated.
     */
    private FragmentFindBinding mBinding;
    private UiSettings mUiSettings;
    private AMap aMap;
    private MyBannerAdapter bannerAdapter;
    /**
     * Shared with MyBannerAdapter, which receives this list in init; it is refilled in place so
     * the adapter keeps seeing the same instance.
     */
    private List<BannerModel> bannerDatas = new ArrayList<>();
    /**
     * Holds one page per entry of tabList in the same order; onClick walks it to refresh every
     * page, and MyFragmentPagerAdapter swaps restored instances into it.
     */
    private ArrayList<CommunityFragment> fragmentList = new ArrayList<>();
    /**
     * Group types from the last successful config response; index i names tab i, which getTabView
     * relies on.
     */
    private ArrayList<GroupTypeModel> tabList = new ArrayList<>();

    //请求识别码 权限
    private static final int REQUEST_PERMISSIONS = 1002;
    /**
     * Created lazily by getLocation and reused on later calls; onDestroy releases it only if it
     * was created.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Stay 0.0 until the first successful fix in mLocationListener, so "nearby" sends zero
     * coordinates before then.
     */
    private double latitude, longitude;


    /**
     * An empty arguments Bundle is attached so the fragment can be recreated by the system through
     * the no-arg constructor.
     */
    public static FindFragment newInstance() {
        FindFragment fragment = new FindFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }


    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container) {
        // attachToRoot is false because the caller attaches the returned root view itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_find, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The MapView must get onCreate before getMap is called, or the map is not ready to be
        // configured.
        mBinding.map.onCreate(savedInstanceState);
        // Configured only on the first call; controls and all gestures are switched off so the map
        // works as a fixed backdrop rather than an interactive map.
        if (aMap == null) {
            aMap = mBinding.map.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setCompassEnabled(false);
            mUiSettings.setScaleControlsEnabled(false);
            mUiSettings.setLogoPosition(0);

            //禁止所有手势
            mUiSettings.setAllGesturesEnabled(false);
        }

        //设置头像
        UserLoginModel userLoginModel = MyApp.mUserLogin;
        // The avatar loads only when a URL is present, so the layout's default image stays for
        // users without one.
        if (!TextUtils.isEmpty(userLoginModel.getAvatar())) {
            Glide.with(getActivity()).load(userLoginModel.getAvatar()).into(mBinding.ivHeader);
        }

        //周围蓝色雷达
        mBinding.waveView.setWaveColor(40, 116, 150, 185);
        mBinding.waveView.start();

        //判断权限
        permissionGrant();

        //轮播banner
        bannerAdapter = new MyBannerAdapter(getContext(), bannerDatas);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mBinding.banner.getLayoutParams();
        // Banner height follows screen width at a 3.5:1 ratio; for a 1080 px wide screen, 1080 /
        // 3.5 = 308.57, truncated to 308 px.
        layoutParams.height = (int) (ScreenUtils.getAppScreenWidth() / 3.5);
        // A banner item with a group id opens that group through getGroupDetail; otherwise its
        // forward URL is opened with ACTION_VIEW. Any exception, such as no app able to handle the
        // URL, is caught and ignored, so a click may do nothing.
        mBinding.banner.setAdapter(bannerAdapter).
                addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getActivity()), false).
                setBannerGalleryEffect(15, 15).setOnBannerListener((o, i) -> {
            BannerModel bannerModel = (BannerModel) o;
            if (bannerModel != null) {
                try {
                    if (bannerModel.getForwardGroupId() != null) {
                        getGroupDetail(bannerModel.getForwardGroupId());
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bannerModel.getForwardDirect()));
                        startActivity(intent);
                    }
                } catch (Exception E) {

                }
            }
        });

        // All five controls share onClick; the map_location case there is reached only if that
        // view is given this listener elsewhere.
        mBinding.tvChoice.setOnClickListener(this);
        mBinding.tvNearby.setOnClickListener(this);
        mBinding.rlySearch.setOnClickListener(this);
        mBinding.rlyMore.setOnClickListener(this);
        mBinding.tvMap.setOnClickListener(this);

        //订阅事件
        EventBus.getDefault().register(this);

        //获取更新数据
        getAppConfig();

        //获取轮播图
        selectBannerList();
    }

    /**
     * 事件总线。群组创建回调，以更新首页数据
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleEvent(GroupCreateBean bean) {

        // Creating a group re-runs the config request, which rebuilds the type tabs and all pages
        // from scratch.
        getAppConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView and the location client hold native resources and must be torn down here;
        // unregistering pairs with the register call in init.
        mBinding.map.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        //取消订阅
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // MapView does not observe the fragment lifecycle, so resume and pause have to be
        // forwarded by hand.
        mBinding.map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mBinding.map.onPause();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the MapView store its own state in the same Bundle that init later passes to
        // mBinding.map.onCreate.
        mBinding.map.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        // tv_choice and tv_nearby act as a two-way toggle: each restyles both labels and then
        // refreshes every page with different coordinates.
        switch (v.getId()) {
            case R.id.rly_more:
                showMorePopWindows();
                break;

            case R.id.rly_search:
                SearchActivity.startActivity(getActivity());
                break;

            case R.id.tv_choice:
                mBinding.tvChoice.setTextAppearance(getActivity(), R.style.find_select);
                mBinding.tvNearby.setTextAppearance(getActivity(), R.style.find_unselect);
                if (!CoreUtils.isEmpty(fragmentList)) {
                    for (CommunityFragment fragment : fragmentList) {
                        if (fragment != null) {
                            // Zero coordinates are what the "choice" mode sends to each page, in
                            // place of the device position.
                            fragment.refresh(0.00, 0.00);
                        }
                    }
                }
                break;

            case R.id.tv_nearby:
                mBinding.tvChoice.setTextAppearance(getActivity(), R.style.find_unselect);
                mBinding.tvNearby.setTextAppearance(getActivity(), R.style.find_select);
                if (!CoreUtils.isEmpty(fragmentList)) {
                    for (CommunityFragment fragment : fragmentList) {
                        if (fragment != null) {
                            // Uses the last stored fix; before any fix arrives this sends 0.0,
                            // 0.0, the same values as the choice mode.
                            fragment.refresh(latitude, longitude);
                        }
                    }
                }
                break;


            case R.id.map_location:
            case R.id.tv_map:
                NearbyGroupActivity.startActivity(getActivity());
                break;

            default:
                break;
        }
    }

    /**
     * Must run after setupWithViewPager, because the tab count comes from the adapter; each tab
     * gets a custom view titled from tabList at the same index. The first tab is then highlighted,
     * so at least one tab must exist.
     */
    private void getTabView() {
        for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_find_tab, null, false);
            TextView tvType = view.findViewById(R.id.tv_type);
            tvType.setText(tabList.get(i).getTypeName());
            mBinding.tabLayout.getTabAt(i).setCustomView(view);
        }
        View customView = mBinding.tabLayout.getTabAt(0).getCustomView();
        TextView tvType = customView.findViewById(R.id.tv_type);
        tvType.setBackgroundResource(R.drawable.bg_yellow_r15);


    }

    /**
     * Reselection is treated like selection so that tapping the current tab reapplies the
     * highlight; unselection needs no work because setStatus repaints every tab.
     */
    public TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            setStatus(tab);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            setStatus(tab);
        }
    };

    /**
     * Repaints every tab: the yellow rounded background goes to the chosen position and the
     * transparent one to all others. It calls getCustomView on each tab, so it needs getTabView to
     * have run first.
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int i = 0; i < mBinding.tabLayout.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                View customView = mBinding.tabLayout.getTabAt(i).getCustomView();
                TextView tvType = customView.findViewById(R.id.tv_type);
                tvType.setBackgroundResource(R.drawable.bg_yellow_r15);
            } else {
                View customView = mBinding.tabLayout.getTabAt(i).getCustomView();
                TextView tvType = customView.findViewById(R.id.tv_type);
                tvType.setBackgroundResource(R.drawable.trans_bg);
            }
        }
    }

    /**
     * A new popup is built on every tap; each action opens its screen and then dismisses the
     * popup.
     */
    private void showMorePopWindows() {
        MorePopWindow win = new MorePopWindow(getActivity());
        win.setOnMorePopClickListener(new MorePopWindow.OnMorePopClickListener() {
            @Override
            public void onCreateGroup(Context context) {
                CreateGroupActivity.startActivity(getActivity());
                win.dismiss();
            }

            @Override
            public void onAddFriend(Context context) {
                AddFriendActivity.startActivity(getActivity());
                win.dismiss();
            }

            @Override
            public void onScan(Context context) {
                Intent intent = new Intent(getActivity(), MultiScanActivity.class);
                startActivity(intent);
                win.dismiss();
            }

        });
        // Anchored under the "more" button with no offset.
        win.showAsDropDown(mBinding.rlyMore, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Pages come straight from the shared fragmentList; a null list reports zero pages.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        private List<CommunityFragment> mList;

        public MyFragmentPagerAdapter(FragmentManager fm, List<CommunityFragment> list) {
            super(fm);
            mList = list;
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when the FragmentManager has no saved fragment for this position.
            return mList == null ? null : mList.get(position);
        }


        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        /**
         * When a fragment already exists in the child FragmentManager, super returns that instance
         * rather than the one in mList. Putting it back into mList makes onClick refresh the page
         * actually shown, not an unattached copy.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // 复用已有的Fragment时，列表也换成它
            CommunityFragment fragment = (CommunityFragment) super.instantiateItem(container, position);
            mList.set(position, fragment);
            return fragment;
        }
    }

    /**
     * The config response feeds two things: the app-wide city and group-type lists, and a complete
     * rebuild of tabs and pages. The rebuild clears both lists, creates one CommunityFragment per
     * type id, attaches a fresh adapter and then the custom tab views.
     */
    private void getAppConfig() {
        HashMap<String, String> params = new HashMap<>();
        OkHttpManager.getInstance().getRequest(getActivity(), "http://203.0.113.1:8080/config", params, new LoadCallBack<AppConfigResp>(getActivity()) {
            @Override
            protected void onSuccess(Call call, Response response, AppConfigResp resp) {
                // Only code 0 counts as success; any other code shows the server message, or a
                // generic failure text when it is empty.
                if (resp.getCode() == 0) {
                    MyApp.getInstance().setCityList(resp.getData().getCityList());
                    MyApp.getInstance().setGroupTypeList(resp.getData().getGroupTypeList());

                    tabList.clear();
                    tabList.addAll(resp.getData().getGroupTypeList());
                    fragmentList.clear();

                    // The listener is detached while tabs are recreated because setupWithViewPager
                    // selects a tab before getTabView has given the tabs custom views. A setStatus
                    // call at that point would hit null custom views.
                    mBinding.tabLayout.removeOnTabSelectedListener(onTabSelectedListener);


                    int i = 0;
                    while (i < tabList.size()) {
                        fragmentList.add(CommunityFragment.newInstance(tabList.get(i).getTypeId()));
                        i++;
                    }

                    // Uses the child FragmentManager so the pages are owned by this fragment, not
                    // by the activity.
                    MyFragmentPagerAdapter mFragmentAdapter = new MyFragmentPagerAdapter(getChildFragmentManager(), fragmentList);

                    mBinding.viewPager.setAdapter(mFragmentAdapter);
                    mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
                    getTabView();
                    // Reattached only after the custom views exist; the first tab's highlight has
                    // already been set by getTabView.
                    mBinding.tabLayout.addOnTabSelectedListener(onTabSelectedListener);

                } else {
                    if (TextUtils.isEmpty(resp.getMessage())) {
                        showToast("请求失败");
                    } else {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                showToast("验证码发送失败,请稍后尝试");
            }
        });
    }

    //高德定位
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // Error code 0 means a fix was obtained; any other code is only logged, and the map, label
        // and stored coordinates keep their previous values.
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    String ad = amapLocation.getDistrict();
                    // The label joins city and district; for city "A" and district "B" it reads
                    // "A·B附近 >".
                    String location = amapLocation.getCity() + "·" + ad + "附近 >";
                    LatLng mapPoint = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    latitude = amapLocation.getLatitude();
                    longitude = amapLocation.getLongitude();
                    // Coordinates are saved as strings in preferences under LOCATION_LAT and
                    // LOCATION_LON, apart from the in-memory fields used by the nearby toggle.
                    SPUtil.put(getContext(), "LOCATION_LAT", latitude + "");  //存储坐标
                    SPUtil.put(getContext(), "LOCATION_LON", longitude + "");
                    // Zooms to level 12 first and then centres on the fix, so the camera ends at
                    // the new point at that zoom.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(mapPoint));
                    mBinding.mapLocation.setText(location);
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
                    LogUtil.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * 位置权限检测
     */
    private Dialog noticeDialog;
    /**
     * The same two location permissions are checked before the notice dialog is shown and
     * requested after it.
     */
    private String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * On API 23 and above, when either location permission is missing, shows a non-cancelable
     * notice first. Confirming leads to the system request and refusing only shows a toast.
     * Nothing here starts location updates.
     */
    @TargetApi(23)
    public void permissionGrant() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionsUtil.hasPermission(getContext(), permissions)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("提示");
                builder.setMessage("群岛需要您的位置信息以为您推荐附近群组，请在之后弹出的的授权弹窗中选择允许以继续使用。");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        permissionRequest();
                    }
                });
                builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        Toast.makeText(getContext(), getResources().getString(R.string.request_denailed), Toast.LENGTH_SHORT).show();
                    }
                });
                builder.setCancelable(false);

                //执行show后才会显示弹框
                noticeDialog = builder.create();
                noticeDialog.show();
            }
        }
    }


    /**
     * 权限申请
     */
    public void permissionRequest() {
        // Both grant and denial callbacks are empty, so the result of this request does not
        // trigger getLocation.
        PermissionsUtil.requestPermission(getContext(), new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {

            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
            }
        }, permissions);
    }

    /**
     * Rebuilt on each getPermissions call; it only decides whether a request is needed.
     */
    List<String> mPermissionList = new ArrayList<>();

    //    获取权限
    private void getPermissions() {
        // Below API 23 permissions are granted at install, so location starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {
                    Manifest.permission.ACCESS_COARSE_LOCATION,//高德地图定位权限
                    Manifest.permission.ACCESS_FINE_LOCATION
            };

            mPermissionList.clear();//清空申请的没有通过的权限

            //逐个判断是否还有未通过的权限
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(getActivity(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }

            //申请权限
            if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
                // Requests the whole array, not just the missing entries; the REQUEST_PERMISSIONS
                // code is what onRequestPermissionsResult checks for.
                ActivityCompat.requestPermissions(getActivity(), permissions, REQUEST_PERMISSIONS);
            } else {
                //定位
                getLocation();

            }
        } else {
            getLocation();
        }
    }

    //    获取定位
    private void getLocation() {
        //初始化定位
        if (mLocationClient == null) {
            // The application context is used so the client is not tied to the activity; the
            // client is built and configured only once.
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
            mLocationClient.setLocationListener(mLocationListener);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //单次定位，取最近的定位结果
            mLocationOption.setOnceLocation(true);
            // With once-location set, each startLocation delivers a single fix, and "latest" asks
            // for the freshest one among recent results.
            mLocationOption.setOnceLocationLatest(true);
            //设置定位参数
            mLocationOption.setNeedAddress(true);
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } else {
            // A later call reuses the configured client, so each call just asks for one more fix.
            mLocationClient.startLocation();

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS) {
            // Only the first result is checked; in getPermissions' array order that is
            // ACCESS_COARSE_LOCATION, so a coarse-only grant still starts location.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //用户已经同意该权限
                getLocation();
            } else {
                showToast("您已拒绝定位权限，无法您所在位置，请手动在设置中打开");
            }
        }
    }

    /**
     * 查询轮播图列表
     */
    private void selectBannerList() {
        // The banner list is fetched by POST; a successful response replaces bannerDatas in place
        // and tells the adapter to redraw.
        JSONObject json = new JSONObject();
        OkHttpManager.getInstance().postRequest(getContext(), "http://203.0.113.1:8080/homeBanner/selectBannerList", "json", new LoadCallBack<BannerDataBean>(getContext()) {
            @Override
            protected void onSuccess(Call call, Response response, BannerDataBean resp) {
                // Code 0 with a null data list falls through to the message branch, and a blank
                // message shows nothing.
                if (resp.getCode() == 0 && resp.getData() != null) {
                    bannerDatas.clear();
                    bannerDatas.addAll(resp.getData());
                    //更新数据
                    bannerAdapter.notifyDataSetChanged();
                } else {
                    if (!TextUtils.isEmpty(resp.getMessage())) {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                showToast("服务接口异常，请重试。");
            }
        }, json);
    }

    /**
     * 根据群id 查询群详情
     */
    private void getGroupDetail(int groupId) {
        // The id is appended to the request path and the params map is empty. A loading dialog is
        // shown before the call and dismissed on every outcome.
        HashMap<String, String> params = new HashMap<>();
        showDialog();
        OkHttpManager.getInstance().getRequest(getContext(), "http://203.0.113.1:8080/group/" + groupId, params, new LoadCallBack<GroupDetailResp>(getContext()) {
            @Override
            protected void onSuccess(Call call, Response response, GroupDetailResp resp) {
                dismissDialog();
                if (resp.getCode() == 0) {
                    GroupInfoModel groupInfo = resp.getData();
                    // The detail screen is opened with the id the server returned, not the id from
                    // the banner.
                    GroupDetailActivity.startActivity(getActivity(), groupInfo.getId());
                } else {
                    dismissDialog();
                    if (!TextUtils.isEmpty(resp.getMessage())) {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                dismissDialog();
                showToast("服务接口异常，请重试。");
            }
        });

    }
}
