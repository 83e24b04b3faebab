/*
 * Shows a channel's members grouped under group roles in an expandable list, and lets the user
 * open a member's details, add members, or remove one through a long-press popup. Loading is two
 * chained GET requests: getGroupRoleList rebuilds the role buckets, and only when it succeeds does
 * getChannelMember fetch the members and sort them into those buckets. Both requests and the
 * removal POST end by refreshing the adapter that shares roleGroupModels. Every change, whether
 * added members returning through onActivityResult or a removal, goes back through
 * getGroupRoleList and rebuilds the list from scratch.
 */
package com.melrolia.islands.activitys.channel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;

import com.melrolia.islands.R;
import com.melrolia.islands.activitys.user.UserDetailActivity;
import com.melrolia.islands.adapters.MemberByRoleAdapter;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityChannelMemberBinding;
import com.melrolia.islands.models.GroupRoleModel;
import com.melrolia.islands.models.RoleGroupModel;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.models.response.BaseResp;
import com.melrolia.islands.models.response.GroupMemberListResp;
import com.melrolia.islands.models.response.GroupRoleListResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.StatusBarUtil;
import com.melrolia.islands.view.ChannelMemberOperaPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ChannelMemberActivity extends BaseActivity {
    /**
     * Latest member list from the server; it is cleared and refilled on each member fetch and used
     * only as the source for bucketing into roleGroupModels.
     */
    private ArrayList<UserModel> mChannelUserList = new ArrayList<>();
    private MemberByRoleAdapter memberByRoleAdapter;
    /**
     * Groups shown by the adapter, each pairing a role with the members holding it. The instance
     * is handed to the adapter in initView and afterwards only cleared, added to or removed from
     * in place, which is why each change is followed by notifyDataSetChanged.
     */
    private ArrayList<RoleGroupModel> roleGroupModels = new ArrayList<>();
    private int channelId;
    private int groupId;
    private ActivityChannelMemberBinding binding;

    /**
     * Passes both ids as extras; initData refuses to load unless both are greater than zero, so
     * callers must supply real ids.
     */
    public static void startActivity(Context mContext, int channelId, int groupId) {
        Intent intent = new Intent(mContext, ChannelMemberActivity.class);
        intent.putExtra("channelId", channelId);
        intent.putExtra("groupId", groupId);
        mContext.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_channel_member);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        memberByRoleAdapter = new MemberByRoleAdapter(this, roleGroupModels);
        // Both callbacks receive the group index and the child index within that group, which
        // address roleGroupModels.get(position).getUserList().get(positionIndex).
        memberByRoleAdapter.setOnItemClickListener(new MemberByRoleAdapter.OnRecyclerItemClickListener() {


            @Override
            public void onItemChildLongClicked(View view, int position, int positionIndex) {
                showPopWindow(view, position, positionIndex);
            }

            @Override
            public void onItemChildClicked(View view, int position, int positionIndex) {
                UserModel userModel = roleGroupModels.get(position).getUserList().get(positionIndex);
                UserDetailActivity.startActivity(mContext, userModel);
            }
        });
        binding.expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() { // 创建二级列表的点击事件
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so tapping a header never collapses it;
                // together with the expandGroup loop in getChannelMember, every role stays open.
                return true;
            }
        });
        binding.expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Returning false means the list does not consume child clicks here.
                return false;
            }
        });


        binding.expandList.setGroupIndicator(null); // 去掉默认带的箭头

        binding.expandList.setAdapter(memberByRoleAdapter);
        binding.fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add screen is started for a result; onActivityResult reloads the list when
                // it reports RESULT_OK with its request code.
                ChannelAddMemberActivity.startActivityForResult(ChannelMemberActivity.this, channelId, groupId);
            }
        });

    }

    @Override
    protected void initData() {
        // A missing extra defaults to 0, which fails the check below and leaves the list empty
        // with only an error toast.
        channelId = getIntent().getIntExtra("channelId", 0);
        groupId = getIntent().getIntExtra("groupId", 0);
        if (channelId > 0 && groupId > 0) {

            getGroupRoleList();
        } else {
            showToast(getString(R.string.params_error));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == ChannelAddMemberActivity.REQUEST_CODE_SELECT_MEMBER) {
            getGroupRoleList();
        }
    }

    /**
     * Rebuilds the role buckets for groupId and then triggers the member fetch; it must run first
     * because getChannelMember only fills buckets that already exist.
     */
    private void getGroupRoleList() {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", "" + groupId);
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.1:8080/group/role/list", params, new LoadCallBack<GroupRoleListResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, GroupRoleListResp resp) {
                if (resp.getCode() == 0) {
                    roleGroupModels.clear();
                    for (GroupRoleModel role : resp.getData()) {
                        roleGroupModels.add(new RoleGroupModel(role, new ArrayList<UserModel>()));
                    }
                    // Two fixed buckets wrap the server roles: the owner role with id 1000 goes
                    // first and the plain member role with id 0 goes last. For example, server
                    // roles with ids 3 and 5 give the order 1000, 3, 5, 0.
                    GroupRoleModel superRole = new GroupRoleModel(1000, groupId, "群主");
                    GroupRoleModel commonRole = new GroupRoleModel(0, groupId, "成员");
                    roleGroupModels.add(0, new RoleGroupModel(superRole, new ArrayList<UserModel>()));
                    roleGroupModels.add(new RoleGroupModel(commonRole, new ArrayList<UserModel>()));
                    // Notified here with empty buckets, so the adapter sees the rebuilt list
                    // before the member request returns.
                    memberByRoleAdapter.notifyDataSetChanged();
                    getChannelMember();
                } else {
                    if (TextUtils.isEmpty(resp.getMessage())) {
                        showToast("请求失败");
                    } else {

                        showToast(resp.getMessage());
                    }

                }
            }

            @Override
            protected void onEror(Call call, int status, Exception e) {
                showToast("请求失败,请稍后尝试");
            }
        });
    }

    private void getChannelMember() {
        Map<String, String> params = new HashMap<>();
        params.put("channelId", channelId + "");
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.1:8080/channel/member/list", params, new LoadCallBack<GroupMemberListResp>(ChannelMemberActivity.this) {
            @Override
            protected void onSuccess(Call call, Response response, GroupMemberListResp resp) {
                if (resp.getCode() == 0) {
                    mChannelUserList.clear();
                    mChannelUserList.addAll(resp.getData().getUserList());
                    // Each member is added to every bucket whose role id equals the member's role
                    // value. A member matching no bucket is not shown, and if the server also
                    // returns a role with id 1000 or 0, such a member lands in two buckets.
                    for (UserModel cm : mChannelUserList) {
                        for (RoleGroupModel rgm : roleGroupModels) {
                            if (rgm.getRole().getId() == cm.getRole()) {
                                rgm.getUserList().add(cm);
                            }
                        }
                    }
                    // Empty buckets are dropped so only roles with members appear. Removal goes
                    // through the iterator because removing inside a for-each loop throws
                    // ConcurrentModificationException. Continuing the example, members with roles
                    // 1000, 0 and 0 leave just the buckets 1000 and 0.
                    for (Iterator<RoleGroupModel> it = roleGroupModels.iterator(); it.hasNext(); ) {
                        RoleGroupModel roleGroupModel = it.next();
                        if (roleGroupModel.getUserList().size() == 0) {
                            it.remove();
                        }
                    }
                    memberByRoleAdapter.notifyDataSetChanged();
                    // Expansion runs after the notify so the indices match the trimmed list, and
                    // every remaining group is opened.
                    for (int i = 0; i < roleGroupModels.size(); i++) {
                        binding.expandList.expandGroup(i);
                    }
                } else {

                    // With a non-zero code and no message nothing is shown, and the buckets
                    // already emptied by the role reload stay on screen.
                    if (!TextUtils.isEmpty(resp.getMessage())) {

                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int status, Exception e) {
                showToast("服务接口异常，请重试。");
            }
        });

    }


    /**
     * 频道移出成员
     */
    private void channelDelMember(int memberId) {
        // The body carries the channel and the member's user id; a JSONException is only printed,
        // and the request is still sent with whatever fields were put.
        JSONObject obj = new JSONObject();
        try {
            obj.put("channelId", channelId);
            obj.put("memberId", memberId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.1:8080/channel/member/del", "json", new LoadCallBack<BaseResp>(ChannelMemberActivity.this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseResp resp) {
                if (resp.getCode() == 0) {
                    showToast("移除成功");
                    // A successful removal reloads through getGroupRoleList, rebuilding roles and
                    // members, rather than editing the buckets locally.
                    getGroupRoleList();
                } else if (!TextUtils.isEmpty(resp.getMessage())) {
                    showToast(resp.getMessage());
                }
            }

            @Override
            protected void onEror(Call call, int status, Exception e) {
                showToast("服务接口异常，请重试。");
            }
        }, obj);
    }

    /**
     * 显示popwindow
     */
    private void showPopWindow(View lly, final int position, final int positionIndex) {
        hideSoftInput();
        View popLly = lly.findViewById(R.id.lly_member);
        ChannelMemberOperaPopWindow popWindow = new ChannelMemberOperaPopWindow(ChannelMemberActivity.this,
                new ChannelMemberOperaPopWindow.OnItemClickListener() {
                    @Override
                    public void onAddBlackClicked() {
                    }

                    @Override
                    public void onRemoveClicked() {
                        // The indices are resolved against roleGroupModels when the option is
                        // tapped; a user id of zero or less is rejected with a params error
                        // instead of sending a request.
                        int id = roleGroupModels.get(position).getUserList().get(positionIndex).getUserId();
                        if (id > 0) {
                            channelDelMember(id);

                        } else {

                            showToast(getResources().getString(R.string.params_error));
                        }

                    }
                });

        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
        popWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup is anchored to the lly_member view inside the long-pressed row, shifted right
        // by half the row width and up by half its height.
        popWindow.showAsDropDown(popLly, lly.getWidth() / 2, -lly.getHeight() / 2, Gravity.CENTER);
    }
}
