/*
 * Lets the user pick members of a group who are not yet in a channel and add them to it. initData
 * reads the channel and group ids. Three requests then run strictly in order: the role list, all
 * group members, then the current channel members. Each starts only from the previous success
 * callback, because each fills state the next one reads. Group members missing from the channel
 * are bucketed by role into roleGroupModels, which the expandable list adapter shows with check
 * boxes. The title bar's right action sends the checked user ids, and on success the activity
 * returns RESULT_OK and closes.
 */
package com.melrolia.islands.activitys.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.databinding.DataBindingUtil;

import com.melrolia.islands.R;
import com.melrolia.islands.adapters.MemberByRoleCanCheckAdapter;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityAddChannelMemberBinding;
import com.melrolia.islands.models.GroupRoleModel;
import com.melrolia.islands.models.RoleGroupModel;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.models.response.BaseResp;
import com.melrolia.islands.models.response.GroupMemberListResp;
import com.melrolia.islands.models.response.GroupRoleListResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加频道成员页面
 *
 */
public class ChannelAddMemberActivity extends BaseActivity {

    /**
     * Request code passed by startActivityForResult, so the caller can recognize this screen's
     * result in onActivityResult; the result is RESULT_OK only after a successful add.
     */
    public static final int REQUEST_CODE_SELECT_MEMBER = 1001;// 添加频道成员
    private ActivityAddChannelMemberBinding binding;

    //频道ID
    private int channelId;
    //群组ID
    private int groupId;
    /**
     * Built in initView over the same roleGroupModels instance, so the view is refreshed by
     * mutating that list and calling notifyDataSetChanged.
     */
    private MemberByRoleCanCheckAdapter memberByRoleAdapter;

    /**
     * Every member of the group, filled by getGroupMember before getChannelMember reads it.
     */
    private ArrayList<UserModel> mGroupUserList = new ArrayList<>();
    private ArrayList<UserModel> mChannelUserList = new ArrayList<>();
    /**
     * Group members whose user id does not appear in mChannelUserList; only these are offered for
     * selection.
     */
    private ArrayList<UserModel> mUnAddUserList = new ArrayList<>();

    /**
     * One bucket per role, each holding the not-yet-added users with that role; the adapter holds
     * this instance, so it is changed in place and never reassigned.
     */
    private ArrayList<RoleGroupModel> roleGroupModels = new ArrayList<>();

