/*
 * Second step of password recovery: receives the phone number from ForgetPwdActivity, where a code
 * was already sent, and takes that code plus a new password. initData reads and masks the phone,
 * wires the field watchers and at once starts a 30-second countdown on the resend button. The
 * resend button calls sendCode, which restarts the countdown on success. The confirm button,
 * enabled by checkAll only when both fields are non-empty, calls updatePwd, which posts the reset
 * and returns to LoginActivity on success. mPhone is shared by every request.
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
import com.melrolia.islands.databinding.ActivityForgetPwdNextBinding;
import com.melrolia.islands.models.response.LoginPwdResp;
import com.melrolia.islands.models.response.SendCodeResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.CountDownTimerUtil;
import com.melrolia.islands.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 忘记密码 下页
 */
public class ForgetPwdNextActivity extends BaseActivity implements View.OnClickListener {

    private ActivityForgetPwdNextBinding binding;
    private String mPhone;
    /**
     * Countdown length in milliseconds, given to CountDownTimerUtil with a 1000 ms step, i.e. 30
     * one-second ticks.
     */
    private int countTime = 30000;

    /**
     * The phone travels under the "phone" extra, the same key initData reads back.
     */
    public static void startActivity(Context context, String phone){
        Intent intent = new Intent(context, ForgetPwdNextActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this,R.layout.activity_forget_pwd_next);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        binding.btnConfirm.setOnClickListener(this);
        binding.btnConfirm.setClickable(false);
    }

    @Override
    protected void initData() {
        mPhone = getIntent().getStringExtra("phone");
        // Shows the first four and last four characters with "***" between, so "13812345678"
        // becomes "1381***5678"; the phone must be at least four characters long for both
        // substrings.
        binding.tvPhone.setText("验证码已发送至 +86 "+mPhone.substring(0, 4)+"***"+ mPhone.substring(mPhone.length() - 4,mPhone.length()));
        binding.btnSend.setOnClickListener(this);

        // Both field watchers call checkAll, so the confirm button reflects the latest state of
        // either field.
        binding.etVcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkAll();
            }
        });

        binding.etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkAll();
            }
        });

        // The previous screen already sent a code, so the resend button starts greyed and counting
        // down; when the countdown finishes, its colour and the request-code label are restored.
        binding.btnSend.setTextColor(getResources().getColor(R.color.txt_color_9));
        CountDownTimerUtil timerUtil = new CountDownTimerUtil(binding.btnSend, countTime, 1000);
        timerUtil.setOnFinishedListener(new CountDownTimerUtil.OnFinishedListener() {
            @Override
            public void onFinish() {
                binding.btnSend.setTextColor(getResources().getColor(R.color.txt_color_3));
                binding.btnSend.setText("获取验证码");
            }
        });
        timerUtil.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_send:
                sendCode();
                break;
            case R.id.btn_confirm:
                updatePwd();
                break;
        }
    }

    /**
     * Resends the code to the stored mPhone with the same fixed country code as the first screen.
     */
    private void sendCode(){
        Map<String, String> params = new HashMap<>();
        params.put("countryCode","86");
        params.put("phone", mPhone);
        OkHttpManager.getInstance().getRequest(ForgetPwdNextActivity.this, "http://203.0.113.10:8080/auth/smscode", params, new LoadCallBack<SendCodeResp>(ForgetPwdNextActivity.this){

            @Override
            protected void onSuccess(Call call, Response response, SendCodeResp sendCodeResp) {

                // On success a new CountDownTimerUtil is built with the same settings as in
                // initData; timer objects are local and never stored in a field.
                if (sendCodeResp.getCode() == 0){
                    showToast("验证码发送成功");
                    binding.btnSend.setTextColor(getResources().getColor(R.color.txt_color_9));
                    CountDownTimerUtil timerUtil = new CountDownTimerUtil(binding.btnSend, countTime, 1000);
                    timerUtil.setOnFinishedListener(new CountDownTimerUtil.OnFinishedListener() {
                        @Override
                        public void onFinish() {
                            binding.btnSend.setTextColor(getResources().getColor(R.color.txt_color_3));
                            binding.btnSend.setText("获取验证码");
                        }
                    });
                    timerUtil.start();
                } else {
                    // On a server-side refusal the button's ready colour and label come back at
                    // once, and the toast falls back to a generic text when the message is empty.
                    binding.btnSend.setTextColor(getResources().getColor(R.color.txt_color_3));
                    binding.btnSend.setText("获取验证码");
                    if(!TextUtils.isEmpty(sendCodeResp.getMessage())){
                        showToast(sendCodeResp.getMessage());
                    } else {
                        showToast("验证码发送失败");
                    }
                }
            }

            // Unlike the refusal branch, a failed call leaves the button's colour and text as they
            // were.
            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                showToast("验证码发送失败,请稍后尝试");
            }
        });
    }

    /**
     * Only checks that both trimmed fields are non-empty; code length and password content are not
     * checked here.
     */
    private void checkAll(){

        boolean vCode, pwd;
        vCode = !TextUtils.isEmpty(binding.etVcode.getText().toString().trim());
        pwd = !TextUtils.isEmpty(binding.etPwd.getText().toString().trim());
        if(vCode && pwd){
            binding.btnConfirm.setBackgroundResource(R.drawable.btn_can_click);
            binding.btnConfirm.setClickable(true);
        } else {
            binding.btnConfirm.setBackgroundResource(R.drawable.btn_not_click);
            binding.btnConfirm.setClickable(false);
        }
    }

    /**
     * Builds a JSON body of country code, phone, code and trimmed new password; the JSONException
     * catch only logs, so the request is still sent with whatever keys were added.
     */
    private void updatePwd(){
        JSONObject params = new JSONObject();
        try {
            params.put("countryCode","86");
            params.put("phone", mPhone);
            params.put("code",binding.etVcode.getText().toString().trim());
            params.put("password",binding.etPwd.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The JSON object goes in as the last argument, alongside the "json" type string.
        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.10:8080/auth/password", "json", new LoadCallBack<LoginPwdResp>(this){
            @Override
            protected void onSuccess(Call call, Response response, LoginPwdResp loginPwdResp) {
                // Code 0 opens the login screen and finishes this one, so Back from login does not
                // return here.
                if(loginPwdResp.getCode() == 0){
                    showToast("重置成功");
                    LoginActivity.startActivity(ForgetPwdNextActivity.this);
                    finish();
                } else {
                    // A non-zero code with an empty message shows nothing, leaving the form as it
                    // was for another try.
                    if(!TextUtils.isEmpty(loginPwdResp.getMessage())){
                        showToast(loginPwdResp.getMessage());
                    }
                }

            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                showToast("服务接口异常，请重试。");
            }
        }, params);
    }
}
