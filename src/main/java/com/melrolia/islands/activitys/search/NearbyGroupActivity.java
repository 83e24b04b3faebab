/*
 * Shows groups near the user on a map, filtered by a horizontal row of group-type tags, with a
 * banner carousel of group cards kept in step with the map markers. initView sets up the map and
 * the location permission check, and a granted permission starts a one-shot location fix whose
 * listener stores the coordinates and calls groupSearch. initData loads the app config, which
 * refills the tag list and picks the first type as groupType. groupSearch replaces mGroupDatas and
 * rebuilds marks in the same order, so a banner position, a list index and a marker index all
 * refer to the same group. Choosing a city geocodes its name and reruns the search, and tapping a
 * marker or card opens the group's detail screen.
 */
package com.melrolia.islands.activitys.search;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.melrolia.islands.MyApp;
import com.melrolia.islands.R;
import com.melrolia.islands.activitys.create.CreateGroupActivity;
import com.melrolia.islands.activitys.group.GroupDetailActivity;
import com.melrolia.islands.adapters.MapGroupAdapter;
import com.melrolia.islands.adapters.NearByTagAdapter;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityNearbyGroupBinding;
import com.melrolia.islands.models.GroupInfoModel;
import com.melrolia.islands.models.GroupTypeModel;
import com.melrolia.islands.models.response.AppConfigResp;
import com.melrolia.islands.models.response.GroupListResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.LogUtil;
import com.melrolia.islands.utils.SPUtil;
import com.melrolia.islands.utils.StatusBarUtil;
import com.melrolia.islands.view.CircleImageView;
import com.melrolia.islands.view.MorePopWindow;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class NearbyGroupActivity extends BaseActivity implements View.OnClickListener, AMap.OnMarkerClickListener {
    /**
     * Request code that links the requestPermissions call in getPermissions to the check in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSIONS = 1002;
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, NearbyGroupActivity.class);
        context.startActivity(intent);
    }

    private ActivityNearbyGroupBinding binding;
    private NearByTagAdapter nearByTagAdapter;
    /**
     * Backs NearByTagAdapter; getAppConfig refills it in place, so the adapter keeps the same list
     * reference.
     */
    private ArrayList<GroupTypeModel> tabList = new ArrayList();
    private AMap aMap;
    private UiSettings mUiSettings;
    /**
     * Pixel size of 46dp, used as the square size for each group image Glide loads for a marker.
     */
    private int size = SizeUtils.dp2px(46);
    /**
     * Markers in the same order as mGroupDatas, so banner page i and marks.get(i) are the same
     * group; groupSearch clears and rebuilds it on every successful response.
     */
    private ArrayList<Marker> marks = new ArrayList();
    /**
     * Index of the highlighted marker; stays -1 until a search returns at least one group, and is
     * then reset to 0 by each non-empty result.
     */
    private int selectGroupIndex = -1;
    private List<GroupInfoModel> mGroupDatas = new ArrayList<>();
    private MapGroupAdapter groupAdapter;
    /**
     * Sent as the groupType query parameter; holds -1 until getAppConfig picks the first tag or
     * the user taps a tag, and a search uses whatever value is current when it runs.
     */
    private String groupType = "-1";
    /**
     * Makes only the first search response centre the camera on the first group; later searches
     * leave the camera where the location fix or geocoding put it.
     */
    private boolean isFirst = true;
    private ArrayList<GroupTypeModel> groupTypeList = new ArrayList<>();
    /**
     * Centre of the last search, taken from the location fix or from geocoding a chosen city; both
     * stay 0.0 until one of them arrives, and tag clicks reuse them.
     */
    private double mLat, mLng;

    /**
     * Created lazily by getLocation and released in onDestroy when it exists.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * With error code 0, stores the coordinates, saves them as strings under LOCATION_LAT and
     * LOCATION_LON, updates the city label when a city name comes back, centres the map at zoom 14
     * and searches there; other codes are only logged and a null result is ignored.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (null != amapLocation) {
                if (amapLocation.getErrorCode() == 0) {
                    mLat = amapLocation.getLatitude();
                    mLng = amapLocation.getLongitude();
                    String city = amapLocation.getCity();
                    LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    if (!TextUtils.isEmpty(city)) {
                        binding.tvCity.setText(city);
                    }

                    SPUtil.put(NearbyGroupActivity.this, "LOCATION_LAT", "" + mLat);
                    SPUtil.put(NearbyGroupActivity.this, "LOCATION_LON", "" + mLng);
                    // Pans first and then zooms in a second update, so the view ends centred on
                    // the fix at zoom 14.
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(14f));
                    groupSearch(mLat, mLng);
                } else {
                    LogUtil.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_nearby_group);
        // The MapView must get onCreate with the saved state before use; the lifecycle methods
        // below pass on resume, pause, save and destroy in the same way.
        binding.map.onCreate(savedInstanceState);//必须要写
    }

    List<String> mPermissionList = new ArrayList<>();

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // The map and its controls are set up only once, when no AMap has been taken yet.
        if (aMap == null) {
            aMap = binding.map.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setCompassEnabled(false);
            mUiSettings.setScaleControlsEnabled(false);
            mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
            aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {

                }
            });

            // Marker taps go to onMarkerClick, which opens the tapped group's detail.
            aMap.setOnMarkerClickListener(this);
        }

        getPermissions();
        // getInfoWindow looks up type names in this list when it labels markers.
        groupTypeList = MyApp.getInstance().groupTypeList;

        groupAdapter = new MapGroupAdapter(this, mGroupDatas);
        // The banner shares mGroupDatas with the map, so a card's position is also its index in
        // marks.
        binding.banner
                .setAdapter(groupAdapter, false)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .isAutoLoop(false)
                .setIndicator(new CircleIndicator(this), false)
                .setBannerGalleryEffect(15, 15)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // position indexes mGroupDatas directly, which is the list the banner
                        // adapter shows.
                        GroupDetailActivity.startActivity(NearbyGroupActivity.this, mGroupDatas.get(position).getId());
                    }
                })
                .addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Swiping to a card highlights and centres the marker with the same index.
                        moveToGroupOnMap(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

        nearByTagAdapter = new NearByTagAdapter(this, tabList);
        nearByTagAdapter.setOnItemClickListener(new NearByTagAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(NearByTagAdapter adapter, int position) {
                // A tag tap highlights the tag, switches groupType and reruns the search at the
                // last known coordinates.
                nearByTagAdapter.setIndex(position);
                groupType = tabList.get(position).getTypeId();
                groupSearch(mLat,mLng);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.rcvListTag.setLayoutManager(layoutManager);
        binding.rcvListTag.setAdapter(nearByTagAdapter);

        binding.rlyMore.setOnClickListener(this);
        binding.llyCity.setOnClickListener(this);
        binding.rlySearch.setOnClickListener(this);
        // The locate button reruns the permission check, and through it a new location fix and
        // search.
        findViewById(R.id.iv_location).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Only the config is fetched here; the group search starts from the location fix or a city
        // choice.
        getAppConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        binding.map.onDestroy();
        // The client stays null when location never started, for example after the permission was
        // refused.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        binding.map.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        binding.map.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        binding.map.onSaveInstanceState(outState);
    }

    /**
     * Sends a GET with string parameters for a 50 radius, page 1 and pageSize 50, so at most the
     * first 50 groups come back. On code 0 it replaces the banner data, redraws every marker with
     * the logo as a placeholder, then swaps in each group's own image once Glide delivers it.
     * Other codes show the server message, or a default text when it is empty.
     */
    private void groupSearch(double lat, double lng) {
        Map map = new HashMap();
        map.put("lng", "" + lng);
        map.put("lat", "" + lat);
        map.put("groupType", groupType);
        map.put("radius", "50");
        map.put("page", "1");
        map.put("pageSize", "50");
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/group/list", map
                , new LoadCallBack<GroupListResp>(this) {

                    @Override
                    protected void onSuccess(Call call, Response response, GroupListResp resp) {
                        if (resp.getCode() == 0) {
                            mGroupDatas.clear();
                            mGroupDatas.addAll(resp.getData().getGroupList());
                            groupAdapter.notifyDataSetChanged();

                            // aMap.clear removes every overlay, and marks is emptied with it so
                            // marker indices stay aligned with mGroupDatas.
                            aMap.clear();
                            marks.clear();
                            for (GroupInfoModel groupModel : mGroupDatas) {
                                LatLng location = new LatLng(groupModel.getLatitude(), groupModel.getLongitude());
                                Marker marker = aMap.addMarker(new MarkerOptions().position(location)
                                        .draggable(false)
                                        .icon(getInfoWindow(groupModel.getGroupType(), groupModel.getName(),
                                                BitmapFactory.decodeResource(getResources(), R.mipmap.logo)))
                                        .zIndex(1));

                                // The attached model is what onMarkerClick reads back to open the
                                // group.
                                marker.setObject(groupModel);
                                marks.add(marker);
                                // Each Glide callback captures its own marker and groupModel, so
                                // images can finish in any order and still land on the right
                                // marker.
                                Glide.with(NearbyGroupActivity.this)
                                        .asBitmap()
                                        .load(groupModel.getUrl())
                                        .apply(new RequestOptions()
                                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                                .transform(new CenterCrop()))
                                        .into(new CustomTarget<Bitmap>(size, size) {
                                            @Override
                                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                                marker.setIcon(getInfoWindow(groupModel.getGroupType(), groupModel.getName(), resource));
                                            }

                                            @Override
                                            public void onLoadCleared(@Nullable Drawable placeholder) {

                                            }
                                        });
                            }

                            // selectGroupIndex must be a valid index before moveToGroupOnMap
                            // lowers the old marker, so it is reset to 0 whenever markers exist.
                            if (marks.size() > 0) {
                                selectGroupIndex = 0;
                                if (isFirst) {
                                    moveToGroupOnMap(0);
                                }
                            }
                        } else {
                            if (TextUtils.isEmpty(resp.getMessage())) {
                                showToast("请求失败");
                            } else {
                                showToast(resp.getMessage());
                            }
                        }

                        // Cleared after any response that reaches onSuccess, including a non-zero
                        // code, so only the first response can auto-centre.
                        isFirst = false;
                    }

                    @Override
                    protected void onEror(Call call, int statusCode, Exception e) {
                        showToast("验证码发送失败,请稍后尝试");
                    }
                });
    }

    /**
     * On code 0, stores the city and type lists in MyApp, refills tabList and selects the first
     * type id as groupType, then refreshes the tags. It starts no search itself, so the new
     * groupType applies from the next search on.
     */
    private void getAppConfig() {
        HashMap<String, String> map = new HashMap<>();
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/config", map
                , new LoadCallBack<AppConfigResp>(this) {

                    @Override
                    protected void onSuccess(Call call, Response response, AppConfigResp resp) {
                        if (resp.getCode() == 0) {
                            MyApp.getInstance().setCityList(resp.getData().getCityList());
                            MyApp.getInstance().setGroupTypeList(resp.getData().getGroupTypeList());

                            tabList.clear();
                            tabList.addAll(resp.getData().getGroupTypeList());
                            // With an empty type list, groupType keeps its previous value.
                            if (tabList != null&&tabList.size()>0) {
                                groupType =  tabList.get(0).getTypeId();
                            }
                            nearByTagAdapter.notifyDataSetChanged();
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

    /**
     * The first call builds a client for one high-accuracy fix that uses the latest result and
     * includes an address; later calls restart the same client with those options.
     */
    private void getLocation() {//开始定位
        if (null == mLocationClient) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            mLocationClient.setLocationListener(mLocationListener);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置只定位一次
            mLocationOption.setOnceLocation(true);
            //获取最近精度最高的一次定位结果
            mLocationOption.setOnceLocationLatest(true);
            //设置返回地址信息
            mLocationOption.setNeedAddress(true);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } else {
            mLocationClient.startLocation();
        }
    }

    /**
     * Only coarse location is checked. Before API 23 permissions are granted at install time, so
     * location starts straight away.
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = {
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };
            mPermissionList.clear();
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }

            // With the permission already granted there is no prompt, and location starts at once.
            if (mPermissionList.size() <= 0) {
                getLocation();

            } else {
                //没有授权才申请
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
            }

        } else {
            getLocation();
        }
    }

    /**
     * 权限请求处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is read, which matches the single permission requested.
        if (requestCode == REQUEST_PERMISSIONS) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //定位权限获取成功
                getLocation();
            } else {
                showToast("您已拒绝定位权限，无法您所在位置，请手动在设置中打开");
            }
        }
    }

    /**
     * 自定义view
     */
    public BitmapDescriptor getInfoWindow(String groupType, String groupName, Bitmap bigPic) {
        View view = View.inflate(this, R.layout.item_map_group, null);
        TextView tv_title = view.findViewById(R.id.group_name);
        TextView tv_type = view.findViewById(R.id.group_type);
        CircleImageView bg = view.findViewById(R.id.group_bg);
        bg.setImageBitmap(bigPic);

        tv_title.setText(groupName);
        if (groupType == null || groupType.isEmpty()) {
            tv_type.setVisibility(View.GONE);
        } else {
            tv_type.setVisibility(View.VISIBLE);
            if (groupTypeList != null) {
                for (GroupTypeModel model : groupTypeList) {
                    // The first matching type id wins.
                    if (model.getTypeId().equals(groupType)) {
                        tv_type.setText(model.getTypeName());
                        break;
                    }
                }
            }
        }

        return BitmapDescriptorFactory.fromView(view);
    }


    /**
     * Lowers the previous marker to z 10 and raises the new one to z 20 and to the top, then pans
     * the camera to it; every marker starts at z 1. Example: with selectGroupIndex 0, swiping to
     * card 2 drops marker 0 to 10, lifts marker 2 to 20 and pans there. newPosition must be below
     * marks.size().
     */
    private void moveToGroupOnMap(int newPosition) {
        if (marks.size() > 0) {
            marks.get(selectGroupIndex).setZIndex(10);
            selectGroupIndex = newPosition;
            marks.get(newPosition).setZIndex(20);
            marks.get(selectGroupIndex).setToTop();
            aMap.animateCamera(CameraUpdateFactory.changeLatLng(marks.get(selectGroupIndex).getOptions().getPosition()));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return is handled, and the city name comes from the cityName extra.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CityListActivity.REQUEST_CODE_CHOOSE_CITY:
                    String name = data.getStringExtra("cityName");
                    getLatlng(name);
                    break;
            }
        }
    }

    /**
     * Geocodes the city name asynchronously. With rCode 1000 and at least one address, it takes
     * the first address, moves the search centre and camera there, shows the name and searches. An
     * empty result shows a toast, and other rCodes do nothing.
     */
    private void getLatlng(String cityName) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
                //解析result获取坐标信息
                if (rCode == 1000) {
                    if (geocodeResult != null && geocodeResult.getGeocodeAddressList() != null
                            && geocodeResult.getGeocodeAddressList().size() > 0) {
                        GeocodeAddress address = geocodeResult.getGeocodeAddressList().get(0);
                        mLat = address.getLatLonPoint().getLatitude();
                        mLng = address.getLatLonPoint().getLongitude();
                        // The adcode is only read and logged; nothing else uses it.
                        address.getAdcode();
                        Log.e("地理编码", "" + address.getAdcode());
                        Log.e("纬度latitude", "" + mLat);
                        Log.e("经度longititude", "" + mLng);
                        LatLng latLng = new LatLng(mLat, mLng);
                        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                        aMap.moveCamera(CameraUpdateFactory.zoomTo(14f));
                        binding.tvCity.setText(cityName);
                        groupSearch(mLat, mLng);
                    } else {
                        showToast("地址名出错");
                    }
                }
            }
        });
        //通过异步请求接口
        GeocodeQuery geocodeQuery = new GeocodeQuery(cityName.trim(), cityName);
        geocoderSearch.getFromLocationNameAsyn(geocodeQuery);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id; ids not listed are ignored.
        switch (v.getId()) {
            case R.id.rly_more:
                showMorePopWindows();
                break;
            case R.id.lly_city:
                CityListActivity.startActivityForResult(this);
                break;
            case R.id.rly_search:
                SearchActivity.startActivity(this);
                break;
            case R.id.iv_location:
                getPermissions();
                break;
        }
    }

    /**
     * Only the create-group entry does anything: it opens CreateGroupActivity and closes the
     * popup. The add-friend, scan and dismiss handlers are empty.
     */
    private void showMorePopWindows() {
        MorePopWindow win = new MorePopWindow(this);
        win.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        win.setOnMorePopClickListener(new MorePopWindow.OnMorePopClickListener() {
            @Override
            public void onCreateGroup(Context context) {
                CreateGroupActivity.startActivity(NearbyGroupActivity.this);
                win.dismiss();
            }

            @Override
            public void onAddFriend(Context context) {

            }

            @Override
            public void onScan(Context context) {

            }
        });

        // The popup drops down under the more button.
        win.showAsDropDown(binding.rlyMore, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Returning true marks the tap as handled, so the map's default marker behaviour is skipped.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        GroupInfoModel model = (GroupInfoModel) marker.getObject();
        // Markers made in groupSearch always carry a model; the null check skips any marker that
        // has none.
        if (model != null) {
            GroupDetailActivity.startActivity(this, model.getId());
        }
        return true;
    }
}
