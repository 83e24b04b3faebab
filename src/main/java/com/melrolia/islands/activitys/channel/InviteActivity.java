/*
 * Shows invitation options for one group: a share link built from the group id and the logged-in
 * user's id, copying that link, inviting from the address book, a share-picture dialog and a share
 * through the Tencent SDK. initData fetches the group's details behind a loading dialog; the
 * result fills mGroupInfoModel and a personalised share title. The address-book and picture
 * actions wait for that model, while copying and sharing use whatever link and title are set when
 * tapped.
 */
package com.melrolia.islands.activitys.channel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melrolia.islands.MyApp;
import com.melrolia.islands.R;
import com.melrolia.islands.activitys.center.AddressBookActivity;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.constant.Constants;
import com.melrolia.islands.dialog.GroupDetailDialog;
import com.melrolia.islands.models.GroupInfoModel;
import com.melrolia.islands.models.response.GroupDetailResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.CustomToast;
import com.melrolia.islands.utils.StatusBarUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class InviteActivity extends BaseActivity implements View.OnClickListener {
    private int groupId;
    /**
     * Default share title, replaced once group details load while a user is logged in.
     */
    private String shareTital = "群岛App";
    private String shareContent = "——欢迎登岛——";
    /**
     * Stays null when no user is logged in, since initView builds it only in that case.
     */
    private String shareUrl;
    /**
     * Null until getGroupDetail succeeds with code 0; the invite and picture actions are ignored
     * while it is null.
     */
    private GroupInfoModel mGroupInfoModel;

    private TextView tv_link;

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        setContentView(R.layout.activity_invite);
        // groupId falls back to 0 if the extra is missing; both the share link and the detail
        // request use it.
        groupId = getIntent().getIntExtra("groupId", 0);
    }

    public static void startActivity(Context context, int groupId) {
        Intent intent = new Intent(context, InviteActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {

        StatusBarUtil.setStatusBarDarkTheme(this,true);
        findViewById(R.id.lly_invite_friend).setOnClickListener(this);
        findViewById(R.id.lly_share_qq).setOnClickListener(this);
        tv_link = findViewById(R.id.tv_link);
        if (MyApp.mUserLogin != null) {
            // The group id fills the groupname parameter and the user id the id parameter; group
            // 12 and user 7 give groupname=12&id=7.
            shareUrl = String.format("http://share.example/app/share.html?groupname=%s&id=%s", groupId, MyApp.mUserLogin.getUserId());
            tv_link.setText(shareUrl);
        }

        findViewById(R.id.tv_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the link as it stands at the moment of the tap, as plain text.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Label", shareUrl);
                clipboard.setPrimaryClip(clip);
                CustomToast.showToast("复制成功");
            }
        });
        findViewById(R.id.lly_save_share_pic).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The dialog opened here is dismissed in both callbacks of getGroupDetail.
        showDialog();
        getGroupDetail();

    }

    private void getGroupDetail() {
        Map<String, String> map = new HashMap<>();
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/group/" + groupId, map, new LoadCallBack<GroupDetailResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, GroupDetailResp resp) {
                dismissDialog();
                if (resp.getCode() == 0) {
                    mGroupInfoModel = resp.getData();
                    if (resp.getData() != null && MyApp.mUserLogin != null) {
                        // The title becomes the user's nickname, the invite phrase and the group
                        // name joined together.
                        shareTital = MyApp.mUserLogin.getNickName() + "邀你加入：" + resp.getData().getName();
                    }
                } else {
                    if (!TextUtils.isEmpty(resp.getMessage())) {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int errorCode, Exception e) {
                dismissDialog();
                showToast("服务接口异常，请重试。");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_invite_friend:
                // Taps before the details arrive, or after a failed load, do nothing.
                if (mGroupInfoModel != null) {
                    AddressBookActivity.startActivity(this, mGroupInfoModel);
                }
                break;
            case R.id.lly_save_share_pic:
                if (mGroupInfoModel != null) {
                    GroupDetailDialog groupDetailDialog = new GroupDetailDialog(mGroupInfoModel, shareUrl);
                    groupDetailDialog.show(this);
                }
                break;
            case R.id.lly_share_qq:
                onClickShare();
                break;
        }
    }

    private void onClickShare() {
        // A new Tencent instance per tap, using Constants.TENCENT_APPID; the bundle carries the
        // current title, the fixed summary and the link.
        Tencent mTencent = Tencent.createInstance(Constants.TENCENT_APPID, this);
        final Bundle params = new Bundle();
        params.putString("title", shareTital);
        params.putString("summary", shareContent);
        params.putString("targetUrl", shareUrl);
        mTencent.shareToQQ(this, params, new IUiListener() {
            // All callbacks are empty, so the screen gives no feedback on success, error or
            // cancel.
            @Override
            public void onComplete(Object response) {
            }

            @Override
            public void onError(UiError e) {
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onWarning(int arg0) {
            }
        });
    }


}
