/*
 * Shows a group's members sorted under their roles in an expandable list that always stays open.
 * initData reads the group id, and getGroupRoleList builds one empty bucket for each role from the
 * server, adds an owner bucket at the front and a plain-member bucket at the end, then calls
 * getGroupMember. That call files each member into the bucket whose role id matches, drops empty
 * buckets, refreshes the list and expands every group. A tap opens the member's detail screen, and
 * a long press opens an actions popup next to the row. The adapter shares roleGroupModels, so the
 * list's contents decide what it shows.
 */
package com.melrolia.islands.activitys.group;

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
import com.melrolia.islands.databinding.ActivityMemberManagerBinding;
import com.melrolia.islands.models.GroupRoleModel;
import com.melrolia.islands.models.RoleGroupModel;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.models.response.GroupMemberListResp;
import com.melrolia.islands.models.response.GroupRoleListResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.StatusBarUtil;
import com.melrolia.islands.view.GroupMemberOperaPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

//成员管理
public class MemberManagerActivity extends BaseActivity {

    private ActivityMemberManagerBinding binding;
    private MemberByRoleAdapter memberByRoleAdapter;
    //群详情 - 所有用户数据
    private ArrayList<UserModel> mGroupUserList = new ArrayList<>();
    /**
     * Each entry pairs a role with its members. The adapter holds this same instance, so the fetch
     * methods change it in place and then notify the adapter.
     */
    private ArrayList<RoleGroupModel> roleGroupModels = new ArrayList<>();
    private int groupId;

