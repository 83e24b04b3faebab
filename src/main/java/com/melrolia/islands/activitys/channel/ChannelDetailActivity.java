/*
 * Shows one channel of a group and lets its owner change or delete it. initData reads the channel
 * id, group id and owner flag from the launch Intent, then sends two independent GET requests: one
 * for the member list and one for the channel info. The member request fills a five-column grid
 * with at most seven members plus one trailing placeholder entry. The detail request stores the
 * channel model that the settings row needs. Deleting goes through a confirmation dialog, then a
 * POST, and the screen finishes on success. initData toggles views found in initView, so initView
 * must have run before it.
 */
package com.melrolia.islands.activitys.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.melrolia.islands.R;
import com.melrolia.islands.activitys.user.UserDetailActivity;
import com.melrolia.islands.adapters.MemberNoRoleAdapter;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityChannelDetailBinding;
import com.melrolia.islands.models.ChannelInfoModel;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.models.response.BaseResp;
import com.melrolia.islands.models.response.ChannelDetailResp;
import com.melrolia.islands.models.response.GroupMemberListResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.StatusBarUtil;
import com.melrolia.islands.weight.AlertDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * 频道详情界面
 */
public class ChannelDetailActivity extends BaseActivity {

    /**
     * Both ids default to 0 when the extra is missing, and initData sends no request unless both
     * are positive.
     */
    private int channelId, groupId;
    private ActivityChannelDetailBinding binding;
    private MemberNoRoleAdapter memberAdapter;
    /**
     * The adapter was built around showMembers, so both lists are cleared and refilled in place
     * and never reassigned; the adapter then sees the change through notifyDataSetChanged.
     */
    private ArrayList<UserModel> allMembers = new ArrayList();
    private ArrayList<UserModel> showMembers = new ArrayList();
    /**
     * Comes only from the caller's Intent extra and decides whether the settings row and delete
     * button are visible.
     */
    private boolean isOwner;
    private LinearLayout lly_channel_setting;
    private Button btn_delete_channel;
    /**
     * Stays null until getChannelDetail succeeds, so the settings tap does nothing before the
     * detail has loaded.
     */
    private ChannelInfoModel channelInfoModel;

