/*
 * Lets the user pick a city and hands its short name back to the caller as the "cityName" extra
 * with RESULT_OK. initView wires three lists: a grouped city list whose first group holds the
 * located city, a letter index that reads the same group list, and a search panel filtered as the
 * user types. initData asks for coarse location permission, then groups the city list cached in
 * MyApp, or fetches it from the server, caches it and then groups it. transToPinYin fills
 * commonCityList, which both the group and letter adapters read. A single location fix appends the
 * current city to group 0, so that group must stay first.
 */
package com.melrolia.islands.activitys.search;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.melrolia.islands.MyApp;
import com.melrolia.islands.R;
import com.melrolia.islands.adapters.CharAdapter;
import com.melrolia.islands.adapters.CityGroupAdapter;
import com.melrolia.islands.adapters.SearchCityAdapter;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityCityListBinding;
import com.melrolia.islands.models.CityInfoGroupModel;
import com.melrolia.islands.models.CityInfoModel;
import com.melrolia.islands.models.response.AppConfigResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.LogUtil;
import com.melrolia.islands.utils.PinyinTool;
import com.melrolia.islands.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class CityListActivity extends BaseActivity {

    /**
     * Request code passed by startActivityForResult; the caller matches it in onActivityResult to
     * read the "cityName" extra.
     */
    public static final int REQUEST_CODE_CHOOSE_CITY = 2001;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CityListActivity.class);
        context.startActivity(intent);
    }

    /**
     * The context is cast to BaseActivity, so it must be such an activity; any other Context
     * throws ClassCastException here.
     */
    public static void startActivityForResult(Context context) {
        Intent intent = new Intent(context, CityListActivity.class);
        BaseActivity baseActivity = (BaseActivity)context;
        baseActivity.startActivityForResult(intent, REQUEST_CODE_CHOOSE_CITY);
    }

    private ActivityCityListBinding binding;

    /**
     * allCityList is the full list searched by text; showCityList backs searchCityAdapter and is
     * refilled in place so the adapter keeps the same reference; commonCityList is shared by
     * cityGroupAdapter and charAdapter, and index 0 is the location group.
     */
    private ArrayList<CityInfoModel> allCityList = new ArrayList<>();
    private ArrayList<CityInfoModel> showCityList = new ArrayList<>();
    private ArrayList<CityInfoModel> recommendCityList = new ArrayList<>();
    private ArrayList<CityInfoGroupModel> commonCityList = new ArrayList<>();

    private CityGroupAdapter cityGroupAdapter;
    private CharAdapter charAdapter;
    private SearchCityAdapter searchCityAdapter;

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_city_list);
    }

    @Override
    protected void initView() {
        // Added before any letter group so it stays at index 0, where the location listener
        // appends the current city and before which no letter group can be inserted.
        CityInfoGroupModel cityInfoGroupModel = new CityInfoGroupModel();
        cityInfoGroupModel.setCharName("定位城市");
        commonCityList.add(cityInfoGroupModel);

        cityGroupAdapter = new CityGroupAdapter(this, commonCityList);
        cityGroupAdapter.setOnRecyclerViewItemClickListener(new CityGroupAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClildClicked(CityGroupAdapter adapter, int groupPosition, int childPosition) {
                // Group and child positions index commonCityList directly, the same list the
                // adapter renders.
                String cityName = commonCityList.get(groupPosition).getCitys().get(childPosition).getShortName();
                Intent intent = new Intent();
                intent.putExtra("cityName", cityName);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        binding.rcvListCity.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvListCity.setAdapter(cityGroupAdapter);

        binding.rlyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

       // charAdapter gets the same list as the city list, so the clicked letter's position is
       // passed unchanged as the scroll target in rcvListCity.
       charAdapter = new CharAdapter(this, commonCityList);
        charAdapter.setOnRecyclerViewItemClickListener(new CharAdapter.OnRecyclerViewItemClickListener(){
            @Override
            public void onItemClicked(CharAdapter adapter, int position) {
                binding.rcvListCity.smoothScrollToPosition(position);
            }

        });
        binding.rcvListChar.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvListChar.setAdapter(charAdapter);

        binding.etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit: the results are rebuilt from scratch with a plain
                // substring match on the short name. An empty or whitespace-only query hides the
                // panel, and a query with no matches hides it too.
                showCityList.clear();
                String keywords = binding.etSearchContent.getText().toString().trim();
                if(TextUtils.isEmpty(keywords)) {
                    binding.llySearch.setVisibility(View.GONE);
                } else {
                    binding.llySearch.setVisibility(View.VISIBLE);
                    for (CityInfoModel cityInfoModel : allCityList) {
                        if (cityInfoModel.getShortName().contains(keywords)) {
                            showCityList.add(cityInfoModel);
                        }
                    }
                    if (showCityList.size() <= 0) {
                        binding.llySearch.setVisibility(View.GONE);
                    } else {
                        binding.llySearch.setVisibility(View.VISIBLE);
                    }
                }
                // searchCityAdapter is read when the callback fires, and text can only change
                // after initView has assigned it below.
                searchCityAdapter.notifyDataSetChanged();
            }
        });

        searchCityAdapter = new SearchCityAdapter(this, showCityList);
        searchCityAdapter.setOnRecyclerViewItemClickListener(new SearchCityAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClicked(SearchCityAdapter adapter, int position) {
                // The position indexes showCityList, the filtered list this adapter shows, not
                // allCityList.
                String cityName = showCityList.get(position).getShortName();
                Intent intent = new Intent();
                intent.putExtra("cityName", cityName);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        binding.rcvListSearch.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvListSearch.setAdapter(searchCityAdapter);
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        // The location fix arrives asynchronously, before or after the groups are built. Either
        // way it lands in group 0, which exists from initView.
        getPermissions();

        // A non-empty cached list is grouped at once; a null or empty cache triggers a server
        // fetch that groups the list in its success callback.
        allCityList.clear();
        allCityList = MyApp.getInstance().getCityList();
        if(allCityList != null && allCityList.size() > 0) {
            transToPinYin();
        } else {
            getAppConfig();
        }
    }

    private void transToPinYin() {
        // Each city gets its full pinyin and the upper-cased first character of its initials; e.g.
        // if converterToFirstSpell returns "bj", firstPy becomes "B".
        for (CityInfoModel cityInfoModel : allCityList) {
            cityInfoModel.setPinyin(PinyinTool.converterToSpell(cityInfoModel.getShortName()));
            cityInfoModel.setFirstPy(PinyinTool.converterToFirstSpell(cityInfoModel.getShortName()).substring(0, 1).toUpperCase());
        }

        // Sorting by first letter makes the letter groups below get created in alphabetical order;
        // Collections.sort is stable, so cities sharing a letter keep their incoming order.
        Collections.sort(allCityList, new PinyinComparator());

        // Each city is appended to the group whose charName equals its firstPy, or starts a new
        // group at the end. E.g. sorted letters A, A, B give groups "A" with two cities and "B"
        // with one, after the location group.
        for (CityInfoModel cityInfoModel : allCityList) {
            boolean isGroupHave = false;
            for (CityInfoGroupModel cityInfoGroupModel : commonCityList) {
                if (cityInfoModel.getFirstPy().equals(cityInfoGroupModel.getCharName())) {
                    cityInfoGroupModel.getCitys().add(cityInfoModel);
                    isGroupHave = true;
                }
            }
            if(!isGroupHave) {
                CityInfoGroupModel cityInfoGroupModel = new CityInfoGroupModel();
                cityInfoGroupModel.setCharName(cityInfoModel.getFirstPy());
                cityInfoGroupModel.getCitys().add(cityInfoModel);
                commonCityList.add(cityInfoGroupModel);
            }
        }

        // Both adapters are notified because both read commonCityList.
        cityGroupAdapter.notifyDataSetChanged();
        charAdapter.notifyDataSetChanged();
    }


    private void getAppConfig() {
        final HashMap<String, String> params = new HashMap<String, String>();
        // A GET with no parameters. The response arrives through LoadCallBack, which is bound to
        // this activity.
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/config", params, new LoadCallBack<AppConfigResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, AppConfigResp appConfigResp) {
                // Only code 0 is handled as success. The city and group-type lists are cached in
                // MyApp so later openings skip the request, then copied into allCityList and
                // grouped. Any other code shows the server message, or a generic failure text when
                // the message is empty.
                if (appConfigResp.getCode() == 0) {
                    MyApp.getInstance().setCityList(appConfigResp.getData().getCityList());
                    MyApp.getInstance().setGroupTypeList(appConfigResp.getData().getGroupTypeList());
                    allCityList.clear();
                    allCityList.addAll(appConfigResp.getData().getCityList());
                    transToPinYin();
                } else if (TextUtils.isEmpty(appConfigResp.getMessage())) {
                    showToast("请求失败");
                } else {
                    showToast(appConfigResp.getMessage());
                }
            }

            @Override
            protected void onEror(Call call, int errorNo, Exception e) {
                showToast("验证码发送失败,请稍后尝试");
            }
        });
    }



    /**
     高德地图定位：getPermissions()申请定位权限，获得权限后调用getLocation()开始定位
     **/
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    // 定位监听：定位成功后把当前城市加入"定位城市"分组
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // A null fix is ignored. A non-zero error code is only logged. On success the
            // coordinates and city name are stored.
            if (aMapLocation != null) {

                if (aMapLocation.getErrorCode() == 0) {
                    //可在其中解析amapLocation获取相应内容。
                    mLat = aMapLocation.getLatitude();// 纬度
                    mLng = aMapLocation.getLongitude();// 经度
                    aMapLocation.getAddress(); //地址，如果option中设置isNeedAddress为false，则没有此结果
                    aMapLocation.getProvince();// 省份信息
                    mCity = aMapLocation.getCity();// 城市信息
                    aMapLocation.getCityCode();// 城市编码

                    LatLng latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                    CityInfoModel cityInfoModel = new CityInfoModel();
                    cityInfoModel.setShortName(mCity);
                    // Every successful callback appends another entry, so restarting location adds
                    // the city again to group 0.
                    commonCityList.get(0).getCitys().add(cityInfoModel);
                    cityGroupAdapter.notifyDataSetChanged();
                } else {
                    //定位失败
                    LogUtil.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };
    /**
     * The client is created once with the application context and this listener, and is set to one
     * high-accuracy fix with the latest result and an address. Later calls reuse it and just
     * restart location.
     */
    private void getLocation() {
        if (null == mLocationClient) {
            mLocationClient = new AMapLocationClient(this.getApplicationContext());

            //设置定位监听
            mLocationClient.setLocationListener(mLocationListener);
            //设置定位参数
            mLocationOption = new AMapLocationClientOption();
            // 设置定位模式为高精度模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

            mLocationOption.setOnceLocation(true);// 设置定位一次
            mLocationOption.setOnceLocationLatest(true);//同时使用设置单次精确定位
            mLocationOption.setNeedAddress(true);// 设置返回地址信息
            mLocationClient.setLocationOption(mLocationOption);
            // 启动定位
            mLocationClient.startLocation();

        } else {
            mLocationClient.startLocation();
        }
    }
    // ================== 以下是获取定位权限的源码 ========================
    private String mCity;
    private double mLat = 0.0;
    private double mLng = 0.0;
    List<String> mPermissionList = new ArrayList<>();
    private static final int REQUEST_PERMISSIONS = 1002;
    /**
     * On API 23 and above, coarse location is checked at runtime. When it is missing, location
     * starts only from onRequestPermissionsResult. Below API 23 location starts directly.
     */
    private void getPermissions(){
        // Android版本是否大于等于M
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 粗略定位权限
            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };

            mPermissionList.clear();//清空许可列表
            //没有权限就添加到许可列表
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }
            }

            //申请权限
            if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
                // The whole permissions array is requested, not just the missing entries; with its
                // single entry these are the same.
                ActivityCompat.requestPermissions(this, permissions, REQUEST_PERMISSIONS);
            } else {
                getLocation();
            }
        } else {
            getLocation();
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_PERMISSIONS) {
            // Only the first result is checked, since one permission was requested. An empty
            // result array, as when the request is interrupted, is treated as a refusal.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getLocation();
            } else {
                showToast("您已拒绝定位权限，无法您所在位置，请手动在设置中打开");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The client is null if location never started, for example when permission was refused;
        // otherwise it is destroyed along with the activity.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }


    /**
     * Orders cities by firstPy, with "@" sorted to the front and "#" to the end, and plain string
     * order between other letters. E.g. "B" vs "#" gives -1, "@" vs "A" gives -1, and "C" vs "A"
     * gives a positive value.
     */
    public class PinyinComparator implements Comparator<CityInfoModel> {
        @Override
        public int compare(CityInfoModel o1, CityInfoModel o2) {
            if (o1.getFirstPy().equals("@") || o2.getFirstPy().equals("#")) {
                return -1;
            } else if (o1.getFirstPy().equals("#") || o2.getFirstPy().equals("@")) {
                return 1;
            } else {
                return o1.getFirstPy().compareTo(o2.getFirstPy());
            }
        }
    }
}