    public static void startActivity(Context context, int groupId) {
        Intent intent = new Intent(context, MemberManagerActivity.class);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_manager);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);

        // 创建适配器
        memberByRoleAdapter = new MemberByRoleAdapter(this, roleGroupModels);
        // The positions given to these callbacks index roleGroupModels directly. This holds
        // because the empty buckets are removed before the adapter is refreshed.
        memberByRoleAdapter.setOnItemClickListener(new MemberByRoleAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemChildLongClicked(View v, int groupPosition, int childPosition) {
                showPopWindow(v, groupPosition, childPosition);
            }

            @Override
            public void onItemChildClicked(View v, int groupPosition, int childPosition) {
                // groupPosition counts only the buckets that survived the empty-bucket removal,
                // not the full role list.
                UserModel model = roleGroupModels.get(groupPosition).getUserList().get(childPosition);
                UserDetailActivity.startActivity(mContext, model);
            }
        });

        //拦截分组点击，使分组保持展开
        binding.expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int i, long l) {
                // Returning true consumes the group click, so groups can't be collapsed; together
                // with the expand loop after loading, every role stays open.
                return true;
            }
        });

        binding.expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int i, int i1, long l) {
                // Returning false leaves child clicks to the default handling; member taps reach
                // onItemChildClicked through the adapter's own listener instead.
                return false;
            }
        });
        // Removes the default expand/collapse arrow, since groups can't be collapsed anyway.
        binding.expandList.setGroupIndicator(null);
        binding.expandList.setAdapter(memberByRoleAdapter);

    }

    @Override
    protected void initData() {
        groupId = getIntent().getIntExtra("groupId", 0);
        // With no valid group id nothing is fetched and the list stays empty.
        if (groupId <= 0) {
            return;
        }
        getGroupRoleList();
    }

    /**
     * 获取角色
     */
    private void getGroupRoleList() {
        Map<String, String> params = new HashMap<>();
        params.put("groupId", groupId + "");

        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/group/role/list", params, new LoadCallBack<GroupRoleListResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, GroupRoleListResp resp) {
                if (resp.getCode() == 0) {
                    // Cleared first so a reload doesn't keep buckets from an earlier run.
                    roleGroupModels.clear();
                    //接口返回的角色数据
                    for (GroupRoleModel model : resp.getData()) {
                        roleGroupModels.add(new RoleGroupModel(model, new ArrayList<>()));
                    }

                    // The owner bucket uses role id 1000 and the plain-member bucket uses 0;
                    // members whose getRole() equals one of these land there. Owner is inserted at
                    // index 0 and member is appended last, so if the server returns roles with ids
                    // 5 and 7, the order is [1000, 5, 7, 0].
                    GroupRoleModel owner = new GroupRoleModel(1000, groupId, "群主");
                    GroupRoleModel common = new GroupRoleModel(0, groupId, "成员");

                    //群主 角色
                    roleGroupModels.add(0, new RoleGroupModel(owner, new ArrayList<>()));
                    //成员 角色
                    roleGroupModels.add(new RoleGroupModel(common, new ArrayList<>()));

                    // Members are fetched only after the buckets exist, because filing them needs
                    // the buckets; if the role request fails, no members are loaded.
                    getGroupMember();

                } else {
                    // Falls back to a generic failure toast when the server sends no message.
                    if (TextUtils.isEmpty(resp.getMessage())) {
                        showToast("请求失败");
                    } else {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                showToast("请求失败,请稍后尝试");
            }
        });
    }

    //获取群成员
    private void getGroupMember() {
        Map<String, String> params = new HashMap<>();
        // Asks for a single page of up to 1000 members; no further pages are requested.
        params.put("page", "1");
        params.put("pageSize", "1000");
        params.put("groupId", groupId + "");

        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/group/member/list", params, new LoadCallBack<GroupMemberListResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, GroupMemberListResp resp) {

                if (resp.getCode() == 0) {

                    //群主+成员
                    mGroupUserList.clear();
                    mGroupUserList.addAll(resp.getData().getUserList());

                    //获取用户，根据 role 保存到 roleGroupModels
                    for (UserModel userModel : mGroupUserList) {
                        for (RoleGroupModel roleGroupModel : roleGroupModels) {
                            if (roleGroupModel.getRole().getId() == userModel.getRole()) {
                                roleGroupModel.getUserList().add(userModel);
                            }
                        }
                    }

                    //删除没有成员的角色分组
                    for (Iterator<RoleGroupModel> iterator = roleGroupModels.iterator(); iterator.hasNext(); ) {
                        RoleGroupModel model = iterator.next();
                        if (model.getUserList().size() == 0) {
                            iterator.remove();
                        }
                    }

                    // The adapter is notified before expanding, so the group count it reports
                    // matches the indices expanded below.
                    memberByRoleAdapter.notifyDataSetChanged();

                    // Expands every remaining group by index, from 0 up to the bucket count.
                    for (int i = 0; i < roleGroupModels.size(); i++) {
                        binding.expandList.expandGroup(i);
                    }

                } else {
                    if (!TextUtils.isEmpty(resp.getMessage())) {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                showToast("服务接口异常，请重试。");
            }
        });
    }

    /**
     * 长按成员：展示成员操作弹窗
     */
    private void showPopWindow(View view, final int groupIndex, final int childIndex) {
        // Hides the soft keyboard so it doesn't overlap the popup.
        hideSoftInput();

        // 弹窗的锚点
        View rootView = view.findViewById(R.id.lly_member);
        // The popup callbacks use the group and child indices captured at the long press to find
        // the member in roleGroupModels.
        GroupMemberOperaPopWindow grMemPopWindow = new GroupMemberOperaPopWindow(this, new GroupMemberOperaPopWindow.OnItemClickListener() {
            // The remove action first checks that the member's userId is positive and shows the
            // parameters-error toast when it is not.
            @Override
            public void onRemoveClicked() {
                //移除用户
                if (roleGroupModels.get(groupIndex).getUserList().get(childIndex).getUserId() <= 0) {
                    showToast(getResources().getString(R.string.params_error));
                    return;
                }
            }

            @Override
            public void onAddBlackClicked() {

            }

            @Override
            public void onInitRole() {

            }
        });
        //监听窗口的关闭事件
        grMemPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

            }
        });
        // 弹窗随软键盘调整大小
        grMemPopWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // The popup is anchored to the row's lly_member view and shifted right by half the row's
        // width and up by half its height. For a 400×120 row the offsets are 200 and −60.
        grMemPopWindow.showAsDropDown(rootView, view.getWidth() / 2, -(view.getHeight() / 2), Gravity.CENTER);
    }
}
