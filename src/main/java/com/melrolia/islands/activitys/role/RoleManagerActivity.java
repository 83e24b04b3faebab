/*
 * Shows one group's roles in a list and lets the user add roles. initData reads groupId and, only
 * for a positive id, first fetches the group detail. A zero response code there triggers the
 * role-list fetch, so roles load only after the detail request succeeds. The add button opens
 * CreateRoleActivity for a result, and a successful creation calls getGroupRoleList again, which
 * refreshes roleList and the adapter in place.
 */
package com.melrolia.islands.activitys.role;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrolia.islands.R;
import com.melrolia.islands.adapters.RoleListAdapter;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityRoleManagerBinding;
import com.melrolia.islands.models.GroupRoleModel;
import com.melrolia.islands.models.response.GroupDetailResp;
import com.melrolia.islands.models.response.GroupRoleListResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class RoleManagerActivity extends BaseActivity {

    private ActivityRoleManagerBinding binding;

    private int groupId;

    private RoleListAdapter roleListAdapter;

    /**
     * Shared with roleListAdapter by reference; it is refilled in place and the adapter notified,
     * never reassigned, so the adapter always reads the current data.
     */
    private ArrayList<GroupRoleModel>roleList = new ArrayList<>();

    public static void startActivity(Context context,int groupId){
        Intent intent = new Intent(context,RoleManagerActivity.class);
        intent.putExtra("groupId",groupId);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_role_manager);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this,true);

        roleListAdapter = new RoleListAdapter(this,roleList);
        // Item clicks are accepted but have no effect.
        roleListAdapter.setOnItemClickListener(new RoleListAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(RoleListAdapter adapter, int position) {

            }
        });

        binding.rcvRoleList.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvRoleList.setAdapter(roleListAdapter);

        binding.fabAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Started for a result so onActivityResult can refresh the list once a role is
                // created.
                CreateRoleActivity.startActivityForResult(RoleManagerActivity.this,groupId);
            }
        });

    }

    @Override
    protected void initData() {
        groupId = getIntent().getIntExtra("groupId",0);
        // A missing extra yields 0, in which case no request is made and the list stays empty.
        if(groupId>0){
            getGroupDetail();
        }

    }

    private void getGroupDetail(){
        Map<String,String> map = new HashMap<>();

        // Only the code and message of the detail response are used, so it acts as a gate before
        // the roles are loaded.
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/group/"+groupId, map, new LoadCallBack<GroupDetailResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, GroupDetailResp groupDetailResp) {
                if(groupDetailResp.getCode()==0){
                    getGroupRoleList();
                }else if(!TextUtils.isEmpty(groupDetailResp.getMessage())){
                    showToast(groupDetailResp.getMessage());
                }

            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                showToast("服务接口异常，请重试。");
            }
        });
    }

    private void getGroupRoleList() {
        Map<String, String> map = new HashMap<>();
        // groupId is sent as a string query parameter.
        map.put("groupId", groupId + "");
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/group/role/list", map, new LoadCallBack<GroupRoleListResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, GroupRoleListResp groupRoleListResp) {
                if (groupRoleListResp.getCode() == 0) {
                    // Clearing before addAll replaces the list, so a refresh after creation does
                    // not duplicate roles.
                    roleList.clear();
                    roleList.addAll(groupRoleListResp.getData());
                    roleListAdapter.notifyDataSetChanged();

                } else if (TextUtils.isEmpty(groupRoleListResp.getMessage())) {
                    showToast("请求失败");
                } else {
                    showToast(groupRoleListResp.getMessage());
                }
            }
            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                showToast("请求失败,请稍后尝试");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes only the role list, skipping the group detail gate, and only when
        // CreateRoleActivity reported success.
        if(resultCode==RESULT_OK&&requestCode== CreateRoleActivity.REQUEST_CODE_CREATE_ROLE){
            getGroupRoleList();
        }
    }
}
