/*
 * Builds a discovery screen with a static map centred on a one-shot device location, a banner
 * carousel, and a tab strip with one CommunityFragment page per group type. onViewCreated binds
 * the views and calls initView. initView sets up the map and banner, wires the clicks, asks for
 * location permission, and fires the config and banner requests. The config response rebuilds
 * tabList, fragmentList and the pager together, so tab i, page i and tabList entry i always
 * describe the same group type. The location callback stores coordinates in fields that the nearby
 * filter later passes to every page.
 */
package com.melrolia.islands.fragments;

import android.Manifest;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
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
import com.larissa.waveview.WaveView;
import com.youth.banner.Banner;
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
 * Implements OnClickListener so one onClick dispatches taps from the filter labels, search, more
 * and map views by their id.
 */
public class NewFindFragment extends BaseFragment implements View.OnClickListener {
    private ViewPager viewPager;
    private MapView mapView;
    private AMap aMap;
    private UiSettings mUiSettings;
    private TabLayout tabLayout;
    private Banner banner;
    private WaveView waveView;
    private ImageView ivHeader;
    private TextView tv_choice; // 选择
    private TextView tv_nearby; // 附近
    private RelativeLayout rly_search; // 搜索
    private RelativeLayout rly_more; // 更多
    private RelativeLayout tv_map;
    /**
     * Shows the city and district text from the latest successful fix; until a fix arrives it
     * keeps whatever the layout holds.
     */
    private TextView map_location;
    private MyBannerAdapter bannerAdapter;
    /**
     * Group types from the config response, kept index-aligned with fragmentList and the tabs;
     * getTabView reads tab names from it by tab index.
     */
    private ArrayList<GroupTypeModel> tabList = new ArrayList<>();
    /**
     * One page per group type. The pager adapter replaces entries with the instances it actually
     * attaches, so refresh calls reach the live fragments.
     */
    private ArrayList<CommunityFragment> fragmentList = new ArrayList<>();
    /**
     * Request code that onRequestPermissionsResult matches against.
     */
    private static final int REQUEST_PERMISSIONS = 1002;
    /**
     * Filled by getPermissions with the location permissions that are not yet granted.
     */
    private List<String> mPermissionList = new ArrayList<>();
    private Dialog noticeDialog;
    /**
     * Same list object the banner adapter wraps; it is cleared and refilled in place, so
     * notifyDataSetChanged is enough for the carousel to show new items.
     */
    private List<BannerModel> bannerDatas = new ArrayList<>();

    /**
     * Location permissions checked by permissionGrant and requested by permissionRequest.
     */
    private String[] permissions = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Attaches an empty arguments bundle; nothing in this fragment reads arguments.
     */
    public static NewFindFragment newInstance() {
        NewFindFragment fragment = new NewFindFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Coordinates of the last fix. They stay 0 until onLocationChanged succeeds, so the nearby
     * filter sends 0,0 before any fix arrives.
     */
    private double latitude;
    private double longitude;

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent, so the root element's layout attributes are not resolved
        // against container.
        return inflater.inflate(R.layout.fragment_new_find, null);
    }

    /**
     * Left empty; view setup happens in onViewCreated, once the views exist.
     */
    @Override
    protected void init(Bundle savedInstanceState) {

    }

    /**
     * Must run after onViewCreated has bound the view fields, because every step here dereferences
     * them.
     */
    protected void initView(Bundle savedInstanceState) {
        // MapView needs onCreate with the saved state before getMap and before the lifecycle calls
        // forwarded further down.
        mapView.onCreate(savedInstanceState);

        // The null guard keeps the UI settings from being applied again if the map object already
        // exists.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false); // 不显示缩放按钮
            mUiSettings.setCompassEnabled(false);       // 不显示指南针
            mUiSettings.setScaleControlsEnabled(false); // 不显示比例尺
            mUiSettings.setLogoPosition(0);             // logo 显示在左下角
            // With every gesture off, the map is only a preview; the location callback is what
            // moves it.
            mUiSettings.setAllGesturesEnabled(false);
        }


        UserLoginModel mUserLogin = MyApp.mUserLogin;
        // An empty avatar URL leaves the layout's default image in ivHeader.
        if (!TextUtils.isEmpty(mUserLogin.getAvatar())) {
            Glide.with(getActivity()).load(mUserLogin.getAvatar())
                    .into(ivHeader);
        }

