/*
 * Shows a fixed logout confirmation layout with dark status bar icons. No click handlers or data
 * loading are attached here. SettingActivity opens it from its logout row.
 */
package com.melrolia.islands.activitys.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.melrolia.islands.R;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityLogoutConfirmBinding;
import com.melrolia.islands.utils.StatusBarUtil;

public class LogOutConfirmActivity extends BaseActivity {
    private ActivityLogoutConfirmBinding binding;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LogOutConfirmActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_logout_confirm);
    }

    @Override
    protected void initView() {
        // Setting the dark theme to true sets the status bar for this screen's light layout.
        StatusBarUtil.setStatusBarDarkTheme(this, true);
    }

    @Override
    protected void initData() {

    }
}
