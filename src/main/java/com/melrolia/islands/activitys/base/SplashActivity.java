/*
 * Splash screen that shows a privacy dialog on first launch, then after a 2000 ms delay opens the
 * main or login screen depending on AppLoginUtil.hasLogin and finishes itself. Agreeing stores
 * false under KEY_IS_FIRST so later launches skip the dialog; exiting ends the process without
 * storing anything, so the dialog returns next time. The delayed routing runs on mHandler, which
 * onDestroy clears.
 */
package com.melrolia.islands.activitys.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melrolia.islands.R;
import com.melrolia.islands.activitys.MainActivity;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivitySplashBinding;
import com.melrolia.islands.dialog.PrivacyDialog;
import com.melrolia.islands.utils.AppLoginUtil;
import com.melrolia.islands.utils.SpUtils;
import com.melrolia.islands.utils.StatusBarUtil;

/**
 * 闪屏页
 */
public class SplashActivity extends BaseActivity {
    private ActivitySplashBinding binding;
    private TextView mstrVer;
    private PrivacyDialog privacyDialog;
    private Handler mHandler = new Handler();

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        mstrVer = binding.curVer;
    }

    @Override
    protected void initData() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);//状态栏使用深色字体

    }

    @Override
    protected void initView() {
        // Defaults to true when the key was never written, so a fresh install always sees the
        // dialog.
        if(SpUtils.getInstance().getBoolean("KEY_IS_FIRST",true)){
            privacyDialog = new PrivacyDialog();
            privacyDialog.setListener(  new PrivacyDialog.agreePrivacyListener() {
                @Override
                public void agreePrivacy() {
                    SpUtils.getInstance().put("KEY_IS_FIRST",false);
                    privacyDialog.dismiss();
                    startApp();
                }

                @Override
                public void exitApp() {
                    privacyDialog.dismiss();
                    System.exit(0);
                }
            });
            privacyDialog.show(this);
        }else{
            startApp();
        }
    }

    private void startApp(){
        // The route is chosen when the delay ends, not when it is posted.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(AppLoginUtil.hasLogin()){
                    toHome();
                }else {
                    toLogin();
                }
                finish();
            }
        }, 2000);

        String versionName = getVersionName(this);
        // A null or empty version name hides the label instead of showing a bare "v".
        if (versionName != null && !versionName.isEmpty()) {
            mstrVer.setText("v" + versionName);
        } else {
            mstrVer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping pending callbacks stops the delayed runnable from opening another screen after
        // this one is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }

    private static String getVersionName(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }
    private void toLogin(){
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
    }

    private void toHome(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }
}
