/*
 * Home screen that shows three pages (groups, find, mine) in a ViewPager kept in step with a
 * RadioGroup tab bar, and keeps the Tencent IM session matched to the app user. initBinding must
 * run before initView, because every view access goes through binding. initView builds the pages
 * and starts a one-shot AMap location request, while initData checks for updates and listens for
 * friend applications. Each resume refreshes the friend-application dot and checks that the IM
 * login is "tim-dev-" plus the app user id. If it is not, the old session is logged out and a
 * fresh UserSig is fetched and used to log in. After login the user's avatar and nickname are
 * copied into the IM profile.
 */
package com.melrolia.islands.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.melrolia.islands.MyApp;
import com.melrolia.islands.R;
import com.melrolia.islands.base.AppManager;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityMainBinding;
import com.melrolia.islands.fragments.GroupFragment;
import com.melrolia.islands.fragments.MineFragment;
import com.melrolia.islands.fragments.NewFindFragment;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.models.response.ApplyRecordListResp;
import com.melrolia.islands.models.response.GetUserSigResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.LogUtil;
import com.melrolia.islands.utils.StatusBarUtil;
import com.melrolia.islands.utils.UpdateManager;
import com.melrolia.islands.view.MainRadioButton;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMFriendApplication;
import com.tencent.imsdk.v2.V2TIMFriendshipListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 首页
 */

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Set in initBinding; tabs, pager and badges are all reached through it.
     */
    private ActivityMainBinding binding;

    /**
     * Held so permission results can be forwarded to this page.
     */
    private NewFindFragment findFragment;

    /**
     * List order is the page order and must match the tab order: index 0 groups, 1 find, 2 mine.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    private FragmentPagerAdapter mAdapter;

    /**
     * Time of the last back press that only showed the exit prompt; it starts at zero, so the
     * first press always prompts.
     */
    private long mExitTime;

    /**
     * Held so its conversation list can be refreshed once the IM login is confirmed.
     */
    private GroupFragment mGroupFragment;


    /**
     * Plain launch with no extras or flags.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        // Inflates activity_main, sets it as the content view and keeps the generated binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        mGroupFragment = GroupFragment.newInstance();
        mFragments.add(mGroupFragment);
        findFragment = NewFindFragment.newInstance();
        mFragments.add(findFragment);
        mFragments.add(MineFragment.newInstance());
        // The adapter shares mFragments, so pages come straight from the list built above.
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragments);
        binding.fragmentVp.setAdapter(mAdapter);
        // A limit of 5 is above the three pages, so every page stays alive while swiping.
        binding.fragmentVp.setOffscreenPageLimit(5);

        // Two listeners keep tabs and pager in step: a swipe checks the matching radio button, and
        // checking a button moves the pager.
        binding.fragmentVp.addOnPageChangeListener(mPageChangeListener);
        binding.tabGroup.setOnCheckedChangeListener(mOnCheckedChangeListener);

        // The unread badge starts hidden; setUnReadCount changes it later.
        binding.oneTab.setNumberDot(false,"0");


        // The client gets its listener and its options before startLocation; the options ask for
        // one high-accuracy fix that includes address data.
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位回调监听
        mlocationClient.setLocationListener(mLocationListener);
        //设置高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置为单次定位
        mLocationOption.setOnceLocation(true);
        mLocationOption.setOnceLocationLatest(true);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //给定位客户端对象设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    protected void initData() {
        // An update result that comes back through onActivityResult is passed on to UpdateManager
        // there.
        UpdateManager.getInstance().checkAppUpdate(this, false, true, null);
        // Each new friend application calls getApply again, so the threeTab dot reflects pending
        // requests.
        V2TIMManager.getFriendshipManager().setFriendListener(new V2TIMFriendshipListener(){
            @Override
            public void onFriendApplicationListAdded(List<V2TIMFriendApplication> applicationList) {
                super.onFriendApplicationListAdded(applicationList);
                getApply();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The friendship listener is cleared and the location client destroyed, so neither calls
        // back into this finished activity.
        V2TIMManager.getFriendshipManager().setFriendListener(null);
        mlocationClient.onDestroy();
    }

    /**
     * Requests friend-application records with no parameters. On code 0 the threeTab dot is
     * cleared first, then shown if any user has friendAddStatus 0. For example, statuses [1, 0, 2]
     * show it and [1, 2] leave it hidden. A non-zero code or a request error leaves the dot as it
     * was.
     */
    private void getApply() {
        HashMap<String, String> map = new HashMap<>();
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.1:8080/friend/record_list", map, new LoadCallBack<ApplyRecordListResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, ApplyRecordListResp result) {
                if (result.getCode() == 0){
                    binding.threeTab.setShowSmallDot(false);
                    if (result.getData() != null && result.getData().getUserList() != null){
                        List<UserModel> userList = result.getData().getUserList();
                        for (int i = 0; i < userList.size(); i++) {
                            if (userList.get(i).getFriendAddStatus() == 0){
                                binding.threeTab.setShowSmallDot(true);
                                return;
                            }
                        }
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {

            }
        });
    }

    private final int mRequestCode = 100;

    List<String> mPermissionList = new ArrayList<>();

    /**
     * Permission results are passed to the find page, which is where they are handled.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (findFragment != null){
            findFragment.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UpdateManager.getInstance().onActivityResult(requestCode, resultCode);
    }

    /**
     * Runs on every return to this screen. With no IM user logged in, it fetches a UserSig and
     * logs in. If the IM user differs from "tim-dev-" plus the app user id (for example tim-dev-7
     * while the id is 8), it logs out first. When they match, it only syncs the profile and
     * refreshes conversations.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getApply();
        // The login status is only logged; the choice below depends on the login user alone.
        int state = V2TIMManager.getInstance().getLoginStatus();
        String userId = V2TIMManager.getInstance().getLoginUser();
        LogUtil.e("userId ----- "+userId+ "   state ---- "+state);
        if (TextUtils.isEmpty(userId)){
            getUserSig();
        }else {
            if (!userId.equals("tim-dev-"+MyApp.mUserLogin.getUserId())){
                // getUserSig runs whether logout succeeds or fails, so a failed logout still leads
                // to a new login attempt.
                V2TIMManager.getInstance().logout(new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        getUserSig();
                    }

                    @Override
                    public void onError(int code, String desc) {
                        getUserSig();
                    }
                });
            }else {
                LogUtil.e("当前登录用户userId = " + userId);
                updateIMUserConfig(userId);
                if (mGroupFragment != null){
                    mGroupFragment.refrashConversationList();
                }
            }
        }
    }

    /**
     * A back press shows a prompt and records the time when more than 2000 ms have passed since
     * the last prompt; otherwise every tracked activity is finished and the process ends. For
     * example, presses at t=0 and t=1500 exit, while presses at t=0 and t=2500 each prompt.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (System.currentTimeMillis() - mExitTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().finishAllActivity();
                System.exit(0);
            }
            // Returning true consumes the back key, so the default finish never runs.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * ViewPager 状态监听
     */
    private ViewPager.OnPageChangeListener mPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        // Assumes the tabGroup child at each page index is a RadioButton in mFragments order.
        // Checking it fires mOnCheckedChangeListener, which selects the page that is already
        // current.
        @Override
        public void onPageSelected(int position) {
            ((RadioButton) binding.tabGroup.getChildAt(position)).setChecked(true);
            LogUtil.e("userId ----- " + V2TIMManager.getInstance().getLoginUser());
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }


    /**
     * viewpager适配器
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {
        /**
         * The same list object as the activity's mFragments.
         */
        private List<Fragment> mList;

        public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> mList) {
            super(fm);
            this.mList = mList;
        }

        @Override
        public Fragment getItem(int position) {
            // A null list gives a null item and a count of zero.
            return mList == null ? null : mList.get(position);
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }
    }

    //声明AMapLocationClient类对象
    public AMapLocationClient mlocationClient;
    //声明定位参数
    public AMapLocationClientOption mLocationOption = null;
    /**
     * 定位监听
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        // A null location is ignored. Error code 0 means a valid fix, and its latitude and
        // longitude are logged. Any other code logs the code together with its error info.
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (null != aMapLocation) {
                if (aMapLocation.getErrorCode() == 0){
                    double lat = aMapLocation.getLatitude();
                    double lng = aMapLocation.getLongitude();
                    String address = aMapLocation.getAddress();
                    String province = aMapLocation.getProvince();
                    String city = aMapLocation.getCity();
                    String cityCode = aMapLocation.getCityCode();
                    LogUtil.e("lat："+lat +"  lng："+lng);
                }else {
                    LogUtil.e("AmapError","location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }

        }
    };


    /**
     * Maps the checked button id back to its child index and moves the pager there. The loop stops
     * at the first match, and an id with no match (such as -1 when the group is cleared) changes
     * nothing.
     */
    private RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            for (int position = 0; position < group.getChildCount(); position++) {
                if (group.getChildAt(position).getId() == checkedId) {
                    binding.fragmentVp.setCurrentItem(position);
                    return;
                }
            }
        }
    };


    /**
     * Fetches an IM user id and UserSig from the server, then logs in to IM with them. On code 0
     * and a successful login it syncs the profile and refreshes conversations. A non-zero code
     * shows the server message, or a fixed fallback when that message is empty. A request error
     * shows a fixed toast.
     */
    private void getUserSig(){
        HashMap<String, String> map = new HashMap<>();
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.1:8080/im_token", map, new LoadCallBack<GetUserSigResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, GetUserSigResp result) {
                if (result.getCode() == 0 ){
                    V2TIMManager.getInstance().login(result.getData().getImUserId(), result.getData().getUserSig(), new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                            LogUtil.e("登陆成功 userId = "+ result.getData().getImUserId());
                            // The id is read back from the SDK after login, not taken from the
                            // response.
                            String userId = V2TIMManager.getInstance().getLoginUser();
                            updateIMUserConfig(userId);
                            if (mGroupFragment != null){
                                mGroupFragment.refrashConversationList();
                            }
                        }

                        @Override
                        public void onError(int code, String desc) {
                            LogUtil.e("登陆失败 desc = "+ desc);
                        }
                    });
                }else {
                    if (TextUtils.isEmpty(result.getMessage())){
                        showToast("获取Sig失败");
                    }else {
                        showToast(result.getMessage());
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
     * Fetches the IM profile for userId and overwrites its avatar and nickname with
     * MyApp.mUserLogin's values. It then saves the result as the user's own profile. Element 0 is
     * taken because exactly one id was requested. Errors at either step are dropped without
     * action.
     */
    private void updateIMUserConfig(String userId){
        List<String> userList = new ArrayList<>();
        userList.add(userId);
        V2TIMManager.getInstance().getUsersInfo(userList, new V2TIMSendCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess(List<V2TIMUserFullInfo> v2TIMUserFullInfos) {
                V2TIMUserFullInfo info = v2TIMUserFullInfos.get(0);
                info.setFaceUrl(MyApp.mUserLogin.getAvatar());
                info.setNickname(MyApp.mUserLogin.getNickName());
                V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        LogUtil.e("用户IM信息设置成功（头像昵称）");
                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
            }

            @Override
            public void onError(int code, String desc) {

            }
        });
    }



    /**
     * A positive count shows as a number on oneTab's badge (3 shows "3"); zero or a negative count
     * hides the badge.
     */
    public void setUnReadCount(int unReadCount){
        if (unReadCount > 0){
            binding.oneTab.setNumberDot(true,unReadCount+"");
        }else {
            binding.oneTab.setNumberDot(false,"0");
        }
    }

}
