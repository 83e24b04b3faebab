/*
 * Collects a role name, a set of permission switches and a chosen member list, then posts them as
 * a JSON body to create a role in the group whose id came in the launching intent. initData reads
 * groupId. initView wires the member row to SelectRoleMemberActivity and the title bar's right
 * text to validation, and onActivityResult replaces memberList with the picked members.
 * groupCreateRole sums the permission constants of every checked switch and builds the request. On
 * a zero response code it sets RESULT_OK and finishes, so a caller that used
 * startActivityForResult can reload.
 */
package com.melrolia.islands.activitys.role;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.melrolia.islands.R;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.constant.Constants;
import com.melrolia.islands.databinding.ActivityCreateRoleBinding;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.models.response.BaseResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.StatusBarUtil;
import com.melrolia.islands.weight.AlertDialog;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreateRoleActivity extends BaseActivity {

    private ActivityCreateRoleBinding binding;

    /**
     * Members picked in SelectRoleMemberActivity; sent back to it as the preselection each time it
     * opens, replaced wholesale on its result, and posted as userIdList.
     */
    private ArrayList<UserModel>memberList = new ArrayList<>();

    /**
     * Read from the intent in initData; 0 when the extra is missing.
     */
    private int groupId;

    /**
     * Request code that RoleManagerActivity matches in onActivityResult to refresh its role list
     * after a successful creation.
     */
    public final static int REQUEST_CODE_CREATE_ROLE = 1003;


    public static void startActivity(Context context,int groupId){
        Intent intent = new Intent(context,CreateRoleActivity.class);
        intent.putExtra("groupId",groupId);
        context.startActivity(intent);
    }

    /**
     * Casts context to BaseActivity, so it must be called with an activity of that type; the
     * result is delivered to that activity's onActivityResult.
     */
    public static void startActivityForResult(Context context, int groupId) {
        Intent intent = new Intent(context,CreateRoleActivity.class);
        intent.putExtra("groupId",groupId);
        ((BaseActivity)context).startActivityForResult(intent,REQUEST_CODE_CREATE_ROLE);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_role);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this,true);

        binding.llyGroupMember.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current selection so the picker can pre-check those members.
                SelectRoleMemberActivity.startActivityForResult(CreateRoleActivity.this,groupId,memberList);
            }
        });

        binding.titlebar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank or whitespace-only name stops here with a toast and no request is sent.
                if(TextUtils.isEmpty(binding.etRoleName.getText().toString().trim())){
                    showToast("请填写角色名");
                    return;
                }

                // An empty member list is allowed but needs confirmation first; the negative
                // button only dismisses the dialog.
                if(memberList.size()==0){
                    new AlertDialog(CreateRoleActivity.this).builder().setTitle("提示").setMsg("您未选择角色成员，是否继续创建？")
                            .setPositiveButton("创建", R.color.theme_color, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    groupCreateRole();
                                }
                            })
                            .setNegativeButton("取消", R.color.txt_color_6, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).show();
                }else {
                    groupCreateRole();
                }


            }
        });

    }

    @Override
    protected void initData() {
        groupId = getIntent().getIntExtra("groupId",0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from the member picker is applied; a cancelled pick keeps the
        // previous list.
        if(resultCode==RESULT_OK&&requestCode== SelectRoleMemberActivity.REQUEST_CODE_SELECT_MEMBER){
            memberList.clear();
            // Clearing first makes the result replace the selection rather than extend it; the
            // label then shows the new size, e.g. three picks give 3 followed by the unit.
            memberList.addAll((ArrayList<UserModel>)data.getSerializableExtra("list"));
            binding.tvMemberCount.setText(memberList.size()+"人");
        }
    }

    private void groupCreateRole(){

        // permission is the sum of the constants for every checked switch, e.g. only group edit
        // and invite checked gives GROUP_EDIT_PERMISSION + ALLOW_INVITE_PERMISSION; all switches
        // off sends 0.
        int permission = 0;
        if(binding.sbtnGroupEdit.isChecked()){
            permission+= Constants.GROUP_EDIT_PERMISSION;
        }
        if (binding.sbtnChannelManager.isChecked()){
            permission+=Constants.CHANNEL_MANAGER_PERMISSION;
        }
        if(binding.sbtnContentManager.isChecked()){
            permission+=Constants.CONTENT_MANAGER_PERMISSION;
        }
        if(binding.sbtnRoleManager.isChecked()){
            permission+= Constants.ROLE_MANAGER_PERMISSION;
        }
        if(binding.sbtnAtMember.isChecked()){
            permission+= Constants.AT_MEMBER_PERMISSION;
        }
        if(binding.sbtnAllowInvite.isChecked()){
            permission+= Constants.ALLOW_INVITE_PERMISSION;
        }

        JSONObject jsonObject = new JSONObject();
        JSONArray array = new JSONArray();

        // Only user ids are sent; an empty memberList yields an empty array.
        for (UserModel userModel:memberList){
            array.put(userModel.getUserId());
        }

        try {

            jsonObject.put("groupId",groupId);
            jsonObject.put("roleName",binding.etRoleName.getText().toString().trim());
            jsonObject.put("permission",permission);
            jsonObject.put("userIdList",array);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The callback is bound to this activity; only response code 0 counts as success, any
        // other code does nothing further here, and a transport failure shows a retry toast.
        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.10:8080/group/role/create", "json", new LoadCallBack<BaseResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseResp baseResp) {
                if(baseResp.getCode()==0){
                    showToast("创建角色成功");
                    // RESULT_OK is what makes RoleManagerActivity reload its role list.
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                showToast("服务接口异常，请重试。");
            }
        },jsonObject);

    }
}
