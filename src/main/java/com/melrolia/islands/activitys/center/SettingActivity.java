/*
 * Serves as the settings hub: rows that open other screens or external web pages, an app version
 * label and an exit button. Every onResume fetches the user's settings and turns the messageOption
 * and addOption codes into summary text. It uses the constants of PrivateLettersActivity and
 * AddWayActivity, so the summaries update after the user changes them on those screens. Update
 * checks go to UpdateManager. It drives this activity's loading dialog through a listener, and
 * onActivityResult calls are forwarded to it from here.
 */
package com.melrolia.islands.activitys.center;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.melrolia.islands.MyApp;
import com.melrolia.islands.R;
import com.melrolia.islands.activitys.base.LoginActivity;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivitySettingBinding;
import com.melrolia.islands.models.response.UserSettingBean;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.SPUtil;
import com.melrolia.islands.utils.StatusBarUtil;
import com.melrolia.islands.utils.UpdateManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

/**
 * A single onClick serves every row and the exit button, and it chooses the action by view id.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private ActivitySettingBinding binding;
    private TextView tv_privateletter;
    private TextView tv_addway;
    private TextView tv_ver;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_setting);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.llyAddWay.setOnClickListener(this);
        binding.llyMessage.setOnClickListener(this);
        binding.llyPrivateLetters.setOnClickListener(this);
        binding.llyLogout.setOnClickListener(this);
        binding.btnExit.setOnClickListener(this);
        binding.llyPrivateSetting.setOnClickListener(this);
        binding.llyUpdatelog.setOnClickListener(this);
        binding.llyAbout.setOnClickListener(this);
        binding.llyPrivacyagreement.setOnClickListener(this);
        binding.llyUseragreement.setOnClickListener(this);

        // These summary and version views are kept as fields so the settings callback and initView
        // can write to them.
        tv_privateletter = findViewById(R.id.tv_privateletter);
        tv_addway = findViewById(R.id.tv_addway);
        tv_ver = findViewById(R.id.tv_ver);
        String version = getVersionName(this);
        // The label is the version name with a v in front. A null or empty name, which happens
        // when the package lookup fails, hides the label with GONE so no bare v appears.
        if (version != null && !version.isEmpty()) {
            tv_ver.setText("v" + version);
        } else {
            tv_ver.setVisibility(View.GONE);
        }
    }

    /**
     * Reads versionName from this app's own package. Flags 0 asks for no extra package data.
     * NameNotFoundException is logged, and the method returns null.
     */
    private static String getVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lly_add_way:
                AddWayActivity.startActivity(this);
                break;
            case R.id.lly_message:
                MessageRemindActivity.startActivity(this);
                break;
            case R.id.lly_private_letters:
                PrivateLettersActivity.startActivity(this);
                break;
            case R.id.lly_logout:
                LogOutConfirmActivity.startActivity(this);
                break;
            case R.id.lly_private_setting:
                UserEditActivity.startActivity(this);
                break;
            case R.id.lly_updatelog:
                // The listener shows or dismisses this screen's loading dialog whenever
                // UpdateManager reports a change.
                UpdateManager.getInstance().checkAppUpdate(this, true, false, new UpdateManager.ShowLoadListener() {
                    @Override
                    public void onShow(boolean isShow) {
                        if (isShow) {
                            showDialog();
                        } else {
                            dismissDialog();
                        }
                    }
                });
                break;
            case R.id.lly_about:
                // The three web rows each open their page in an external app through an
                // ACTION_VIEW intent.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-home.example"));
                startActivity(intent);
                break;
            // All case labels share one scope, so each intent needs its own name (intent, intent1,
            // intent2), and the braces here limit intent1 to this case.
            case R.id.lly_privacyagreement: {
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app-home.example/privacy/index.html"));
                startActivity(intent1);
            }
            break;
            case R.id.lly_useragreement:
                Intent intent2 = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app-home.example/useragreement/index.html"));
                startActivity(intent2);
                break;
            case R.id.btn_exit:
                // Stored preferences are cleared before LoginActivity starts. The IM logout then
                // runs asynchronously, and both of its callbacks are empty, so its outcome is
                // ignored.
                SPUtil.clear(this);
                LoginActivity.startActivity(SettingActivity.this);
                V2TIMManager.getInstance().logout(new V2TIMCallback() {
                    @Override
                    public void onError(int code, String desc) {
                    }

                    @Override
                    public void onSuccess() {
                    }
                });
                break;
            default:
                break;
        }
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume updates both summary rows after the user returns from the
        // private-letter or add-way screen.
        getUserSetting();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requestCode and resultCode are passed on to UpdateManager. The result Intent is
        // not.
        UpdateManager.getInstance().onActivityResult(requestCode, resultCode);
    }

    private void getUserSetting() {
        HashMap<String, String> map = new HashMap<>();
        String userId = null;
        if (MyApp.mUserLogin != null) {
            userId = MyApp.mUserLogin.getUserId();
        }
        // Unlike the fetch in PrivateLettersActivity, this one shows no dialog and handles errors
        // silently, so the summaries keep their previous text when the request fails.
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/userSetting/getUserSetting/" + userId, map, new LoadCallBack<UserSettingBean>(this) {
            @Override
            protected void onSuccess(Call call, Response response, UserSettingBean resp) {
                if (resp != null && resp.getCode() == 0 && resp.getData() != null) {
                    setMessageOption(resp.getData().getMessageOption());
                    setAddOption(resp.getData().getAddOption());
                }
            }

            @Override
            protected void onEror(Call call, int errCode, Exception e) {

            }

        });
    }

    /**
     * Maps the PrivateLettersActivity codes 1, 2 and 0 to their fixed labels. Any other code
     * leaves the current text unchanged.
     */
    private void setMessageOption(int messageOption) {
        if (messageOption == PrivateLettersActivity.state_all) {
            tv_privateletter.setText("允许任何人私信我");
        } else if (messageOption == PrivateLettersActivity.state_only) {
            tv_privateletter.setText("仅群成员可私信我");
        } else if (messageOption == PrivateLettersActivity.state_none) {
            tv_privateletter.setText("不允许任何人私信我");
        }
    }

    /**
     * Maps the four AddWayActivity codes to fixed labels in the same way. An unmatched code leaves
     * tv_addway as it was.
     */
    private void setAddOption(int addOption) {
        if (addOption == AddWayActivity.state_all) {
            tv_addway.setText("允许任何人加我");
        } else if (addOption == AddWayActivity.state_search) {
            tv_addway.setText("通过账号搜索添加我");
        } else if (addOption == AddWayActivity.state_group) {
            tv_addway.setText("群成员可添加我");
        } else if (addOption == AddWayActivity.state_none) {
            tv_addway.setText("不允许任何人加我为好友");
        }
    }
}
