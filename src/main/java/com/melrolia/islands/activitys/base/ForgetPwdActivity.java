/*
 * Collects a phone number for password recovery, asks the server to text a verification code to
 * it, and on success opens ForgetPwdNextActivity with that number. The next button stays disabled
 * until the trimmed input is exactly 11 characters. A TextWatcher set up in initView switches the
 * button's background and clickability on every edit, and onClick is the only path into sendCode.
 */
package com.melrolia.islands.activitys.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrolia.islands.R;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityForgetPwdBinding;
import com.melrolia.islands.models.response.SendCodeResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.view.PhoneCode;
import com.melrolia.islands.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 忘记密码
 */
public class ForgetPwdActivity extends BaseActivity implements View.OnClickListener {

    private ActivityForgetPwdBinding binding;
    private String codeSessionId;
    private PhoneCode mPhoneCode;

    /**
     * Static entry point that passes no extras, so the screen always opens with an empty phone
     * field.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_pwd);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnNext.setOnClickListener(this);
        // setOnClickListener marks the view clickable, so disabling must come after it or the
        // button would start active.
        binding.btnNext.setClickable(false);

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length of the trimmed text is checked, not which characters it holds: "
                // 13812345678 " trims to 11 characters and enables the button, while a
                // 10-character entry disables it again.
                if (!TextUtils.isEmpty(binding.etPhone.getText().toString().trim()) &&
                        binding.etPhone.getText().toString().trim().length() == 11) {
                    binding.btnNext.setBackgroundResource(R.drawable.btn_can_click);
                    binding.btnNext.setClickable(true);
                } else {
                    binding.btnNext.setBackgroundResource(R.drawable.btn_not_click);
                    binding.btnNext.setClickable(false);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                sendCode();
                break;
        }
    }

    private void sendCode(){
        Map<String, String> params = new HashMap<>();
        // The country code is fixed at 86, matching the "+86" prefix the next screen displays.
        params.put("countryCode","86");
        params.put("phone",binding.etPhone.getText().toString().trim());
        OkHttpManager.getInstance().getRequest(ForgetPwdActivity.this, "http://203.0.113.10:8080/auth/smscode", params, new LoadCallBack<SendCodeResp>(ForgetPwdActivity.this){

            @Override
            protected void onSuccess(Call call, Response response, SendCodeResp sendCodeResp) {

                // A response code of 0 is the only success case; any other code shows the server's
                // message, or a generic failure text when that message is empty.
                if (sendCodeResp.getCode() == 0){
                    showToast("验证码发送成功");
                    // The phone is read again from the field rather than from params, and is the
                    // value the next screen receives.
                    ForgetPwdNextActivity.startActivity(ForgetPwdActivity.this, binding.etPhone.getText().toString().trim());
                } else {
                    if(!TextUtils.isEmpty(sendCodeResp.getMessage())){
                        showToast(sendCodeResp.getMessage());
                    } else {
                        showToast("验证码发送失败");
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                // Every failure the callback reports shows one fixed retry message, whatever the
                // status code or exception.
                showToast("验证码发送失败,请稍后尝试");
            }
        });
    }
}