    /**
     * The extra keys written here must match the keys read back in initData.
     */
    public static void startActivity(Context context, int channelId, int groupId, boolean isOwner) {
        Intent intent = new Intent(context, ChannelDetailActivity.class);
        intent.putExtra("channelId", channelId);
        intent.putExtra("groupId", groupId);
        intent.putExtra("isOwner", isOwner);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_channel_detail);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        // These are plain references to the same views the binding exposes; initData uses them to
        // show or hide the owner-only controls.
        lly_channel_setting = findViewById(R.id.lly_channel_setting);
        btn_delete_channel = findViewById(R.id.btn_delete_channel);
        memberAdapter = new MemberNoRoleAdapter(this, showMembers);
        memberAdapter.setOnItemClickListener(new MemberNoRoleAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(MemberNoRoleAdapter adapter, int position) {

                // After a successful load, the last entry is always the placeholder appended in
                // getChannelMember, so tapping it opens the full member list and every other
                // position is a real member.
                if (position == showMembers.size() - 1) {
                    ChannelMemberActivity.startActivity(ChannelDetailActivity.this, channelId, groupId);
                } else {
                    UserModel userModel = showMembers.get(position);
                    UserDetailActivity.startActivity(ChannelDetailActivity.this, userModel);
                }
            }
        });
        // Eight cells (seven members plus the placeholder) fill one row of five and a second row
        // of three.
        binding.rcvMemberList.setLayoutManager(new GridLayoutManager(this, 5));
        binding.rcvMemberList.setAdapter(memberAdapter);

        binding.btnDeleteChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog(ChannelDetailActivity.this)
                        .builder()
                        .setTitle("提示")
                        .setMsg("确认删除该频道？")
                        .setPositiveButton("确认", R.color.theme_color, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the channelId field at click time, which initData has
                                // already set.
                                channelDelete(channelId);
                            }
                        }).setNegativeButton("取消", R.color.txt_color_6, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        });

        binding.llyGroupMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChannelMemberActivity.startActivity(ChannelDetailActivity.this, channelId, groupId);
            }
        });

        binding.llyChannelSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(channelInfoModel!=null) {
                    ChannelUpdateActivity.startActivity(ChannelDetailActivity.this, groupId, channelId, channelInfoModel);
                }
            }
        });
    }

    @Override
    protected void initData() {
        channelId = getIntent().getIntExtra("channelId", 0);
        groupId = getIntent().getIntExtra("groupId", 0);
        isOwner = getIntent().getBooleanExtra("isOwner", false);

        // An id of 0 means the extra was absent; in that case only a toast is shown and the grid
        // and name stay empty.
        if (channelId > 0 && groupId > 0) {
            getChannelMember();
            getChannelDetail();
        } else {
            showToast(getString(R.string.params_error));
        }

        // Visibility depends only on isOwner, even when the requests were skipped for missing ids.
        if (isOwner) {
            lly_channel_setting.setVisibility(View.VISIBLE);
            btn_delete_channel.setVisibility(View.VISIBLE);
        } else {
            lly_channel_setting.setVisibility(View.GONE);
            btn_delete_channel.setVisibility(View.GONE);
        }
    }

    private void getChannelMember() {
        Map<String, String> params = new HashMap<>();
        params.put("channelId", channelId + "");

        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.1:8080/channel/member/list", params, new LoadCallBack<GroupMemberListResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, GroupMemberListResp groupMemberListResp) {
                // A code of 0 means success; for any other code, the server message is shown only
                // when it is non-empty.
                if (groupMemberListResp.getCode() == 0) {
                    // Both lists are cleared first so that a repeated response replaces the data
                    // instead of appending duplicates.
                    allMembers.clear();
                    showMembers.clear();

                    allMembers.addAll(groupMemberListResp.getData().getUserList());

                    // The count shows the full member total, not the truncated grid.
                    binding.tvMemberCount.setText(allMembers.size() + "人");

                    // For example, 12 members show the first 7 plus the placeholder (8 cells), and
                    // 3 members show all 3 plus the placeholder (4 cells).
                    if (allMembers.size() > 7) {
                        for (int i = 0; i < 7; i++) {
                            showMembers.add(allMembers.get(i));
                        }
                    } else {
                        showMembers.addAll(allMembers);
                    }

                    // The placeholder is marked by userId -1 and is appended even when there are
                    // no members, so a successful load never leaves the grid empty.
                    UserModel userModel = new UserModel();
                    userModel.setUserId(-1);

                    showMembers.add(userModel);

                    memberAdapter.notifyDataSetChanged();
                } else if (!TextUtils.isEmpty(groupMemberListResp.getMessage())) {
                    showToast(groupMemberListResp.getMessage());
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                showToast("服务接口异常，请重试。");
            }
        });
    }

    private void getChannelDetail() {
        HashMap<String, String> params = new HashMap<>();

        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.1:8080/channel/" + channelId, params, new LoadCallBack<ChannelDetailResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, ChannelDetailResp resp) {
                if (resp.getCode() == 0) {
                    // This becomes the model that the settings row passes to
                    // ChannelUpdateActivity.
                    channelInfoModel = resp.getData();

                    binding.tvChannelName.setText("#  " + channelInfoModel.getName());
                } else if (!TextUtils.isEmpty(resp.getMessage())) {
                    showToast(resp.getMessage());
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                showToast("服务接口异常，请重试。");
            }
        });
    }

    /**
     * The parameter shadows the field with the same value; the id travels in the path and the JSON
     * body is empty.
     */
    private void channelDelete(int channelId) {
        JSONObject params = new JSONObject();

        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.1:8080/channel/delete/" + channelId,
                "json",
                new LoadCallBack<BaseResp>(this) {

                    @Override
                    protected void onSuccess(Call call, Response response, BaseResp baseResp) {
                        if (baseResp.getCode() == 0) {
                            showToast("删除成功");
                            // The screen closes without reloading, since the channel it showed was
                            // deleted.
                            finish();
                        } else if (!TextUtils.isEmpty(baseResp.getMessage())) {
                            showToast(baseResp.getMessage());
                        }
                    }

                    @Override
                    protected void onEror(Call call, int statusCode, Exception e) {
                        showToast("服务接口异常，请重试。");
                    }
                }, params);
    }

}