    /**
     * User ids checked at the moment of confirmation, rebuilt on every tap of the right title
     * action and sent by channelAddMember.
     */
    private ArrayList<Integer> memberList = new ArrayList<>();
    /**
     * 跳转ChannelAddMemberActivity页面
     *
     * @param context   上下文
     * @param channelId 频道Id
     * @param groupId   群组ID
     */
    public static void startActivity(Context context, int channelId, int groupId) {
        // The extra keys must match the ones initData reads back.
        Intent intent = new Intent(context, ChannelAddMemberActivity.class);
        intent.putExtra("channelId", channelId);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    /**
     * 跳转ChannelAddMemberActivity页面
     *
     * @param context   上下文
     * @param channelId 频道Id
     * @param groupId   群组ID
     */
    public static void startActivityForResult(Context context, int channelId, int groupId) {
        Intent intent = new Intent(context, ChannelAddMemberActivity.class);
        intent.putExtra("channelId", channelId);
        intent.putExtra("groupId", groupId);
        ((BaseActivity) context).startActivityForResult(intent, REQUEST_CODE_SELECT_MEMBER);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_channel_member);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        // The adapter starts over the still-empty bucket list; rows appear once getChannelMember
        // fills it.
        memberByRoleAdapter = new MemberByRoleCanCheckAdapter(this, roleGroupModels);

        binding.expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming every group click stops headers from collapsing; groups are expanded
                // from code after loading instead.
                return true;
            }
        });


        binding.expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The check state lives on the UserModel itself, and the adapter redraws from it,
                // so the confirm handler can later read isCheck directly.
                roleGroupModels.get(groupPosition).getUserList().get(childPosition).setCheck(!roleGroupModels.get(groupPosition).getUserList().get(childPosition).isCheck());
                memberByRoleAdapter.notifyDataSetChanged();
                return false;
            }
        });

        binding.expandList.setGroupIndicator(null);
        binding.expandList.setAdapter(memberByRoleAdapter);

        binding.titlebar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so ids from an earlier tap, for example after a failed request,
                // are not sent twice.
                memberList.clear();
                for (RoleGroupModel roleGroupModel : roleGroupModels) {
                    for (UserModel userModel : roleGroupModel.getUserList()){
                        if (userModel.isCheck()) {
                            memberList.add(userModel.getUserId());
                        }
                    }
                }

                // An empty selection never reaches the network; only a toast is shown.
                if (memberList.size() > 0){
                    channelAddMember();
                }else {
                    showToast("请选择成员");
                }

            }
        });
    }

    @Override
    protected void initData() {
        // A missing extra yields 0, which the check below rejects.
        channelId = getIntent().getIntExtra("channelId", 0);
        groupId = getIntent().getIntExtra("groupId", 0);
        // Missing or non-positive ids stop loading: only a toast is shown, no request chain
        // starts, and the list stays empty.
        if (channelId <= 0 || groupId <= 0) {
            showToast(getString(R.string.params_error));
            return;
        }
        getGroupRoleList();
    }

    /**
     * 获取群角色列表
     */
    private void getGroupRoleList() {
        Map<String, String> param = new HashMap<>();
        param.put("groupId", "" + groupId);
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/group/role/list", param, new LoadCallBack<GroupRoleListResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, GroupRoleListResp groupRoleListResp) {

                if (groupRoleListResp.getCode() == 0) {
                    // Cleared so that a repeated success does not duplicate buckets.
                    roleGroupModels.clear();
                    List<GroupRoleModel> groupRoleModelList = groupRoleListResp.getData();

                    for (GroupRoleModel groupRoleModel : groupRoleModelList) {
                        roleGroupModels.add(new RoleGroupModel(groupRoleModel, new ArrayList<>()));
                    }

                    // Two extra buckets surround the server roles, role id 1000 placed first and
                    // role id 0 placed last; a user lands in one only if getRole() equals that id.
                    GroupRoleModel top = new GroupRoleModel(1000, groupId, "群主");

                    GroupRoleModel down = new GroupRoleModel(0, groupId, "成员");

                    roleGroupModels.add(0, new RoleGroupModel(top, new ArrayList<>()));

                    roleGroupModels.add(new RoleGroupModel(down, new ArrayList<>()));

                    // Member loading starts only after the buckets exist, because getChannelMember
                    // sorts users into them.
                    getGroupMember();

                } else {
                    // Falls back to a generic toast when the server sends no message.
                    if (TextUtils.isEmpty(groupRoleListResp.getMessage())) {
                        showToast("请求失败");
                    } else {
                        showToast(groupRoleListResp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int errorNum, Exception e) {
                showToast("请求失败,请稍后尝试");
            }
        });
    }

    // 获取群组所有成员
    private void getGroupMember() {
        Map<String, String> param = new HashMap<>();
        param.put("page", "1");
        // Only one page of at most 1000 members is fetched, so members beyond that are never
        // offered.
        param.put("pageSize", "1000");
        param.put("groupId", "" + groupId);
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/group/member/list", param, new LoadCallBack<GroupMemberListResp>(this) {

            @Override
            protected void onSuccess(Call call, Response response, GroupMemberListResp groupMemberListResp) {
                if (groupMemberListResp.getCode() == 0) {
                    mGroupUserList.clear();
                    mGroupUserList.addAll(groupMemberListResp.getData().getUserList());
                    // Chained only after mGroupUserList is filled, since the next step computes
                    // the difference against it.
                    getChannelMember();
                } else {
                    if (!TextUtils.isEmpty(groupMemberListResp.getMessage())) {
                        showToast(groupMemberListResp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int errorNum, Exception e) {
                showToast("服务接口异常，请重试。");
            }
        });
    }

    //获取频道成员
    private void getChannelMember() {
        Map<String, String> param = new HashMap<>();
        param.put("channelId", "" + channelId);
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/channel/member/list", param, new LoadCallBack<GroupMemberListResp>(this) {

            @Override
            protected void onSuccess(Call call, Response response, GroupMemberListResp groupMemberListResp) {
                if (groupMemberListResp.getCode() == 0) {
                    mChannelUserList.clear();

                    mChannelUserList.addAll(groupMemberListResp.getData().getUserList());

                    mUnAddUserList.clear();

                    // Set difference by user id: group ids {1,2,3} with channel ids {2} leave
                    // unadded {1,3}. The inner scan is linear, so the cost is group size times
                    // channel size.
                    for (UserModel userModel : mGroupUserList) {

                        boolean isChannelUser = false;

                        for (UserModel userModel1 : mChannelUserList) {
                            if (userModel.getUserId() == userModel1.getUserId()){
                                isChannelUser = true;
                            }
                        }

                        if (!isChannelUser){
                            mUnAddUserList.add(userModel);
                        }
                    }

                    // Each unadded user is added to every bucket whose role id equals the user's
                    // role; a user whose role matches no bucket is not shown.
                    for (UserModel userModel : mUnAddUserList) {
                        for (RoleGroupModel roleGroupModel : roleGroupModels) {
                            if (roleGroupModel.getRole().getId() == userModel.getRole()) {
                                roleGroupModel.getUserList().add(userModel);
                            }
                        }
                    }

                    // Removal goes through the iterator to avoid ConcurrentModificationException;
                    // dropping empty buckets keeps headers without children out of the list.
                    Iterator<RoleGroupModel> iterator = roleGroupModels.iterator();

                    while (iterator.hasNext()) {
                        RoleGroupModel roleGroupModel = iterator.next();
                        if (roleGroupModel.getUserList().size() == 0) {
                            iterator.remove();
                        }
                    }

                    // The adapter is notified before expanding so that the group positions exist
                    // in the view.
                    memberByRoleAdapter.notifyDataSetChanged();

                    // Every group is expanded because header clicks are consumed and users cannot
                    // open them.
                    for (int i = 0; i < roleGroupModels.size(); i++) {
                        binding.expandList.expandGroup(i);
                    }

                } else {
                    if (!TextUtils.isEmpty(groupMemberListResp.getMessage())) {
                        showToast(groupMemberListResp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int errorNum, Exception e) {
                showToast("服务接口异常，请重试。");
            }
        });
    }

    /**
     * 频道添加成员
     */
    private void channelAddMember() {
        JSONObject param = new JSONObject();

        JSONArray jsonArray = new JSONArray();

        // Ids are added in the order they were collected, bucket by bucket.
        for (int id : memberList) {
            jsonArray.put(id);
        }

        // A JSONException is only printed, so the request is still sent with whatever fields were
        // set.
        try {
            param.put("channelId", channelId);
            param.put("memberIdList", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The JSON object built above is posted as the request body.
        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.10:8080/channel/member/add", "json", new LoadCallBack<BaseResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseResp baseResp) {
                if (baseResp.getCode() == 0) {
                    showToast("添加成功");
                    // RESULT_OK tells a caller that used startActivityForResult that members were
                    // added.
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }

            @Override
            protected void onEror(Call call, int errorNum, Exception e) {
                showToast("服务接口异常，请重试。");
            }
        }, param);
    }


}