        waveView.setWaveColor(40, 116, 150, 185);
        waveView.start();
        // Either shows the explanation dialog or, when permission is already held or the device is
        // below Android M, starts locating at once.
        permissionGrant();
        bannerAdapter = new MyBannerAdapter(getContext(), bannerDatas);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // Banner height is a fixed fraction of the screen width. For example, a 1080-pixel-wide
        // screen gives 1080 / 3.5 ≈ 308.57, which is truncated to 308 pixels. The params object is
        // changed in place.
        layoutParams.height = (int) (ScreenUtils.getAppScreenWidth()/3.5);

        // addBannerLifecycleObserver ties the carousel's auto-play to this fragment's lifecycle.
        banner.setAdapter(bannerAdapter)
                .addBannerLifecycleObserver(NewFindFragment.this)
                .setIndicator(new CircleIndicator(getActivity()),false)
                .setBannerGalleryEffect(15, 15)
                .setOnBannerListener((o, i) -> {
                    // The click callback receives the item as Object; it is cast back to the
                    // BannerModel taken from bannerDatas.
                    BannerModel model = (BannerModel) o;
                    if (model != null){
                        try {
                            //判断点击跳转链接还是跳转群聊
                            if (model.getForwardGroupId() != null){
                                // A group id takes priority: the group is fetched first, and its
                                // detail page opens from the response.
                                getGroupDetail(model.getForwardGroupId());
                            } else {
                                // Otherwise the forward link goes to any app handling ACTION_VIEW.
                                // A missing or unparsable link throws, and the empty catch below
                                // ignores it.
                                startActivity(new Intent(Intent.ACTION_VIEW,
                                        Uri.parse(model.getForwardDirect())));
                            }
                        } catch (Exception e){
                        }
                    }
                });

        // Only these five views are routed to onClick.
        tv_choice.setOnClickListener(this);
        tv_nearby.setOnClickListener(this);
        rly_search.setOnClickListener(this);
        rly_more.setOnClickListener(this);
        tv_map.setOnClickListener(this);

        // The config callback builds the tabs and pages, and the banner callback fills the
        // carousel; they write to separate state.
        getAppConfig();
        selectBannerList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound here, after inflation, because initView dereferences every one of these
        // fields.
        viewPager = view.findViewById(R.id.viewPager);
        tabLayout = view.findViewById(R.id.tab_layout);
        mapView = view.findViewById(R.id.map);
        waveView = view.findViewById(R.id.waveView);
        banner = view.findViewById(R.id.banner);
        ivHeader = view.findViewById(R.id.iv_header);

        tv_choice = view.findViewById(R.id.tv_choice);
        tv_nearby = view.findViewById(R.id.tv_nearby);
        rly_search = view.findViewById(R.id.rly_search);
        rly_more = view.findViewById(R.id.rly_more);
        tv_map = view.findViewById(R.id.tv_map);
        map_location = view.findViewById(R.id.map_location);

        initView(savedInstanceState);
        // Registered after setup, so an incoming GroupCreateBean finds tabLayout and viewPager
        // already bound; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Delivered on the main thread because the config callback rebuilds views. A newly created
     * group triggers a fresh config load that rebuilds the tabs and pages.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleEvent(GroupCreateBean event) {
        getAppConfig();
    }


