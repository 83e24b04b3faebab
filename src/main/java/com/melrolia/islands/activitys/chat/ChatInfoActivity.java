/*
 * Shows the profile of the other party in a one-to-one chat and offers to clear that chat's
 * history or open a report screen. The ChatInfo passed in the intent supplies the conversation id.
 * getUserDetail takes a numeric user id from the last dash-separated part of that id and fetches
 * the profile over HTTP, filling the avatar and name views and keeping the returned UserModel.
 * Tapping the header opens the user detail screen only after that fetch has succeeded. Clearing
 * history goes through a confirm dialog before the messaging SDK is called and an event is posted.
 */
package com.melrolia.islands.activitys.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrolia.islands.R;
import com.melrolia.islands.activitys.user.UserDetailActivity;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.models.response.UserDetailResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.weight.AlertDialog;
import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * @packName com.melrolia.islands.activitys.chat
 * 聊天资料
 */
public class ChatInfoActivity extends BaseActivity implements View.OnClickListener {
    private ImageView iv_header;
    private TextView tv_name;

    /**
     * Read from the "chatInfo" intent extra in initBinding. Its id is both the conversation key
     * for clearing history and the source of the numeric profile id.
     */
    private ChatInfo chatInfo;
    /**
     * Stays null until a profile response with code 0 arrives, so tapping the header does nothing
     * before then.
     */
    private UserModel userModel;

    /**
     * The ChatInfo travels as a Serializable extra under the same key that initBinding reads back.
     */
    public static void startActivity(Context context, ChatInfo chatInfo) {
        Intent intent = new Intent(context, ChatInfoActivity.class);
        intent.putExtra("chatInfo", chatInfo);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_info);
        chatInfo = (ChatInfo) getIntent().getSerializableExtra("chatInfo");
    }

    @Override
    protected void initView() {
        findViewById(R.id.tv_clear).setOnClickListener(this);
        findViewById(R.id.tv_report).setOnClickListener(this);
        findViewById(R.id.lly_header).setOnClickListener(this);

        iv_header = findViewById(R.id.iv_header);
        tv_name = findViewById(R.id.tv_name);
    }

    @Override
    protected void initData() {
        getUserDetail();
    }

    private void getUserDetail() {
        try {
            Map<String, String> map = new HashMap<>();
            // Example: an id of "user-42" splits into ["user","42"] and the last piece gives 42,
            // while an id with no dash is parsed whole. A non-numeric last piece, or a null
            // chatInfo, throws before the request is built, and the surrounding catch swallows it.
            String chatIdArrays[] = chatInfo.getId().split("-");
            int chatId = Integer.parseInt(chatIdArrays[chatIdArrays.length - 1]);
            OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/profile/" + chatId, map, new LoadCallBack<UserDetailResp>(this) {
                @Override
                protected void onSuccess(Call call, Response response, UserDetailResp resp) {
                    // Only code 0 counts as success; any other code leaves the views and userModel
                    // unchanged.
                    if (resp.getCode() == 0) {
                        userModel = resp.getData();
                        Glide.with(mContext).load(userModel.getAvatar()).into(iv_header);
                        tv_name.setText(userModel.getNickname());
                    }
                }

                @Override
                protected void onEror(Call call, int statusCode, Exception e) {
                    showToast("服务接口异常，请重试。");
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_header:
                if (userModel != null) {
                    UserDetailActivity.startActivity(this, userModel);
                }
                break;
            case R.id.tv_clear:
                new AlertDialog(this).builder()
                        .setTitle("提示")
                        .setMsg("是否清空聊天记录？")
                        .setPositiveButton("确定", R.color.theme_color, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                clearC2CHistoryMessage();
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).show();
                break;
            case R.id.tv_report:
                ChatReportActivity.startActivity(this);
                break;
        }
    }

    private void clearC2CHistoryMessage() {
        if (chatInfo == null) {
            return;
        }
        // The SDK answers asynchronously. On success a toast is shown and an empty ChatInfo is
        // posted on the default EventBus for subscribers listening for that type.
        V2TIMManager.getMessageManager().clearC2CHistoryMessage(chatInfo.getId(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                showToast("操作成功");
                EventBus.getDefault().post(new ChatInfo());
            }

            @Override
            public void onError(int code, String desc) {
                showToast(desc);
            }
        });
    }
}
