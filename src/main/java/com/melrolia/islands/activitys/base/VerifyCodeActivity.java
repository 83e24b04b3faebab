/*
 * Finishes an SMS login: shows the masked phone number, runs a 30-second resend countdown on the
 * confirm button, and, once the code view reports a complete code, posts it to one of two
 * endpoints. A QQ open id passed in selects the QQ binding endpoint; without one, the SMS-code
 * login endpoint is used. The phone number and QQ profile arrive as intent extras set by
 * startActivity and are read back in initData. Both login paths call authSuccess on a zero
 * response code, which stores the returned user fields, rebuilds MyApp.mUserLogin, opens
 * MainActivity and finishes this screen. The confirm button also acts as the resend trigger
 * through sendCode, which restarts the countdown when the server accepts the request.
 */
package com.melrolia.islands.activitys.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrolia.islands.MyApp;
import com.melrolia.islands.R;
import com.melrolia.islands.activitys.MainActivity;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityVerifyCodeBinding;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.models.response.LoginPwdResp;
import com.melrolia.islands.models.response.SendCodeResp;
import com.melrolia.islands.models.response.TencentAuthBean;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.AppLoginUtil;
import com.melrolia.islands.utils.CountDownTimerUtil;
import com.melrolia.islands.utils.SPUtil;
import com.melrolia.islands.utils.StatusBarUtil;
import com.melrolia.islands.view.PhoneCode;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class VerifyCodeActivity extends BaseActivity implements View.OnClickListener {

    private ActivityVerifyCodeBinding binding;
    /**
     * Filled from intent extras in initData; qqOpenId being non-null is what routes a completed
     * code to the QQ binding request instead of plain SMS login.
     */
    private String mPhone,qqOpenId,nickname,avatar;
    /**
     * Countdown length in milliseconds: 30 * 1000 = 30000, ticked every 1000 ms, so the button
     * steps down about 30 times before onFinish restores its clickable look.
     */
    private int countTime = 30 * 1000;

    /**
     * Packs the extras under the same keys initData reads back; qqId may be null, and a null value
     * there selects the plain SMS login path.
     */
    public static void startActivity(Context context, String phone,String qqId,String nickname,String avatarUrl) {
        Intent intent = new Intent(context, VerifyCodeActivity.class);
        intent.putExtra("phone",phone);
        intent.putExtra("qqOpenId",qqId);
        intent.putExtra("nickname",nickname);
        intent.putExtra("avatar",avatarUrl);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_verify_code);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        // The button starts in its disabled look because a code was just sent; the countdown's
        // onFinish is what switches it back to the clickable look and resend text.
        binding.btnConfirm.setBackgroundResource(R.drawable.btn_not_click);
        binding.btnConfirm.setOnClickListener(this);

        // The timer is handed the button itself, so the button is where the remaining time is
        // shown while it runs.
        CountDownTimerUtil timerUtil = new CountDownTimerUtil(binding.btnConfirm, countTime, 1000);
        timerUtil.setOnFinishedListener(new CountDownTimerUtil.OnFinishedListener() {
            @Override
            public void onFinish() {
                binding.btnConfirm.setBackgroundResource(R.drawable.btn_can_click);
                binding.btnConfirm.setText("获取验证码");
            }
        });
        timerUtil.start();

        //验证码输入完成后登录或绑定QQ
        binding.ivcLayout.setOnInputListener(new PhoneCode.OnInputListener() {
            @Override
            public void onInput() {

            }

            @Override
            public void onSucess(String code) {
                // onSucess receives the full entered code; a QQ open id from the intent means this
                // screen is binding the phone to a QQ account rather than logging in by SMS.
                if(qqOpenId!=null){
                    authqq(qqOpenId, nickname, avatar, code);
                }else{
                    loginSendCode(code);
                }

            }
        });

    }

    @Override
    protected void initData() {

        mPhone = getIntent().getStringExtra("phone");
        qqOpenId = getIntent().getStringExtra("qqOpenId");
        nickname = getIntent().getStringExtra("nickname");
        avatar = getIntent().getStringExtra("avatar");
        // Masks the middle of the number using its first four and last four characters, e.g.
        // 12345678901 becomes 1234***8901; mPhone must be non-null and at least four characters
        // long or substring throws.
        binding.tvPhone.setText("验证码已发送至 +86 " + mPhone.substring(0, 4) + "***" + mPhone.substring(mPhone.length() - 4, mPhone.length()));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // Only the confirm button is registered with this listener, and a click on it always
        // requests a new code.
        switch (view.getId()) {
            case R.id.btn_confirm: {
                sendCode();
            }
            break;
        }
    }


    /**
     * Sends the QQ identity together with the phone and entered code as one JSON body; a
     * JSONException while building it is only printed, so the request still goes out with whatever
     * fields were added before it.
     */
    private void authqq(String openId, String nikeName, String avatar, String code) {
        JSONObject requestJson = new JSONObject();
        try {
            requestJson.put("qqOpenId", openId);
            requestJson.put("nickname", nikeName);
            requestJson.put("avatar", avatar);
            requestJson.put("phone",mPhone);
            requestJson.put("code",code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The progress dialog is dismissed in both callbacks, so it closes whether the request
        // succeeds, is rejected or fails.
        showDialog();
        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.10:8080/auth/login/qq", "json", new LoadCallBack<TencentAuthBean>(this) {
            @Override
            protected void onSuccess(Call call, Response response, TencentAuthBean dataEntity) {
                dismissDialog();
                // Zero is the success code; any other code only shows the server message, when
                // there is one, and leaves the user on this screen to try again.
                if (dataEntity.getCode() == 0) {
                    authSuccess(dataEntity.getData());
                } else {
                    if (!TextUtils.isEmpty(dataEntity.getMessage())) {
                        showToast(dataEntity.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                dismissDialog();
                showToast("服务接口异常，请重试。");
            }
        }, requestJson);
    }
    /**
     * 验证码登录请求
     */
    private void loginSendCode( String code) {
        // The country code is fixed to 86, matching the +86 prefix shown in initData and the value
        // sendCode uses.
        JSONObject requestJson = new JSONObject();
        try{
            requestJson.put("countryCode","86");
            requestJson.put("phone",mPhone);
            requestJson.put("code",code);
        }catch (JSONException e){
            e.printStackTrace();
        }
        //调用接口
        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.10:8080/auth/login/smscode", "json",new LoadCallBack<LoginPwdResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, LoginPwdResp resp) {
                // On zero the user is logged in; on 10004 UserInfoActivity is opened without
                // finishing this screen; any other code shows the message and switches the button
                // to its error look with resend text.
                if (resp.getCode() == 0) {
                    authSuccess(resp.getData());
                } else if (resp.getCode() == 10004) {
                    UserInfoActivity.startActivity(VerifyCodeActivity.this);
                } else {
                    if (!TextUtils.isEmpty(resp.getMessage())) {
                        showToast(resp.getMessage());
                    }
                    //可以允许重新获取验证码
                    binding.btnConfirm.setBackgroundResource(R.drawable.btn_error_click);
                    binding.btnConfirm.setText("验证码错误（重新获取)");
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                showToast("服务接口异常，请重试。");
            }
        }, requestJson);

    }

    /**
     * Every value is appended to an empty string before storage, so a null field is saved as the
     * text null rather than skipped, and user_name and nick_name both take the nickname. The
     * fields are stored before MyApp.mUserLogin is rebuilt and MainActivity is started, and finish
     * removes this screen so going back does not return to code entry.
     */
    private void authSuccess(UserModel dataBean) {

        SPUtil.put(this, "user_id", dataBean.getUserId() + "");
        SPUtil.put(this, "avatar", dataBean.getAvatar() + "");
        SPUtil.put(this, "user_name", dataBean.getNickname() + "");
        SPUtil.put(this, "nick_name", dataBean.getNickname() + "");
        SPUtil.put(this, "mobile", dataBean.getPhoneNumber() + "");
        SPUtil.put(this, "im_user_id", dataBean.getImUserId() + "");
        SPUtil.put(this, "sex", dataBean.getSex() + "");
        SPUtil.put(this, "personalSignature", dataBean.getPersonalSignature() + "");
        MyApp.mUserLogin = AppLoginUtil.createLoginModel();
        MainActivity.startActivity(this);
        finish();
    }
    /**
     * 发送验证码
     */
    private void sendCode() {
        // Requests a new code for the same phone; on success the button gets its disabled look and
        // a fresh 30-second countdown, and on a rejected request it is reset to its clickable look
        // and resend text so the user can retry.
        Map<String, String> map = new HashMap<>();
        map.put("countryCode", "86");//国家区号
        map.put("phone", mPhone);
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/auth/smscode", map, new LoadCallBack<SendCodeResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, SendCodeResp resp) {
                if (resp.getCode()==0) {
                    showToast("验证码发送成功");
                    binding.btnConfirm.setBackgroundResource(R.drawable.btn_not_click);
                    CountDownTimerUtil timerUtil = new CountDownTimerUtil(binding.btnConfirm, countTime, 1000);
                    timerUtil.setOnFinishedListener(new CountDownTimerUtil.OnFinishedListener() {
                        @Override
                        public void onFinish() {
                            binding.btnConfirm.setBackgroundResource(R.drawable.btn_can_click);
                            binding.btnConfirm.setText("获取验证码");
                        }
                    });
                    timerUtil.start();
                } else {
                    binding.btnConfirm.setTextColor(getResources().getColor(R.color.txt_color_3));
                    binding.btnConfirm.setBackgroundResource(R.drawable.btn_can_click);
                    binding.btnConfirm.setText("获取验证码");
                    if (TextUtils.isEmpty(resp.getMessage())) {
                        showToast("验证码发送失败");
                    }else{
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                // A network or service failure only shows a toast and leaves the button as it was.
                showToast("验证码发送失败,请稍后尝试");
            }
        });
    }


}
