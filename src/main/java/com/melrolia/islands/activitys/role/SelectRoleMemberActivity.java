/*
 * Lets the user check group members for a role, starting from the members the caller already
 * picked, and returns the checked ones. getGroupNoRoleMember fetches the member list for groupId
 * and drops the logged-in user. It fills mAllFriends with the full set and mFriends with what the
 * adapter shows, then pre-checks members that match oldSelectedMember by user id. Search narrows
 * mFriends from mAllFriends, clearing the search text restores it, and the title bar's right text
 * returns every checked member of mAllFriends with RESULT_OK. The check state is held on the
 * UserModel objects shared by both lists, so it survives filtering.
 */
package com.melrolia.islands.activitys.role;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrolia.islands.MyApp;
import com.melrolia.islands.R;
import com.melrolia.islands.adapters.FriendCheckAdapter;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivitySelectRoleMemberBinding;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.models.response.GroupNoRoleMemberListResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SelectRoleMemberActivity extends BaseActivity {

    private ActivitySelectRoleMemberBinding binding;

    private FriendCheckAdapter mFriendCheckAdapter;

    /**
     * Full fetched set; search filters from it and the returned list is built from it.
     */
    private ArrayList<UserModel>mAllFriends = new ArrayList<>();
    /**
     * Shown by the adapter; holds the same UserModel instances as mAllFriends, either all of them
     * or a search subset.
     */
    private ArrayList<UserModel>mFriends = new ArrayList<>();

    /**
     * Members to show as checked on arrival; matched against each fetched list by user id.
     */
    private ArrayList<UserModel>oldSelectedMember = new ArrayList<>();

    private int groupId;

    /**
     * CreateRoleActivity matches this request code before accepting the returned list.
     */
    public static final int REQUEST_CODE_SELECT_MEMBER = 1001;

    /**
     * Sends the same extras as startActivityForResult, but no result comes back to the caller.
     */
    public static void startActivity(Context context,int groupId,ArrayList<UserModel>oldSelectedMember){
        Intent intent = new Intent(context,SelectRoleMemberActivity.class);
        intent.putExtra("groupId",groupId);
        intent.putExtra("oldSelectedMember",oldSelectedMember);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Context context,int groupId,ArrayList<UserModel>oldSelectedMember) {
        Intent intent = new Intent(context,SelectRoleMemberActivity.class);
        intent.putExtra("groupId",groupId);
        intent.putExtra("oldSelectedMember",oldSelectedMember);
        ((BaseActivity)context).startActivityForResult(intent,REQUEST_CODE_SELECT_MEMBER);
    }



    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_role_member);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this,true);

        groupId = getIntent().getIntExtra("groupId",0);
        oldSelectedMember = (ArrayList<UserModel>)getIntent().getSerializableExtra("oldSelectedMember");

        mFriendCheckAdapter = new FriendCheckAdapter(this, mFriends);
        mFriendCheckAdapter.setOnItemClickListener(new FriendCheckAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(FriendCheckAdapter adapter, int position) {
                // Toggles the flag on the shared UserModel, so the same member in mAllFriends
                // changes too and the check survives later filtering.
                mFriends.get(position).setCheck(!mFriends.get(position).isCheck());
                mFriendCheckAdapter.notifyDataSetChanged();
            }
        });

        binding.rcvListFriend.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvListFriend.setAdapter(mFriendCheckAdapter);

        binding.rlySearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Matching is a case-sensitive substring test on the nickname; an empty query
                // matches every member.
                String searchContent= binding.etSearchContent.getText().toString().trim();
                mFriends.clear();
                for(UserModel userModel:mAllFriends){
                    if(userModel.getNickname().contains(searchContent)){
                        mFriends.add(userModel);
                    }
                }
                mFriendCheckAdapter.notifyDataSetChanged();
            }
        });

        binding.etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Only an emptied field restores the full list; typed text does not filter until
                // the search row is tapped.
                if(TextUtils.isEmpty(binding.etSearchContent.getText().toString().trim())){
                    mFriends.clear();
                    mFriends.addAll(mAllFriends);
                    mFriendCheckAdapter.notifyDataSetChanged();
                }

            }
        });

        binding.titlebar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects from mAllFriends rather than mFriends, so checked members hidden by the
                // current search are still returned; with nothing checked, an empty list still
                // comes back with RESULT_OK.
                ArrayList<UserModel> list = new ArrayList<>();
                for(UserModel userModel:mAllFriends){
                    if(userModel.isCheck()){
                        list.add(userModel);
                    }
                }

                Intent intent = new Intent();
                intent.putExtra("list",list);
                setResult(RESULT_OK,intent);
                finish();
            }
        });

    }

    @Override
    protected void initData() {

        getGroupNoRoleMember();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Fetches again only when no members are loaded, e.g. after a failed first request.
        if (mAllFriends.isEmpty())
            getGroupNoRoleMember();
    }

    private void getGroupNoRoleMember(){
        Map<String, String> map = new HashMap<>();
        map.put("groupId", groupId + "");

        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/group/role/selector/list", map, new LoadCallBack<GroupNoRoleMemberListResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, GroupNoRoleMemberListResp groupNoRoleMemberListResp) {
                if (groupNoRoleMemberListResp.getCode() == 0) {
                    // Both lists are cleared before refilling, so a repeated fetch replaces the
                    // members rather than appending to them.
                    mFriends.clear();
                    mAllFriends.clear();

                    for (UserModel memberModel : groupNoRoleMemberListResp.getData()) {
                        // Excludes the logged-in user by comparing the stored id string with the
                        // model's id converted to a string.
                        if(!MyApp.mUserLogin.getUserId().equals(memberModel.getUserId()+"")){
                            mFriends.add(memberModel);
                        }
                    }
                    // mAllFriends receives the same object references as mFriends, which is what
                    // lets check toggles show in both.
                    mAllFriends.addAll(mFriends);

                    // Checks each fetched member whose id matches an earlier pick; with n picks
                    // and m members this is n×m comparisons, and picks missing from the fetched
                    // list drop out of the result because it is built from mAllFriends.
                    for(UserModel oldSelectedUserModel:oldSelectedMember){
                        for(UserModel userModel:mFriends){

                            if(oldSelectedUserModel.getUserId()==userModel.getUserId()){
                                userModel.setCheck(true);
                            }
                        }
                    }

                    mFriendCheckAdapter.notifyDataSetChanged();

                } else if (!TextUtils.isEmpty(groupNoRoleMemberListResp.getMessage())) {
                    showToast(groupNoRoleMemberListResp.getMessage());
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                showToast("服务接口异常，请重试。");
            }
        });
    }
}
