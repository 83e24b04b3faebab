/*
 * Second step of group creation. It collects the group's search options and location into the
 * CreateGroupModel handed over by the previous screen, then passes that same model on to step
 * three. Three switches add or remove fixed bit values in searchOption, and the model gets the new
 * total as a string after each toggle. On start the screen asks for coarse location permission
 * and, once it is granted, takes a single high-accuracy fix. The fix's coordinates and address
 * fill the model and a map preview the user cannot interact with. A place picked in the address
 * picker replaces that location and blocks later fixes, and a successful result from step three is
 * passed up and closes this screen.
 */
package com.melrolia.islands.activitys.create;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.melrolia.islands.R;
import com.melrolia.islands.base.AddressSelectItem;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityCreateGroupStepTwoBinding;
import com.melrolia.islands.models.CreateGroupModel;
import com.melrolia.islands.utils.LogUtil;
import com.melrolia.islands.utils.StatusBarUtil;
import com.melrolia.islands.view.SwitchButton;

import java.util.ArrayList;
import java.util.List;

public class CreateGroupStepTwoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code used when opening this screen for a result; onActivityResult checks for it to
     * tell a finished creation flow apart from an address pick.
     */
    public static final int REQUEST_CODE_CREATE_GROUP = 2001;
    private ActivityCreateGroupStepTwoBinding binding;
    /**
     * Bit mask of enabled search options: 4 for the name switch, 1 for the type switch, 2 for the
     * map switch. With name and map on the total is 6, and it is stored in the model as "6".
     */
    private int searchOption = 0;
    private CreateGroupModel groupModel;
    private AMap aMap;
    private UiSettings mUiSettings;

    /**
     * Set once the user picks an address, so a location fix that arrives later cannot overwrite
     * the chosen place.
     */
    private boolean isSelectLocation = false;

    //尚未授予的权限
    List<String> mPermissionList = new ArrayList<>();
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_PERMISSIONS = 1002;

    /**
     * Opens this screen with the model serialized under the "model" extra, which initData reads
     * back; no result goes back to the caller.
     */
    public static void startActivity(Context context, CreateGroupModel groupModel) {
        Intent intent = new Intent(context, CreateGroupStepTwoActivity.class);
        intent.putExtra("model", groupModel);
        context.startActivity(intent);
    }

    /**
     * Same as startActivity but expects a result. The context must be a BaseActivity or the cast
     * throws ClassCastException. The caller gets RESULT_OK under REQUEST_CODE_CREATE_GROUP when
     * step three reports success.
     */
    public static void startActivityForResult(Context context, CreateGroupModel groupModel) {
        Intent intent = new Intent(context, CreateGroupStepTwoActivity.class);
        intent.putExtra("model", groupModel);
        ((BaseActivity) context).startActivityForResult(intent, REQUEST_CODE_CREATE_GROUP);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(CreateGroupStepTwoActivity.this, R.layout.activity_create_group_step_two);
        // The map view needs the activity lifecycle events; this call pairs with the map calls in
        // onResume, onPause, onSaveInstanceState and onDestroy below.
        binding.map.onCreate(savedInstanceState);

        binding.btnSwitchName.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isOpened) {
                // Each switch adds its bit when opened and subtracts it when closed, and the new
                // total goes to groupModel at once, so groupModel must already be set by initData
                // when a switch is toggled.
                if (isOpened) {
                    searchOption += 4;
                } else {
                    searchOption -= 4;
                }
                groupModel.setSearchOption("" + searchOption);
            }
        });

        binding.btnSwitchType.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isOpened) {
                if (isOpened) {
                    searchOption += 1;
                } else {
                    searchOption -= 1;
                }
                groupModel.setSearchOption("" + searchOption);
            }
        });

        binding.btnSwitchMap.setmOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void OnCheckedChanged(boolean isOpened) {
                if (isOpened) {
                    searchOption += 2;
                } else {
                    searchOption -= 2;
                }
                groupModel.setSearchOption("" + searchOption);
            }
        });

        // The map itself ignores gestures, so this view is how the user changes the location; the
        // picker's choice comes back through onActivityResult.
        findViewById(R.id.map_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressSelectActivity.startActivity(CreateGroupStepTwoActivity.this);
            }
        });
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // The map is fetched and configured only once. All controls and gestures are turned off so
        // it acts as a static preview of the chosen point.
        if (aMap == null) {
            aMap = binding.map.getMap();
            mUiSettings = aMap.getUiSettings();//实例化UiSettings类对象
            mUiSettings.setZoomControlsEnabled(false);
            mUiSettings.setCompassEnabled(false);
            mUiSettings.setScaleControlsEnabled(false);
            mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);
            mUiSettings.setAllGesturesEnabled(false);

        }
        // Leads to a location fix either right away or after the user answers the permission
        // dialog.
        getPermissions();

        binding.btnNext.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Reads the model put in by startActivity or startActivityForResult; every switch and
        // every location callback writes into this object.
        groupModel = (CreateGroupModel) getIntent().getSerializableExtra("model");
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        // The location client exists only after getLocation has run, which never happens when the
        // permission was refused.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                // Hands the same model, now holding search options and location, on to step three.
                CreateGroupStepThreeActivity.startActivityForResult(CreateGroupStepTwoActivity.this, groupModel);
                break;
        }
    }

    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Handles the one-shot fix and ignores results once a place was picked by hand. On success the
     * formatted address serves both as the stored address and as the marker label. On failure only
     * the error code and info are logged.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null && !isSelectLocation) {
                if (amapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    String cityCode = amapLocation.getCityCode();
                    String address = amapLocation.getAddress();
                    setAddressInfo(amapLocation.getLatitude(),
                            amapLocation.getLongitude(),
                            address,
                            cityCode,
                            amapLocation.getAddress()
                    );

                } else {
                    //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息。
                    LogUtil.e("AmapError", "location Error, ErrCode:"
                            + amapLocation.getErrorCode() + ", errInfo:"
                            + amapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * On the first call, builds the client with a one-shot, high-accuracy request that returns the
     * latest fix and includes the address. Later calls reuse that client and just start another
     * fix.
     */
    private void getLocation() {
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            //设置定位监听
            mLocationClient.setLocationListener(mLocationListener);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //获取一次定位结果
            mLocationOption.setOnceLocation(true);

            //获取最近精度最高的一次定位结果
            mLocationOption.setOnceLocationLatest(true);
            //设置是否返回地址信息
            mLocationOption.setNeedAddress(true);
            //给定位客户端对象设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            //启动定位
            mLocationClient.startLocation();
        } else {
            mLocationClient.startLocation();
        }
    }

    //动态申请权限
    private void getPermissions() {
        //判断是否为android6.0系统版本，如果是，需要动态添加权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only coarse location is requested. Below Android 6.0 permissions are granted at
            // install, so the else branch starts location directly.
            String[] permissions = {Manifest.permission.ACCESS_COARSE_LOCATION};
            mPermissionList.clear();//清空没有通过的权限
            //逐个判断你要的权限是否已经通过
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);//添加还未授予的权限到mPermissionList中
                }
            }
            // If anything is missing, the system dialog is shown and the flow continues in
            // onRequestPermissionsResult; otherwise location starts now.
            if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
            } else {
                //说明权限都已经通过，可以开始定位
                getLocation();
            }
        } else {
            getLocation();
        }
    }

    //权限请求结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS) {
            // Only the first result is checked because a single permission is requested. A
            // cancelled dialog gives an empty array and counts as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//用户同意授权
                getLocation();
            } else {//用户拒绝授权
                showToast("您已拒绝定位权限，无法您所在位置，请手动在设置中打开");
            }
        }
    }

    /**
     * Centres the camera on the point at zoom 13 and clears earlier markers so only one is shown.
     * It then draws a flat, fixed marker labelled with name. Last, it stores address, city code
     * and coordinates in the model, so step three sees the latest location whether it came from
     * the fix or the picker.
     */
    private void setAddressInfo(double lat, double lon, String address, String cityCode, String name) {
        LatLng latLng = new LatLng(lat, lon);
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));

        aMap.moveCamera(CameraUpdateFactory.zoomTo(13));

        aMap.clear();

        // The map is passed only for layout parameters; the view is not attached and is used just
        // to build the marker icon.
        View markView = LayoutInflater.from(this).inflate(R.layout.creategroup_map_mark, binding.map, false);
        TextView tvLocation = markView.findViewById(R.id.usr_location);
        tvLocation.setText(name);

        //添加marker
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.draggable(false);//不可拖动
        markerOption.icon(BitmapDescriptorFactory.fromView(markView));
        markerOption.setFlat(true);//设置marker平贴地图效果
        aMap.addMarker(markerOption);

        groupModel.setAddress(address);
        groupModel.setCityCode(cityCode);
        groupModel.setLatitude(lat);
        groupModel.setLongitude(lon);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. Step three's success also closes this screen and reports OK
        // to whoever opened it; any other OK result carrying data is read as an address pick.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CREATE_GROUP) {
                setResult(RESULT_OK);
                finish();
            } else if (data != null) {
                // Set before the item check, so even a result without an item stops later
                // automatic fixes from changing the location.
                isSelectLocation = true;
                AddressSelectItem item = (AddressSelectItem) data.getSerializableExtra("mAddressInfo");
                if (item != null) {
                    setAddressInfo(item.getLat(), item.getLon(), item.getAddress(),
                            item.getCityCode(), item.getName());
                }
            }
        }
    }
}
