/*
 * Lets the user pick a place from nearby points of interest or from a keyword search, and returns
 * it to the caller as an AddressSelectItem. The MapView is created in initBinding and used in
 * initView, so those two must run in that order. A location fix or the end of a map camera move
 * starts a search around a point. Typing in the search field starts a keyword search. Tapping a
 * row selects it and recenters the map. The title bar's right button finishes with the selection
 * under the extra "mAddressInfo". isSearchLL decides which input drives the list, lastSearch drops
 * stale replies, and mAddressInfo holds the pick.
 */
package com.melrolia.islands.activitys.create;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.melrolia.islands.R;
import com.melrolia.islands.adapters.AddressSelectAdapter;
import com.melrolia.islands.base.AddressSelectItem;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.utils.CoreUtils;
import com.melrolia.islands.utils.CustomToast;
import com.melrolia.islands.utils.SPUtil;
import com.melrolia.islands.view.CustomTitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private EditText et_name;
    private MapView mapView;
    private AMap aMap;
    private UiSettings mUiSettings;
    private CustomTitleBar titleBar;
    /**
     * The user's own position, sent to the adapter for distances. It is replaced by each
     * successful location fix, not by camera moves.
     */
    private double latitude;
    private double longitude;
    private AddressSelectAdapter adapter;
    /**
     * The item that is sent back. A tap sets it, a nearby search sets it to its first result, and
     * every keyword change clears it until a row is tapped.
     */
    private AddressSelectItem mAddressInfo;
    private TextView tv_load;
    /**
     * When true, map camera moves empty the list and search around the new center. It is false
     * while the search field has focus, so keyword results are not replaced by a map-driven
     * search.
     */
    private boolean isSearchLL = true;
    public AMapLocationClientOption mLocationOption = null;
    public AMapLocationClient mLocationClient = null;
    private TextView tv_cancel;
    // The latest search; a reply from any other is stale and dropped.
    private PoiSearch lastSearch;
    /**
     * Uses request code 0. On confirm the caller gets RESULT_OK with the Bundle extra
     * "mAddressInfo".
     */
    public static void startActivity(Activity activity) {
        activity.startActivityForResult(new Intent(activity, AddressSelectActivity.class),0);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        setContentView(R.layout.activity_address_select);
        mapView = findViewById(R.id.map);
        // The MapView must get the saved state here, and the later lifecycle overrides forward
        // onResume, onPause, onSaveInstanceState and onDestroy to it.
        mapView.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // The last stored fix, saved as text, seeds distances and is 0 when nothing was saved.
        latitude = Double.parseDouble(SPUtil.get(this, "LOCATION_LAT", "0"));
        longitude = Double.parseDouble(SPUtil.get(this, "LOCATION_LON", "0"));
        // aMap is obtained and configured once, and the shared camera listener is installed.
        if (aMap == null) {
            aMap = mapView.getMap();
            mUiSettings = aMap.getUiSettings();
            mUiSettings.setZoomControlsEnabled(false);//隐藏缩放按钮 +-
            mUiSettings.setCompassEnabled(false);//隐藏指南针
            mUiSettings.setScaleControlsEnabled(false);//隐藏比例图标
            mUiSettings.setLogoPosition(AMapOptions.LOGO_POSITION_BOTTOM_LEFT);//设置logo位置
            mUiSettings.setAllGesturesEnabled(true);// 启用所有手势
            aMap.setOnCameraChangeListener(onCameraChangeListener);
        }
        recyclerView = findViewById(R.id.id_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressSelectAdapter();
        adapter.setLatitude(latitude, longitude);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Highlights and stores the tapped row. Before moving the camera, it swaps in a
                // listener that ignores the move and restores the shared listener once the move
                // finishes. Without the swap, the recentering would run a nearby search that
                // replaces the list and the selection.
                adapter.setIndex(i);
                mAddressInfo = adapter.getItem(i);
                aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                    @Override
                    public void onCameraChange(CameraPosition cameraPosition) {
                    }

                    @Override
                    public void onCameraChangeFinish(CameraPosition cameraPosition) {
                        aMap.setOnCameraChangeListener(onCameraChangeListener);
                    }
                });
                AddressSelectItem addressInfo = adapter.getData().get(i);
                LatLng mPosition = new LatLng(addressInfo.getLat(), addressInfo.getLon());
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(mPosition));
            }
        });
        et_name = findViewById(R.id.et_name);
        tv_load = findViewById(R.id.tv_load);
        tv_cancel = findViewById(R.id.tv_cancel);
        titleBar = findViewById(R.id.titlebar);
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit starts a new keyword search. Replies to earlier keystrokes are
                // dropped by the lastSearch check.
                searchByStr(editable.toString().trim());
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setLocation();
            }
        });
        et_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Focus on the field switches to keyword mode and shows cancel. Losing focus
                // switches back to map-driven searching.
                if (b) {
                    tv_cancel.setVisibility(View.VISIBLE);
                    isSearchLL = false;
                } else {
                    tv_cancel.setVisibility(View.GONE);
                    isSearchLL = true;
                }
            }
        });
        findViewById(R.id.iv_location).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setLocation();
            }
        });

        titleBar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirms only when the list has rows and a row is selected. For example, after a
                // keyword search with results but no tap, mAddressInfo is null and the toast is
                // shown.
                if (!CoreUtils.isEmpty(adapter.getData()) && mAddressInfo != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("mAddressInfo", mAddressInfo);
                    setResult(RESULT_OK, new Intent().putExtras(bundle));
                    finish();
                } else {
                    CustomToast.showToast("请选择位置");
                }
            }
        });
    }

    /**
     * Returns to current-location mode. Clearing the text fires afterTextChanged, so
     * searchByStr("") nulls lastSearch and empties the list, which drops any keyword reply still
     * in flight. Moving focus to the list takes it from the field, which hides cancel through the
     * focus listener. A fresh single fix is then requested, and its listener recenters the map and
     * searches nearby.
     */
    private void setLocation() {
        et_name.setText("");
        hideInput();
        isSearchLL = true;
        tv_cancel.setVisibility(View.GONE);
        recyclerView.setFocusable(true);
        recyclerView.setFocusableInTouchMode(true);
        recyclerView.requestFocus();
        recyclerView.requestFocusFromTouch();
        tv_load.setText("搜索中...");
        adapter.setNewInstance(new ArrayList<>());
        getLocation();
    }

    protected void hideInput() {
        InputMethodManager inputManager = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view may not exist yet, and then there is no window token to hide the keyboard
        // from.
        View v = getWindow().peekDecorView();
        if (null != v) {
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * The shared camera listener. During a move in map mode it shows loading and empties the list.
     * When the move ends it searches around the camera target.
     */
    private AMap.OnCameraChangeListener onCameraChangeListener = new AMap.OnCameraChangeListener() {
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            if (isSearchLL) {
                tv_load.setText("搜索中...");
                adapter.setNewInstance(new ArrayList<>());
            }
        }

        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
            if (isSearchLL) {
                searchByLL(cameraPosition.target.latitude, cameraPosition.target.longitude);
            }
        }
    };

    @Override
    protected void initData() {
        getPermissions();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * The location client exists only if getLocation ran, so it is released only when it was
     * created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    private static final int REQUEST_PERMISSIONS = 1002;
    private List<String> mPermissionList = new ArrayList<>();

    /**
     * 获取权限
     */
    private void getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION,
            };
            mPermissionList.clear();
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }

            if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
                // Requests the whole array, not just mPermissionList, which only decides whether a
                // request is needed.
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
            } else {
                getLocation();
            }
        } else {
            getLocation();
        }
    }

    /**
     * 获取位置
     */
    private void getLocation() {
        // The client is built once with a high-accuracy, single-shot fix that includes the
        // address. Later calls, such as from setLocation, restart the same client for another
        // single fix.
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            mLocationClient.setLocationListener(mLocationListener);
            mLocationOption = new AMapLocationClientOption();
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);
            mLocationOption.setOnceLocationLatest(true);
            mLocationOption.setNeedAddress(true);
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();//启动定位
        } else {
            mLocationClient.startLocation();//启动定位
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_PERMISSIONS:
                // Only the first result is checked, and it matches the one permission requested.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //权限通过，可以进行操作了
                    getLocation();
                } else {
                    showToast("您已拒绝定位权限，无法您所在位置，请手动在设置中打开");
                }
                break;
        }
    }

    //声明定位回调监听器
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation amapLocation) {
            if (amapLocation != null) {
                if (amapLocation.getErrorCode() == 0) {
                    latitude = amapLocation.getLatitude();
                    longitude = amapLocation.getLongitude();
                    adapter.setLatitude(latitude, longitude);
                    LatLng mPosition = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(mPosition));
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(13));
                    searchByLL(amapLocation.getLatitude(), amapLocation.getLongitude());
                }
            }
        }
    };


    /**
     * Clears the selection first, so a keyword list never confirms an older pick. An empty or
     * blank keyword sets lastSearch to null, which makes any pending reply stale, and shows an
     * empty list.
     */
    private void searchByStr(String keyword) {
        mAddressInfo = null;
        if (CoreUtils.isEmpty(keyword)) {
            lastSearch = null;
            tv_load.setText("暂无数据");
            adapter.setNewInstance(new ArrayList<>());
        } else {
            tv_load.setText("搜索中...");
            PoiSearch.Query query = new PoiSearch.Query(keyword, "", "");
            PoiSearch poiSearch = new PoiSearch(this, query);
            lastSearch = poiSearch;
            poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
                @Override
                public void onPoiSearched(PoiResult poiResult, int i) {
                    // The listener captured its own poiSearch. For example, typing "ca" then "caf"
                    // starts two searches. If the "ca" reply arrives last, it no longer equals
                    // lastSearch and is ignored.
                    if (poiResult != null && poiSearch == lastSearch) {
                        List<PoiItem> list = poiResult.getPois();
                        List<AddressSelectItem> mList = new ArrayList<>();
                        if (list != null) {
                            for (int i1 = 0; i1 < list.size(); i1++) {
                                PoiItem item = list.get(i1);
                                AddressSelectItem addressItem = new AddressSelectItem();
                                // Each point of interest is copied into an AddressSelectItem:
                                // snippet as address, title as name, and its distance, coordinates
                                // and city code.
                                addressItem.setAddress(item.getSnippet());
                                addressItem.setDistance(item.getDistance());
                                addressItem.setLat(item.getLatLonPoint().getLatitude());
                                addressItem.setLon(item.getLatLonPoint().getLongitude());
                                addressItem.setName(item.getTitle());
                                addressItem.setCityCode(item.getCityCode());
                                // No row is highlighted, which matches mAddressInfo being null
                                // after a keyword change.
                                adapter.setIndex(-1);
                                mList.add(addressItem);
                            }
                        }
                        if (CoreUtils.isEmpty(mList)) {
                            tv_load.setText("暂无数据");
                        } else {
                            tv_load.setText("");
                        }
                        // The latest search's response replaces the list whole; a null result or a
                        // stale one leaves the list in place.
                        adapter.setNewInstance(mList);
                    }
                }

                @Override
                public void onPoiItemSearched(PoiItem poiItem, int i) {

                }
            });
            poiSearch.searchPOIAsyn();
        }
    }


    /**
     * Searches with an empty keyword, limited to a circle around the given point.
     */
    private void searchByLL(double latitude, double longitude) {
        tv_load.setText("搜索中...");
        PoiSearch.Query query = new PoiSearch.Query("", "", "");
        PoiSearch poiSearch = new PoiSearch(this, query);
        lastSearch = poiSearch;
        // A circle of radius 1000 m centered on the given coordinates.
        poiSearch.setBound(new PoiSearch.SearchBound(new LatLonPoint(latitude, longitude), 1000));
        poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
            @Override
            public void onPoiSearched(PoiResult poiResult, int i) {
                if (poiResult != null && poiSearch == lastSearch) {
                    List<PoiItem> list = poiResult.getPois();
                    List<AddressSelectItem> mList = new ArrayList<>();
                    if (list != null) {
                        for (int i1 = 0; i1 < list.size(); i1++) {
                            PoiItem item = list.get(i1);
                            AddressSelectItem addressItem = new AddressSelectItem();
                            addressItem.setAddress(item.getSnippet());
                            addressItem.setDistance(item.getDistance());
                            addressItem.setLat(item.getLatLonPoint().getLatitude());
                            addressItem.setLon(item.getLatLonPoint().getLongitude());
                            addressItem.setName(item.getTitle());
                            addressItem.setCityCode(item.getCityCode());
                            // The first row is highlighted and taken as the selection. Confirming
                            // right after a map move or a location fix therefore returns the first
                            // result without a tap.
                            adapter.setIndex(0);
                            if (i1 == 0) {
                                mAddressInfo = addressItem;
                            }
                            mList.add(addressItem);
                        }
                    }
                    if (CoreUtils.isEmpty(mList)) {
                        tv_load.setText("暂无数据");
                    } else {
                        tv_load.setText("");
                    }
                    // The latest search's response replaces the list whole; a null result or a
                    // stale one leaves the list in place.
                    adapter.setNewInstance(mList);
                }
            }

            @Override
            public void onPoiItemSearched(PoiItem poiItem, int i) {

            }
        });
        poiSearch.searchPOIAsyn();
    }

}
