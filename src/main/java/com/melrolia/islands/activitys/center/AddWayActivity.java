/*
 * Lets the user choose one of four options for how others may add them, and keeps a radio-style
 * marker in step with the option stored on the server. initData wires the four rows and fetches
 * the saved option, which setState draws. Tapping a row posts the new option, and the marker moves
 * only after the server answers with code 0, so the screen never shows a choice the server
 * refused. setState is the one place that maps an option code to the row images.
 */
package com.melrolia.islands.activitys.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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

public class AddWayActivity extends BaseActivity {

    /**
     * One marker image per option row; setState gives exactly one of them the checked image and
     * the other three the gray border.
     */
    private ImageView img_all, img_search, img_group, img_none;

    /**
     * Option codes sent as "addOption" and compared against getAddOption, so the integers
     * themselves are what the server stores; the row order on screen does not follow the numeric
     * order.
     */
    public static int state_all = 3;
    public static int state_search = 0;
    public static int state_group = 1;
    public static int state_none = 2;

    /**
     * Opens the screen with no extras, since everything it shows is loaded from the server.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, AddWayActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_way);
    }

    @Override
    protected void initView() {

        StatusBarUtil.setStatusBarDarkTheme(this, true);

        // setState dereferences these four fields, so they must be assigned before any server
        // response can arrive.
        img_all = findViewById(R.id.img_all);
        img_search = findViewById(R.id.img_search);
        img_group = findViewById(R.id.img_group);
        img_none = findViewById(R.id.img_none);
    }

    @Override
    protected void initData() {
        // Each row only sends its own code; the marker is not touched here but in the success
        // callback of updateUserSetting.
        findViewById(R.id.ll_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateUserSetting(state_all);
            }
        });

        findViewById(R.id.ll_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateUserSetting(state_search);
            }
        });

        findViewById(R.id.ll_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateUserSetting(state_group);
            }
        });

        findViewById(R.id.ll_none).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateUserSetting(state_none);
            }
        });

        // Loads the saved option once each time the screen is created; until it arrives no row is
        // marked.
        getUserSetting();
    }

    /**
     * 修改设置
     *
     * @param messageOption 添加方式：state_all、state_search、state_group、state_none
     */
    private void updateUserSetting(final int messageOption) {
        String url = "http://203.0.113.1:8080/userSetting/updateUserSetting";
        // The body holds a single field, so tapping the "none" row sends {"addOption":2}.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("addOption", messageOption);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every path through both callbacks dismisses this dialog, whether the outcome is success,
        // a server-side error or a network failure.
        showDialog();
        OkHttpManager.getInstance().postRequest(AddWayActivity.this, url, "json", new LoadCallBack<BaseResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseResp resp) {
                dismissDialog();
                // Code 0 means success; only then is messageOption, captured by this callback,
                // applied, so choosing search redraws with the search row checked.
                if (resp.getCode() == 0) {//请求成功
                    setState(messageOption);
                } else {
                    // On a non-zero code the previous marker stays, and a toast appears only if
                    // the server sent non-empty text.
                    if (!TextUtils.isEmpty(resp.getMessage())) {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                dismissDialog();
                // Network or HTTP failure gets a generic toast and leaves the selection unchanged.
                showToast("服务接口异常，请重试。");
            }

        }, jsonObject);
    }

    /**
     * Reads the current option for the logged-in user, whose id is appended as the last path
     * segment of the request.
     */
    private void getUserSetting() {
        String url = "http://203.0.113.1:8080/userSetting/getUserSetting";
        HashMap<String, String> mParam = new HashMap<>();
        String userId = null;
        if (MyApp.mUserLogin != null) {
            userId = MyApp.mUserLogin.getUserId();
        }
        OkHttpManager.getInstance()
                .getRequest(AddWayActivity.this, url + "/" + userId, mParam, new LoadCallBack<UserSettingBean>(this) {
                    @Override
                    protected void onSuccess(Call call, Response response, UserSettingBean resp) {
                        dismissDialog();
                        // Needs a non-null response, code 0 and a data object before reading
                        // getAddOption; in every other case no row gets marked.
                        if (resp != null && resp.getCode() == 0 && resp.getData() != null) {//请求成功
                            setState(resp.getData().getAddOption());
                        } else {
                            if (resp != null && !TextUtils.isEmpty(resp.getMessage())) {
                                showToast(resp.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onEror(Call call, int statusCode, Exception e) {
                        dismissDialog();
                        showToast("服务接口异常，请重试。");
                    }

                });
    }

    /**
     * Checks the row for the given code and resets the other three to the gray border; a value
     * outside 0 to 3 matches no branch and leaves the images as they were.
     */
    private void setState(int state) {
        if (state == state_all) {
            img_all.setImageResource(R.mipmap.checkbox_circle);
            img_search.setImageResource(R.drawable.border_gray_r15);
            img_group.setImageResource(R.drawable.border_gray_r15);
            img_none.setImageResource(R.drawable.border_gray_r15);
        } else if (state == state_search) {
            img_all.setImageResource(R.drawable.border_gray_r15);
            img_search.setImageResource(R.mipmap.checkbox_circle);
            img_group.setImageResource(R.drawable.border_gray_r15);
            img_none.setImageResource(R.drawable.border_gray_r15);
        } else if (state == state_group) {
            img_all.setImageResource(R.drawable.border_gray_r15);
            img_search.setImageResource(R.drawable.border_gray_r15);
            img_group.setImageResource(R.mipmap.checkbox_circle);
            img_none.setImageResource(R.drawable.border_gray_r15);
        } else if (state == state_none) {
            img_all.setImageResource(R.drawable.border_gray_r15);
            img_search.setImageResource(R.drawable.border_gray_r15);
            img_group.setImageResource(R.drawable.border_gray_r15);
            img_none.setImageResource(R.mipmap.checkbox_circle);
        }
    }

}
