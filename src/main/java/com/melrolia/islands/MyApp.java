/*
 * Application subclass that sets up process-wide state at startup. It stores itself and the
 * application context in static fields and restores the logged-in user from AppLoginUtil when one
 * exists. It registers an IM event listener that only logs connection, expiry and message events,
 * then configures and initializes TUIKit. Other classes read this state through the static
 * accessors and the static access_token and mUserLogin fields. The group type and city lists live
 * on the instance behind plain getters and setters. All of this relies on onCreate having run,
 * which the platform does before any activity starts.
 */
package com.melrolia.islands;

import android.content.Context;

import androidx.multidex.MultiDexApplication;

import com.melrolia.islands.models.CityInfoModel;
import com.melrolia.islands.models.GroupTypeModel;
import com.melrolia.islands.models.UserLoginModel;
import com.melrolia.islands.utils.AppLoginUtil;
import com.melrolia.islands.utils.CustomToast;
import com.melrolia.islands.utils.LogUtil;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.ArrayList;

public class MyApp extends MultiDexApplication {
    /**
     * Assigned in onCreate; volatile so the double-checked read in getInstance sees a fully
     * published reference from any thread.
     */
    private static volatile MyApp instance;

    public static String access_token;

    public ArrayList<GroupTypeModel> groupTypeList = new ArrayList<>();

    public ArrayList<CityInfoModel> cityList = new ArrayList<>();

    /**
     * Null when AppLoginUtil reported no login at startup, otherwise the model it built.
     */
    public static UserLoginModel mUserLogin;


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        CustomToast.init(this);
        context = getApplicationContext();
        // Startup restores the saved login, so a user who logged in before skips straight to a
        // populated mUserLogin.
        if (AppLoginUtil.hasLogin()){
            mUserLogin = AppLoginUtil.createLoginModel();
        }else {
            mUserLogin = null;
        }

        TUIKit.addIMEventListener(new IMEventListener() {
            @Override
            public void onForceOffline() {
                super.onForceOffline();
                LogUtil.e("IM 被踢下线");
            }

            @Override
            public void onUserSigExpired() {
                super.onUserSigExpired();
                LogUtil.e("IM UserSig票据过期");
            }

            @Override
            public void onConnected() {
                super.onConnected();
                LogUtil.e("IM 连接建立");
            }

            @Override
            public void onDisconnected(int code, String desc) {
                super.onDisconnected(code, desc);
                LogUtil.e("IM 连接断开");
            }

            @Override
            public void onNewMessage(V2TIMMessage msg) {
                super.onNewMessage(msg);
                LogUtil.e("IM 收到新消息");
            }
        });

        // The SDK, face and general configs are all set on the shared configs object before
        // TUIKit.init, so the kit starts with them.
        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setSdkConfig(new V2TIMSDKConfig());
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        // IM SDKAppID placeholder
        TUIKit.init(this, 0, configs);
    }

    /**
     * Set from getApplicationContext in onCreate and null before that runs.
     */
    private static Context context;

    /**
     * Get a global context
     */
    public static Context getAppContext() {
        return context;
    }


    /**
     * Normally returns the instance onCreate stored; the locked creation branch runs only when
     * onCreate has not yet set it.
     */
    public static MyApp getInstance() {
        if (instance == null) {
            synchronized (MyApp.class) {
                if (instance == null) {
                    instance = new MyApp();
                }
            }
        }
        return instance;
    }


    public ArrayList<GroupTypeModel> getGroupTypeList() {
        return groupTypeList;
    }

    public void setGroupTypeList(ArrayList<GroupTypeModel> groupTypeList) {
        this.groupTypeList = groupTypeList;
    }

    public ArrayList<CityInfoModel> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<CityInfoModel> cityList) {
        this.cityList = cityList;
    }

}
