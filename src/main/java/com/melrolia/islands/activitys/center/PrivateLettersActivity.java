/*
 * Lets the user choose who may send them private messages. initData wires three option rows to
 * updateUserSetting and loads the current value with getUserSetting. Both paths end in setState,
 * which marks exactly one of three ImageViews as selected. The mark moves only after the server
 * accepts a change, so the screen shows the stored value, not just the tap.
 */
package com.melrolia.islands.activitys.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.melrolia.islands.MyApp;
import com.melrolia.islands.R;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.models.response.BaseResp;
import com.melrolia.islands.models.response.UserSettingBean;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.StatusBarUtil;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateLettersActivity extends BaseActivity {

    /**
     * These are the messageOption codes sent to and read from the server: 1 allows everyone, 2 is
     * the narrower option and 0 allows no one. SettingActivity reads the same fields to label its
     * summary row.
     */
    public static int state_all = 1;
    public static int state_only = 2;
    public static int state_none = 0;

    /**
     * These indicator views are kept as fields because setState updates them from network
     * callbacks.
     */
    private ImageView img_all;
    private ImageView img_only;
    private ImageView img_none;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PrivateLettersActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        // The layout is set without data binding, so initView looks up the views by id.
        setContentView(R.layout.activity_private_letter);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        img_all = findViewById(R.id.img_all);
        img_only = findViewById(R.id.img_only);
        img_none = findViewById(R.id.img_none);
    }

    @Override
    protected void initData() {
        // Each row sends only its own option code, and the indicators do not change until the
        // request returns code 0.
        findViewById(R.id.ll_all).setOnClickListener(v -> {
            updateUserSetting(state_all);
        });
        findViewById(R.id.ll_only).setOnClickListener(v -> {
           updateUserSetting(state_only);
        });
        findViewById(R.id.ll_none).setOnClickListener(v -> {
           updateUserSetting(state_none);
        });
        // The current setting is loaded once when the screen is set up, not on every resume.
        getUserSetting();
    }

    private void updateUserSetting(int messageOption) {
        JSONObject paramMap = new JSONObject();
        try {
            // JSONObject.put with a literal key and an int value does not throw here, so the catch
            // block is never reached.
            paramMap.put("messageOption", messageOption);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showDialog();
        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.10:8080/userSetting/updateUserSetting", "json", new LoadCallBack<BaseResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseResp resp) {
                dismissDialog();

                if (resp.getCode() == 0) {

                    // messageOption is the value this call sent, captured from the parameter, so
                    // the mark shows what the server just accepted.
                    setState(messageOption);

                } else {
                    // A rejected update leaves the previous mark in place and shows the server
                    // message if there is one.
                    if (!TextUtils.isEmpty(resp.getMessage())) {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int errCode, Exception e) {
                dismissDialog();
                showToast("服务接口异常，请重试。");
            }
        }, paramMap);
    }

    private void getUserSetting() {
        HashMap<String, String> map = new HashMap<>();
        String userId = null;
        // The id comes from the user held in MyApp.mUserLogin and stays null when that field is
        // null.
        if (MyApp.mUserLogin != null) {
            userId = MyApp.mUserLogin.getUserId();
        }
            showDialog();
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/userSetting/getUserSetting/" + userId, map, new LoadCallBack<UserSettingBean>(this) {
            @Override
            protected void onSuccess(Call call, Response response, UserSettingBean resp) {
                dismissDialog();
                // This check guards against a null response and null data before reading
                // messageOption. On any other outcome the indicators are left untouched.
                if (resp != null && resp.getCode() == 0 && resp.getData() != null) {
                    setState(resp.getData().getMessageOption());
                }
                else{
                    if (resp != null && !TextUtils.isEmpty(resp.getMessage())) {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int errCode, Exception e) {

                dismissDialog();
                showToast("服务接口异常，请重试。");
            }
        });
    }

    /**
     * The chosen option gets the checked circle and the other two get the grey border. A value
     * outside 0, 1 and 2, such as 3, matches no branch and leaves all three unchanged.
     */
    private void setState(int messageOption) {
        if (messageOption == state_all) {
            img_all.setImageResource(R.mipmap.checkbox_circle);
            img_only.setImageResource(R.drawable.border_gray_r15);
            img_none.setImageResource(R.drawable.border_gray_r15);
        } else if (messageOption == state_only) {
            img_all.setImageResource(R.drawable.border_gray_r15);
            img_only.setImageResource(R.mipmap.checkbox_circle);
            img_none.setImageResource(R.drawable.border_gray_r15);
        } else if (messageOption == state_none) {
            img_all.setImageResource(R.drawable.border_gray_r15);
            img_only.setImageResource(R.drawable.border_gray_r15);
            img_none.setImageResource(R.mipmap.checkbox_circle);
        }
    }
}