    /**
     * A single shared instance, so getAppConfig can remove it before rebuilding the tabs and add
     * it back afterwards. This keeps setStatus from running on tabs that do not yet have custom
     * views.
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
            // Reselecting re-applies the same highlight.
            setStatus(tab);
        }
    };

    /**
     * Below Android M, permissions are granted at install time, so it goes straight to
     * getLocation.
     */
    public void permissionGrant() {
        // 权限检查

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionsUtil.hasPermission(getContext(), permissions)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("提示");
            builder.setMessage("群岛需要您的位置信息以为您推荐附近群组，请在之后弹出的的授权弹窗中选择允许以继续使用。");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Closes this dialog before the system prompt appears, so the two are not
                    // stacked.
                    permissionRequest();
                }
            });
            builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Declining only shows a toast. No location is fetched, and latitude and
                    // longitude stay 0.
                    Toast.makeText(getContext(), getResources().getString(R.string.request_denailed), Toast.LENGTH_SHORT).show();
                }
            });
            // Not cancelable, so the user must choose one of the two buttons.
            builder.setCancelable(false);
            noticeDialog = builder.create();
            noticeDialog.show();
        } else {
            getLocation();
        }
    }

    public void permissionRequest() {
        // On grant it starts locating. On denial nothing happens, and the coordinate fields keep
        // their previous values.
        PermissionsUtil.requestPermission(getContext(), new PermissionListener() {
            @Override
            public void permissionGranted(String[] permissions) {
                getLocation();
            }

            @Override
            public void permissionDenied(String[] permissions) {
            }
        }, permissions);
    }


    /**
     * Collects the location permissions still missing. If any are missing it requests them through
     * the activity with REQUEST_PERMISSIONS; otherwise it locates directly.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
            };
            mPermissionList.clear();
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(getActivity(), permissions[i]) !=
                        PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }
            if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
                ActivityCompat.requestPermissions(getActivity(), permissions, REQUEST_PERMISSIONS);
            } else {
                //权限都已经通过
                getLocation();
            }

        } else {
            getLocation();
        }
    }

    private void selectBannerList() {
        JSONObject object = new JSONObject();
        // Posts an empty JSON object as the body.
        OkHttpManager.getInstance().postRequest(
                getContext(),
                "http://203.0.113.10:8080/homeBanner/selectBannerList",
                "json",
                new LoadCallBack<BannerDataBean>(getContext()) {
                    @Override
                    protected void onSuccess(Call call, Response response, BannerDataBean resp) {
                        // On code 0 with data, the banners are replaced in place. A null data list
                        // leaves the current banners untouched, and a failed code only toasts a
                        // non-empty server message.
                        if (resp.getCode() == 0 && resp.getData() != null) {
                            bannerDatas.clear();
                            bannerDatas.addAll(resp.getData());
                            bannerAdapter.notifyDataSetChanged();
                        } else if (!TextUtils.isEmpty(resp.getMessage())) {
                            showToast(resp.getMessage());
                        }
                    }

                    @Override
                    protected void onEror(Call call, int statusCode, Exception e) {
                        // Transport failures get a generic toast and keep the existing banners.
                        showToast("服务接口异常，请重试。");
                    }
                },
                object);
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view id. The two filter cases restyle both labels, so exactly one of them
        // looks selected.
        switch (view.getId()) {
            case R.id.tv_choice: // 选择
                tv_choice.setTextAppearance(getActivity(), R.style.find_select);
                tv_nearby.setTextAppearance(getActivity(), R.style.find_unselect);
                if (!CoreUtils.isEmpty(fragmentList)) {
                    for (CommunityFragment fragment : fragmentList) {
                        if (fragment != null) {
                            // Every page is refreshed with 0,0 rather than the stored coordinates.
                            fragment.refresh(0, 0);
                        }
                    }
                }
                break;
            case R.id.tv_nearby: // 附近
                tv_choice.setTextAppearance(getActivity(), R.style.find_unselect);
                tv_nearby.setTextAppearance(getActivity(), R.style.find_select);
                if (!CoreUtils.isEmpty(fragmentList)) {
                    for (CommunityFragment fragment : fragmentList) {
                        if (fragment != null) {
                            // Uses the last fix. If none has arrived, both values are still 0,
                            // which matches what the choice filter sends.
                            fragment.refresh(latitude, longitude);
                        }
                    }
                }
                break;
            case R.id.rly_search: // 搜索
                SearchActivity.startActivity(getActivity());
                break;
            case R.id.rly_more: // 更多
                showMorePopWindows();
                break;
            // map_location and tv_map share this case.
            case R.id.map_location:
            case R.id.tv_map:
                NearbyGroupActivity.startActivity(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * A new popup is built on each tap. Each action opens its screen and then dismisses the popup
     * it came from.
     */
    private void showMorePopWindows() {
        MorePopWindow win = new MorePopWindow(getActivity());
        win.setOnMorePopClickListener(new MorePopWindow.OnMorePopClickListener() {
            @Override
            public void onCreateGroup(Context context) {
                CreateGroupActivity.startActivity(getActivity()); // 创建群聊
                win.dismiss();
            }

            @Override
            public void onAddFriend(Context context) {
                AddFriendActivity.startActivity(getActivity()); //添加朋友
                win.dismiss();
            }

            @Override
            public void onScan(Context context) {
                //多次扫码
                startActivity(new Intent(getActivity(), MultiScanActivity.class));
                win.dismiss();
            }
        });
        // Anchored directly under the more button, with no offset.
        win.showAsDropDown(rly_more, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // MapView does not follow the fragment lifecycle on its own, so destroy, resume, pause and
        // save are forwarded by hand.
        mapView.onDestroy();
        // The client is null if location was never requested, for example when the user declined
        // in the explanation dialog.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Holds the same list object as fragmentList, so the list and the pager stay in step.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        private List<CommunityFragment> mList; //每个Fragment对应一个页面

        public MyFragmentPagerAdapter(FragmentManager fm, List<CommunityFragment> list) {
            super(fm);
            this.mList = list;
        }

        @Override
        public Fragment getItem(int position) { // 获取每个页面对应的Fragment
            // Returns null only if no list was given; each position maps to the fragment at the
            // same index.
            return mList == null ? null : mList.get(position);
        }

        @Override
        public int getCount() { // 一共有多少页面
            return mList == null ? 0 : mList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) { // 复用已有的Fragment时，列表也换成它
            // After recreation, FragmentPagerAdapter returns an already attached fragment, found
            // by tag, instead of calling getItem. Writing it back into the list makes later
            // refresh calls reach that attached instance.
            CommunityFragment fragment = (CommunityFragment) super.instantiateItem(container, position);
            mList.set(position, fragment);
            return fragment;
        }
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mLocationClient = null;
    //声明mLocationOption对象
    public AMapLocationClientOption mLocationOption = null;
    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                // Error code 0 means success; any other code is only logged, and the previous
                // coordinates remain.
                if (amapLocation.getErrorCode() == 0) {
                    //定位成功回调信息，设置相关消息
                    String district = amapLocation.getDistrict();//区县信息
                    // For example, city "A" and district "B" give "A·B附近 >". A missing district is
                    // concatenated as "null".
                    String location = amapLocation.getCity()+"·"+district + "附近" + " >";
                    LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    latitude = amapLocation.getLatitude();
                    longitude = amapLocation.getLongitude();
                    // Saved as strings built by concatenation, so readers must parse them back to
                    // double.
                    SPUtil.put(getContext(), "LOCATION_LAT", ""+latitude);
                    SPUtil.put(getContext(), "LOCATION_LON", ""+longitude);
                    // Zooms first and then centres, both without animation.
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(12));
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    map_location.setText(location);
                } else {
                    //显示错误信息ErrCode是错误码，errInfo是错误信息
                    LogUtil.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * The first call builds the client for a single high-accuracy fix with address. Later calls
     * reuse that client and start it again.
     */
    private void getLocation() {
        //初始化定位
        if (mLocationClient == null) {
            // Uses the application context, so the client does not hold a reference to the
            // activity.
            mLocationClient = new AMapLocationClient(getActivity().getApplicationContext());
            //设置定位回调监听
            mLocationClient.setLocationListener(mLocationListener);
            //初始化AMapLocationClientOption对象
            mLocationOption = new AMapLocationClientOption();
            // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One fix per startLocation call, so each grant or retry yields a single callback.
            mLocationOption.setOnceLocation(true);
            mLocationOption.setOnceLocationLatest(true);
            // The address is needed for the city and district shown in map_location.
            mLocationOption.setNeedAddress(true);   //获取地址
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();
        } else {
            mLocationClient.startLocation();
        }
    }


    /**
     * Acts on the REQUEST_PERMISSIONS code only. It decides on grantResults[0] alone, and an empty
     * array, as from a cancelled request, counts as denied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            } else {
                showToast("您已拒绝定位权限，无法您所在位置，请手动在设置中打开");
            }
        }
    }

    /**
     * 获取APP配置接口
     */
    private void getAppConfig() {
        // Sends a GET with no query parameters.
        HashMap<String, String> map = new HashMap<>();

        OkHttpManager.getInstance().getRequest(
                getActivity(),
                "http://203.0.113.10:8080/config",
                map,
                new LoadCallBack<AppConfigResp>(getActivity()) {
                    @Override
                    protected void onSuccess(Call call, Response response, AppConfigResp resp) {
                        // On code 0, the city and group-type lists are stored on MyApp, and the
                        // pager is rebuilt from the group types.
                        if (resp.getCode() == 0) {
                            MyApp.getInstance().setCityList(resp.getData().getCityList());
                            MyApp.getInstance().setGroupTypeList(resp.getData().getGroupTypeList());
                            //初始化ViewPager
                            tabList.clear();
                            tabList.addAll(resp.getData().getGroupTypeList());
                            fragmentList.clear();
                            // Removed before rebuilding, so selection events fired while the tabs
                            // are recreated never reach setStatus before the custom views exist.
                            tabLayout.removeOnTabSelectedListener(onTabSelectedListener);
                            for (int i = 0; i < tabList.size(); i++) {
                                fragmentList.add(CommunityFragment.newInstance(tabList.get(i).getTypeId()));
                            }
                            MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(
                                    getChildFragmentManager(), fragmentList);
                            viewPager.setAdapter(adapter);
                            // A limit equal to the page count keeps every page alive, so the
                            // filter refresh in onClick reaches all of them.
                            viewPager.setOffscreenPageLimit(fragmentList.size());

                            // Recreates the tabs from the adapter. The adapter has no
                            // getPageTitle, so the tabs get no title text, and getTabView supplies
                            // the names.
                            tabLayout.setupWithViewPager(viewPager);
                            getTabView();
                            tabLayout.addOnTabSelectedListener(onTabSelectedListener);
                        } else {
                            if (TextUtils.isEmpty(resp.getMessage())){
                                // Falls back to a generic toast when the server sends no message.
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

    /**
     * Gives each tab a custom view named from tabList at the same index, then highlights tab 0,
     * the page the pager shows first.
     */
    private void getTabView() {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_find_tab,null);
            TextView textView = view.findViewById(R.id.tv_type);
            textView.setText(tabList.get(i).getTypeName());
            tabLayout.getTabAt(i).setCustomView(view);
        }

        // Guards against an empty type list, which produces no tabs.
        if (tabLayout.getTabCount() > 0) {
            View customView = tabLayout.getTabAt(0).getCustomView();
            TextView textView = customView.findViewById(R.id.tv_type);
            textView.setBackgroundResource(R.drawable.bg_yellow_r15);
        }
    }


    /**
     * Highlights only the tab at tab.getPosition() and gives every other tab the transparent
     * background. It relies on getTabView having set custom views on all tabs.
     */
    private void setStatus(TabLayout.Tab tab) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            if (i == tab.getPosition()) {
                View view = tabLayout.getTabAt(i).getCustomView();
                TextView textView = view.findViewById(R.id.tv_type);
                textView.setBackgroundResource(R.drawable.bg_yellow_r15);
            } else {
                View view = tabLayout.getTabAt(i).getCustomView();
                TextView textView = view.findViewById(R.id.tv_type);
                textView.setBackgroundResource(R.drawable.trans_bg);
            }
        }
    }

    /**
     * Shows a loading dialog, fetches the group by id, and on code 0 opens the detail page using
     * the id from the response. Every path dismisses the dialog.
     */
    private void getGroupDetail(int forwardGroupId) {
        HashMap map = new HashMap<>();
        showDialog();

        // The id is appended as the last path segment; for example, id 42 makes the path end in
        // /group/42.
        OkHttpManager.getInstance().getRequest(
                getContext(),
                "http://203.0.113.10:8080/group/" + forwardGroupId,
                map,
                new LoadCallBack<GroupDetailResp>(getContext()) {
                    @Override
                    protected void onSuccess(Call call, Response response, GroupDetailResp resp) {
                        dismissDialog();
                        if (resp.getCode() == 0) { // 获取数据成功
                            GroupInfoModel data = resp.getData();

                            GroupDetailActivity.startActivity(getActivity(), data.getId());
                        } else {
                            dismissDialog();
                            if (!TextUtils.isEmpty(resp.getMessage())) {
                                // A failure with an empty server message closes the dialog without
                                // any toast.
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
