/*
 * Login screen that signs a user in either with phone number and password or through the QQ SDK,
 * then stores the returned profile and opens the main screen. Reaching this screen wipes stored
 * preferences and MyApp.mUserLogin, and both login paths end in loginSuccess, which writes fresh
 * values, starts MainActivity and finishes. The QQ path is a callback chain: the SDK result
 * reaches uiListener through onActivityResult, getUserInfo fetches the QQ profile, and authqq
 * posts it to the backend, which either completes the login or asks for a phone number on the
 * verification-code screen.
 */
package com.melrolia.islands.activitys.base;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.melrolia.islands.MyApp;
import com.melrolia.islands.R;
import com.melrolia.islands.activitys.MainActivity;
import com.melrolia.islands.activitys.h5.AgentWebActivity;
import com.melrolia.islands.base.AppManager;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.constant.Constants;
import com.melrolia.islands.databinding.ActivityLoginBinding;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.models.response.LoginPwdResp;
import com.melrolia.islands.models.response.TencentAuthBean;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.AppLoginUtil;
import com.melrolia.islands.utils.CustomToast;
import com.melrolia.islands.utils.SPUtil;
import com.melrolia.islands.utils.StatusBarUtil;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    private ActivityLoginBinding binding;
    /**
     * Whether the password is currently shown in plain text; starts false to match the masked
     * input, and each eye tap flips it.
     */
    private boolean seePwd = false;
    /**
     * Time of the last back press that showed the exit hint; it is 0 until the first press, so the
     * first press always shows the hint.
     */
    private long mExitTime;
    private CheckBox cbAgree;
    private Dialog noticeDialog;

    /**
     * Filled by getPermissions with permissions not yet granted; cleared at each call so results
     * never accumulate.
     */
    List<String> mPermissionList = new ArrayList<>();
    /**
     * Request code matched in onRequestPermissionsResult; only answers to requests sent with this
     * code can close the screen.
     */
    private final int mRequestCode = 100;//权限请求码
    /**
     * Created on each QQ tap; uiListener and getUserInfo use this same instance, so they depend on
     * that tap having happened first.
     */
    private Tencent mTencent;

    /**
     * 腾讯授权
     */
    private IUiListener uiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            // Any missing key among openid, access_token and expires_in throws inside the try, is
            // only printed, and the QQ flow stops there with no message.
            JSONObject jsonResponse = (JSONObject) o;
            String openID = null;
            String accessToken = null;
            String expires = null;

            try {
                openID = jsonResponse.getString("openid");
                accessToken = jsonResponse.getString("access_token");
                expires = jsonResponse.getString("expires_in");
                // The openid and token must be stored on mTencent before getUserInfo runs, because
                // getUserInfo builds its request from mTencent.getQQToken().
                mTencent.setOpenId(openID);
                mTencent.setAccessToken(accessToken, expires);
                getUserInfo(openID);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWarning(int i) {

        }
    };

    /**
     * Launches the screen with no extras from any caller context.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(LoginActivity.this, R.layout.activity_login);
    }

    @Override
    protected void initView() {
        cbAgree = findViewById(R.id.cb_agree);
        StatusBarUtil.setStatusBarDarkTheme(this, true);//状态栏使用深色字体
        binding.tvVcodeLogin.setOnClickListener(this);
        binding.tvForgetPwd.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        // Starts unclickable; only the text watchers below enable it.
        binding.btnLogin.setClickable(false);
        findViewById(R.id.iv_wx).setOnClickListener(this);

        // Both watchers run the same check, so editing either field re-evaluates the button: a
        // trimmed phone of 10 characters keeps it disabled whatever the password, while 11
        // characters plus any non-blank password enables it. Trim removes only outer spaces, so
        // inner spaces count toward the 11.
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim())|| binding.etPhone.getText().toString().trim().length() != 11) {//手机号为空或不足11位
                    binding.btnLogin.setBackgroundResource(R.drawable.btn_not_click);
                    binding.btnLogin.setClickable(false);
                } else {
                    if (TextUtils.isEmpty(binding.etPwd.getText().toString().trim())) {//密码为空
                        binding.btnLogin.setBackgroundResource(R.drawable.btn_not_click);
                        binding.btnLogin.setClickable(false);
                    } else {
                        binding.btnLogin.setBackgroundResource(R.drawable.btn_can_click);
                        binding.btnLogin.setClickable(true);
                    }
                }
            }
        });

        // Same rule as the phone watcher, needed because the password is often typed after the
        // phone.
        binding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim()) || binding.etPhone.getText().toString().trim().length() != 11) {//手机号为空或不足11位
                    binding.btnLogin.setBackgroundResource(R.drawable.btn_not_click);
                    binding.btnLogin.setClickable(false);
                } else {
                    if (TextUtils.isEmpty(binding.etPwd.getText().toString().trim())) {//密码为空
                        binding.btnLogin.setBackgroundResource(R.drawable.btn_not_click);
                        binding.btnLogin.setClickable(false);
                    } else {
                        binding.btnLogin.setBackgroundResource(R.drawable.btn_can_click);
                        binding.btnLogin.setClickable(true);
                    }
                }
            }
        });

        //可见密码
        binding.ivSeePwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap moves false to true, so the password becomes readable and the
                // open-eye icon shows.
                seePwd = !seePwd;
                if (seePwd) {
                    setPasswordVisibility(binding.etPwd, true);
                    binding.ivSeePwd.setImageResource(R.mipmap.eye_open);
                } else {
                    setPasswordVisibility(binding.etPwd, false);
                    binding.ivSeePwd.setImageResource(R.mipmap.eye_close);
                }
            }
        });

        //用户协议
        findViewById(R.id.tv_login_agreement).setOnClickListener(this);

        //初始化申请权限
        permissionGrant();
    }

    @Override
    protected void initData() {
        // Clears every stored preference and the in-memory login whenever this screen is set up,
        // so an earlier session cannot survive reaching login; loginSuccess writes the new values.
        SPUtil.clear(MyApp.getInstance());
        MyApp.mUserLogin = null;
        Log.e("lsh","清除本地数据");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_vcode_login://点击验证码登录
                VerifyLoginActivity.startActivity(this, null, null, null);
                break;
            case R.id.tv_forget_pwd://点击忘记密码
                ForgetPwdActivity.startActivity(this);
                break;
            case R.id.btn_login://点击登录
                // The empty checks repeat here because the agreement checkbox is only checked in
                // this handler, never by the watchers.
                if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim())) {
                    showToast("请输入手机号");
                    return;
                } else if (TextUtils.isEmpty(binding.etPwd.getText().toString().trim())) {
                    showToast("请输入密码");
                    return;
                } else if (!cbAgree.isChecked()) {
                    CustomToast.showToast("请阅读并勾选页面协议");
                    return;
                }
                //密码登录
                loginPwd();
                break;
            // This id starts the QQ login; the agreement must be accepted first, as for password
            // login.
            case R.id.iv_wx://qq登录
                if (!cbAgree.isChecked()) {
                    CustomToast.showToast("请阅读并勾选页面协议");
                    return;
                }
                // A new SDK instance replaces the previous one on every tap; the "all" scope
                // request reports to uiListener.
                mTencent = Tencent.createInstance(Constants.TENCENT_APPID, LoginActivity.this);
                if (mTencent != null) {
                    mTencent.login(LoginActivity.this, "all", uiListener);
                }
                break;
            case R.id.tv_login_agreement://用户协议
                AgentWebActivity.startAgentWebActivity(
                        this,
                        "群岛用户使用协议",
                        "http://agreement.example/useragreement"
                );
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the returned intent to the SDK together with uiListener so a QQ login result can
        // reach onComplete; requestCode is not checked here.
        Tencent.handleResultData(data, uiListener);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 获取qq用户信息
     *
     * @param openId
     */
    private void getUserInfo(final String openId) {
        QQToken qqToken = mTencent.getQQToken();
        UserInfo userInfo = new UserInfo(LoginActivity.this, qqToken);
        userInfo.getUserInfo(new IUiListener() {
            @Override
            public void onComplete(Object object) {
                JSONObject jsonObject = (JSONObject) object;
                String nickname;//用户昵称
                String avatar;//用户头像
                try {
                    // A missing nickname or figureurl_qq_2 throws, is only printed, and the
                    // backend call is skipped.
                    nickname = jsonObject.getString("nickname");
                    avatar = jsonObject.getString("figureurl_qq_2");
                    authqq(openId,nickname,avatar);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(UiError uiError) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onWarning(int i) {

            }
        });
    }

    /**
     * 调用后台接口进行qq登录
     *
     * @param qqOpenId
     */
    private void authqq(String qqOpenId, String nickname, String avatar) {
        // The phone is sent empty; the backend reply decides whether a number is still needed.
        JSONObject json = new JSONObject();
        try {
            json.put("qqOpenId", qqOpenId);
            json.put("nickname", nickname);
            json.put("avatar", avatar);
            json.put("phone", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The progress dialog is shown before posting and dismissed first in both callbacks, so
        // every outcome closes it.
        showDialog();
        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.10:8080/auth/login/qq", "json", new LoadCallBack<TencentAuthBean>(this) {
            @Override
            protected void onSuccess(Call call, Response response, TencentAuthBean resp) {
                dismissDialog();
                // Code 0 means the backend accepted the QQ account: needPhone forwards the openid,
                // nickname and avatar to the verification screen to bind a number, otherwise the
                // login completes here. Other codes show the server message only when one is
                // present.
                if (resp.getCode() == 0) {
                    if (resp.getData().isNeedPhone()) {
                        VerifyLoginActivity.startActivity(LoginActivity.this, qqOpenId, nickname, avatar);
                    } else {
                        //用户信息缓存到本地
                        loginSuccess(resp.getData());
                    }
                } else {
                    if (!TextUtils.isEmpty(resp.getMessage())) {
                        showToast(resp.getMessage());
                    }
                }
            }


            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                // Network or HTTP failure shows a generic retry message and changes no other
                // state.
                dismissDialog();
                showToast("服务接口异常，请重试。");
            }
        }, json);
    }

    /**
     * 密码是否可见
     *
     * @param et              setPasswordVisibility(binding.etPwd, false);
     */
    public void setPasswordVisibility(EditText et, boolean show) {
        int inputType;
        if (show) {
            // The visible-password variation keeps the text class but shows characters, while the
            // plain password variation masks them; setInputType applies either in one call.
            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
        } else {
            inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        }
        et.setInputType(inputType);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean hasPermissionDismiss = false;
        // Only answers with mRequestCode count; if any entry of grantResults is denied, the screen
        // is finished, and answers with other codes are ignored.
        if (mRequestCode == requestCode) {
            for (int i = 0; i < grantResults.length; ++i) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                }
            }
            //如果有权限没有被允许，直接关闭页面
            if (hasPermissionDismiss) {
                finish();
            }
        }
    }

    /**
     * Storage permissions checked by permissionGrant and requested by permissionRequest.
     */
    private String[] permissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public void permissionGrant() {
        // Runtime permissions exist only from API 23, so below that no dialog appears.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionsUtil.hasPermission(this, permissions)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("群岛需要手机文件读写权限以保存您的注册登录信息，请在之后弹出的的授权弹窗中选择允许以继续使用。");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        permissionRequest();
                    }
                });
                builder.setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Refusing only shows a toast; the login screen stays usable.
                        Toast.makeText(mContext, getResources().getString(R.string.request_denailed), Toast.LENGTH_SHORT).show();
                    }
                });
                // Not cancelable, so the user must pick one of the two buttons.
                builder.setCancelable(false);
                noticeDialog = builder.create();
                noticeDialog.show();
            }
        }
    }

    public void permissionRequest() {
        // Granting needs no action; a denial shows the same toast as refusing the explanation
        // dialog.
        PermissionsUtil.requestPermission(this, new PermissionListener() {

            @Override
            public void permissionGranted(@NonNull String[] permission) {
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                Toast.makeText(mContext, getResources().getString(R.string.request_denailed), Toast.LENGTH_SHORT).show();
            }
        }, permissions);
    }

    /*
     * 获取权限
     */
    private void getPermissions() {
        String[] permissions = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA};
            mPermissionList.clear();
            for (int i = 0; i < permissions.length; ++i) {//逐个判断是否还有未通过的权限
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);//添加还未授予的权限到mPermissionList中
                }
            }
            if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
                // When any of the three is missing, the whole array, not only the missing ones, is
                // requested under mRequestCode, so denying any of them closes the screen through
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(this, permissions, mRequestCode);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // Two back presses within 2000 ms exit: a press at 10,000 ms shows the hint and
            // records that time; one at 11,500 ms (1,500 later) finishes all activities through
            // AppManager and ends the process, while one at 12,500 ms shows the hint again.
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
                AppManager.getAppManager().finishAllActivity();
                System.exit(0);
            }
            // Back is always consumed, so it never just closes this screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 密码登录
     */
    private void loginPwd() {
        JSONObject json = new JSONObject();
        try {
            // The country code is fixed to 86; phone and password are sent trimmed, matching the
            // checks in onClick.
            json.put("countryCode", "86");
            json.put("phone", binding.etPhone.getText().toString().trim());
            json.put("password", binding.etPwd.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showDialog();
        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.10:8080/auth/login/pwd", "json", new LoadCallBack<LoginPwdResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, LoginPwdResp resp) {
                dismissDialog();
                // Code 0 means success; other codes show the server message only when one is
                // present.
                if (resp.getCode() == 0) {
                    //缓存用户信息
                    loginSuccess(resp.getData());
                } else {
                    if (!TextUtils.isEmpty(resp.getMessage())) {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                dismissDialog();
                showToast("服务接口异常，请重试。");
            }
        }, json);
    }

    private void loginSuccess(UserModel data) {
        showToast("登录成功");
        // Each value is joined with an empty string, so a null field is stored as the text "null";
        // the nickname is stored under both user_name and nick_name.
        SPUtil.put(LoginActivity.this, "user_id", data.getUserId() + "");
        SPUtil.put(LoginActivity.this, "avatar", data.getAvatar() + "");
        SPUtil.put(LoginActivity.this, "user_name", data.getNickname() + "");
        SPUtil.put(LoginActivity.this, "nick_name", data.getNickname() + "");
        SPUtil.put(LoginActivity.this, "mobile", data.getPhoneNumber() + "");
        SPUtil.put(LoginActivity.this, "im_user_id", data.getImUserId() + "");


        SPUtil.put(LoginActivity.this, "sex", data.getSex() + "");
        SPUtil.put(LoginActivity.this, "personalSignature", data.getPersonalSignature() + "");

        //保存当前登录用户
        MyApp.mUserLogin = AppLoginUtil.createLoginModel();
        //前往主页
        MainActivity.startActivity(LoginActivity.this);
        // Finishing takes login off the back stack, so back on the main screen does not return
        // here.
        finish();
    }
}
