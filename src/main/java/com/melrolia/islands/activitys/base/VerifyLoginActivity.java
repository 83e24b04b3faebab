/*
 * First step of SMS login: the user types a phone number, ticks the agreement box and taps send,
 * which asks the server for a code and then opens VerifyCodeActivity with that number. A
 * TextWatcher keeps the send button clickable only while the trimmed input is exactly 11
 * characters, and onClick repeats the empty and length checks plus the agreement check before
 * calling sendCode. When QQ details arrive in the intent, the screen retitles itself for binding a
 * phone and hides the password-login and other-login options, and those QQ values are forwarded
 * unchanged to the next screen.
 */
package com.melrolia.islands.activitys.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.melrolia.islands.R;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityVerifyLoginBinding;
import com.melrolia.islands.models.response.SendCodeResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.CustomToast;
import com.melrolia.islands.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 验证码登录第一步
 */
public class VerifyLoginActivity extends BaseActivity implements View.OnClickListener {
    private CheckBox cbAgree;
    /**
     * Set from the intent in initView; all three are null for a normal login and are passed
     * through as they are to VerifyCodeActivity.
     */
    private String qqOpenId,nickname,avatar;
    private ActivityVerifyLoginBinding binding;
    public static void startActivity(Context context,String qqId,String nickname,String avatarUrl){
        Intent intent = new Intent(context, VerifyLoginActivity.class);
        intent.putExtra("qqOpenId",qqId);
        intent.putExtra("nickname",nickname);
        intent.putExtra("avatar",avatarUrl);
        context.startActivity(intent);
    }
    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_login);
    }

    @Override
    protected void initView() {
        cbAgree = findViewById(R.id.cb_agree);
        qqOpenId = getIntent().getStringExtra("qqOpenId");
        nickname = getIntent().getStringExtra("nickname");
        avatar = getIntent().getStringExtra("avatar");
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.tvPwdLogin.setOnClickListener(this);
        binding.btnSendVcode.setOnClickListener(this);
        // The send button starts unclickable because the field is empty; the watcher below is what
        // enables it.
        binding.btnSendVcode.setClickable(false);
        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Three cases on the trimmed text: empty or any length other than 11 disables the
                // button, and exactly 11 enables it; e.g. " 12345678901 " trims to 11 characters
                // and enables it.
                if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim())) {
                    binding.btnSendVcode.setBackgroundResource(R.drawable.btn_not_click);
                    binding.btnSendVcode.setClickable(false);
                }else if(binding.etPhone.getText().toString().trim().length()==11){
                    binding.btnSendVcode.setBackgroundResource(R.drawable.btn_can_click);
                    binding.btnSendVcode.setClickable(true);
                } else {
                    binding.btnSendVcode.setBackgroundResource(R.drawable.btn_not_click);
                    binding.btnSendVcode.setClickable(false);
                }
            }
        });
        TextView tvTitle1 = findViewById(R.id.tv_title1);
        TextView tvPwd = findViewById(R.id.tv_pwd_login);
        LinearLayout llOther = findViewById(R.id.ll_other);
        // A non-null QQ open id means this screen is used to bind a phone to a QQ account, so the
        // other sign-in routes are hidden.
        if(qqOpenId!=null){
            tvTitle1.setText("绑定手机号");
            tvPwd.setVisibility(View.GONE);
            llOther.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // Leaves this screen through back navigation rather than starting a new activity.
            case R.id.tv_pwd_login: {
                //密码登录
                onBackPressed();

            }
            break;
            case R.id.btn_send_vcode: {
                //获取验证码
                if (TextUtils.isEmpty(binding.etPhone.getText().toString().trim())) {
                    Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (binding.etPhone.getText().toString().trim().length() != 11) {
                    Toast.makeText(this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!cbAgree.isChecked()){
                    CustomToast.showToast("请阅读并勾选页面协议");
                    return;
                }
                sendCode();
            }
            break;
        }

    }


    /**
     * 发送验证码
     */
    private void sendCode() {
        Map<String, String> map = new HashMap<>();
        map.put("countryCode", "86");//国家区号
        // The trimmed text is sent, so surrounding spaces typed by the user never reach the
        // server.
        map.put("phone", binding.etPhone.getText().toString().trim());
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/auth/smscode", map, new LoadCallBack<SendCodeResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, SendCodeResp resp) {
                if (resp.getCode()==0) {
                    showToast("验证码发送成功");
                    // The phone is read again from the field when the response arrives, and this
                    // screen is not finished, so going back from code entry returns here.
                    VerifyCodeActivity.startActivity(VerifyLoginActivity.this,  binding.etPhone.getText().toString().trim(),qqOpenId,nickname,avatar);
                } else {
                    if (TextUtils.isEmpty(resp.getMessage())) {
                        showToast("验证码发送失败");
                    }else{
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

}
