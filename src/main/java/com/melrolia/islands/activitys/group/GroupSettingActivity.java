/*
 * Settings hub for a single group. It reads the group id from the intent, fetches the group's
 * details into mGroupInfo, and sends taps on its rows to other screens, passing the group id
 * along. Only the group-management row needs the fetched details, so it does nothing until the
 * fetch succeeds. The member, role, channel and default-channel rows need only the id.
 */
package com.melrolia.islands.activitys.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrolia.islands.R;
import com.melrolia.islands.activitys.channel.ChannelDefActivity;
import com.melrolia.islands.activitys.channel.ChannelManagerActivity;
import com.melrolia.islands.activitys.create.CreateGroupStepOneActivity;
import com.melrolia.islands.activitys.role.RoleManagerActivity;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityGroupSettingBinding;
import com.melrolia.islands.models.CreateGroupModel;
import com.melrolia.islands.models.GroupInfoModel;
import com.melrolia.islands.models.response.GroupDetailResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.StatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class GroupSettingActivity extends BaseActivity implements View.OnClickListener {

    private ActivityGroupSettingBinding binding;
    /**
     * 0 when the extra is missing; initData then stops early, so no details are fetched.
     */
    private int groupId;


    /**
     * Stays null until a fetch returns code 0; a non-zero code or a network error leaves it null.
     */
    private GroupInfoModel mGroupInfo;

    /**
     * Uses a plain startActivity, so no result comes back to the caller.
     */
    public static void startActivity(Context context, int groupId) {
        Intent intent = new Intent(context, GroupSettingActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_setting);
    }

    @Override
    protected void initView() {
        // Switches the status bar to dark icons for this screen's light title area.
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // All rows share this activity as their click listener, and onClick tells them apart by
        // view id.
        binding.llyGroupManager.setOnClickListener(this);
        binding.llyMemberManager.setOnClickListener(this);
        binding.llyBlackManager.setOnClickListener(this);
        binding.llyRoleManager.setOnClickListener(this);
        binding.llyChannelManager.setOnClickListener(this);
        binding.llyDefaultChannel.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        groupId = getIntent().getIntExtra("groupId", 0);
        if (groupId <= 0) {
            return;
        }
        getGroupDetail();

    }

    private void getGroupDetail() {
        // Left empty because the group id travels in the request path, not as a query parameter.
        Map<String, String> params = new HashMap<>();
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/group/" + groupId, params, new LoadCallBack<GroupDetailResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, GroupDetailResp resp) {
                // A code of 0 means success; otherwise the server message is shown when it is not
                // empty.
                if (resp.getCode() == 0) {
                    mGroupInfo = resp.getData();
                } else {
                    if (!TextUtils.isEmpty(resp.getMessage())) {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                // Nothing is retried here, so mGroupInfo stays null and the group-management row
                // stays inert until the screen is opened again.
                showToast("服务接口异常，请重试。");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lly_group_manager://群管理

                // Guards against taps that come before the details have loaded.
                if (mGroupInfo == null) {
                    return;
                }

                // Copies name, id, url, introduction and group type from the fetched details into
                // a model flagged as an update, so step one of group creation opens filled in with
                // the existing group's values.
                CreateGroupModel model = new CreateGroupModel();
                model.setUpdate(true);
                model.setName(mGroupInfo.getName());
                model.setId(mGroupInfo.getId());
                model.setUrl(mGroupInfo.getUrl());
                model.setIntroduction(mGroupInfo.getIntroduction());
                model.setGroupType(mGroupInfo.getGroupType());
                CreateGroupStepOneActivity.startActivityForResult(this, model);

                break;

            case R.id.lly_member_manager://成员管理

                // The member, role, channel and default-channel screens get only the id and load
                // their own data.
                MemberManagerActivity.startActivity(this, groupId);
                break;
            case R.id.lly_black_manager://黑名单管理

                break;
            case R.id.lly_role_manager://角色管理
                RoleManagerActivity.startActivity(this, groupId);
                break;
            case R.id.lly_channel_manager://频道设置

                ChannelManagerActivity.startActivity(this, groupId);
                break;
            case R.id.lly_default_channel://默认频道
                ChannelDefActivity.startActivity(this, groupId);
                break;
        }
    }
}
