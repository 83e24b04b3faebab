/*
 * Lets the user tick members of a group, other than themselves, and returns their ids.
 * getGroupMember loads up to 1000 members into mAllFriends, copies them into mFriends as the
 * visible rows, and re-ticks the ids handed in by the caller. Search narrows mFriends to matching
 * nicknames; because both lists hold the same UserModel objects, ticks made in a filtered view
 * survive clearing the search. The title bar's right text collects ticked ids from mAllFriends and
 * returns them under "list" with RESULT_OK.
 */
package com.melrolia.islands.activitys.channel;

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
import com.melrolia.islands.databinding.ActivitySelectMemberBinding;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.models.response.GroupMemberListResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class SelectMemberActivity extends BaseActivity {

    /**
     * Request code for startActivityForResult; CreateChannelActivity checks it in
     * onActivityResult.
     */
    public static final int REQUEST_CODE_SELECT_MEMBER = 1001;
    private ActivitySelectMemberBinding binding;
    private FriendCheckAdapter mFriendCheckAdapter;
    /**
     * Full member list minus the current user; the source for search and for the result.
     */
    private ArrayList<UserModel> mAllFriends = new ArrayList<>();
    /**
     * Rows the adapter shows; the adapter holds this list object, so it is refilled in place and
     * never reassigned.
     */
    private ArrayList<UserModel> mFriends = new ArrayList<>();
    private int groupId;
    /**
     * Ids ticked on an earlier visit; applied again after each load.
     */
    private ArrayList<Integer> oldSelectedMember = new ArrayList<>();


    /**
     * Starts without expecting a result, so the picked ids reach no caller.
     */
    public static void startActivity(Context context, int groupId,ArrayList<Integer> oldSelectedMember) {
        Intent intent = new Intent(context, SelectMemberActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("oldSelectedMember", oldSelectedMember);
        context.startActivity(intent);
    }

    public static void startActivityForResult(Context context, int groupId, ArrayList<Integer> oldSelectedMember) {
        Intent intent = new Intent(context, SelectMemberActivity.class);
        intent.putExtra("groupId", groupId);
        intent.putExtra("oldSelectedMember", oldSelectedMember);
        ((BaseActivity) context).startActivityForResult(intent, REQUEST_CODE_SELECT_MEMBER);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_member);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this,true);
        groupId = getIntent().getIntExtra("groupId", 0);
        oldSelectedMember = (ArrayList<Integer>) getIntent().getSerializableExtra("oldSelectedMember");
        mFriendCheckAdapter = new FriendCheckAdapter(this, mFriends);
        mFriendCheckAdapter.setOnItemClickListener(new FriendCheckAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(FriendCheckAdapter adapter, int position) {
                mFriends.get(position).setCheck(mFriends.get(position).isCheck() ? false : true);
                mFriendCheckAdapter.notifyDataSetChanged();
            }
        });
        binding.rcvListFriend.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvListFriend.setAdapter(mFriendCheckAdapter);
        binding.rlySearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Filtering runs only on a tap of the search area, with a case-sensitive substring
                // match on the nickname: "an" keeps "Dana" but not "Andy", and an empty query
                // keeps everyone.
                String searchContent = binding.etSearchContent.getText().toString().trim();
                mFriends.clear();
                for (UserModel model : mAllFriends) {
                    if (model.getNickname().contains(searchContent)) {
                        mFriends.add(model);
                    }
                }
                mFriendCheckAdapter.notifyDataSetChanged();
            }
        });
        binding.etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing text does not filter; only emptying the field restores the full list
                // without a tap.
                if (TextUtils.isEmpty(binding.etSearchContent.getText().toString().trim())) {
                    mFriends.clear();
                    mFriends.addAll(mAllFriends);
                    mFriendCheckAdapter.notifyDataSetChanged();
                }
            }
        });
        binding.titlebar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<Integer> mSelectList = new ArrayList<>();
                // Scans mAllFriends rather than mFriends so ticked members hidden by a search are
                // still returned, in member-list order.
                for (UserModel model : mAllFriends) {
                    if (model.isCheck())
                        mSelectList.add(model.getUserId());
                }
                Intent intent = new Intent();
                intent.putExtra("list", mSelectList);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        getGroupMember();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads on return only when nothing was loaded, such as after a failed request.
        if (mAllFriends.isEmpty())
            getGroupMember();
    }

    private void getGroupMember() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "1");
        // One page of up to 1000 members; members beyond that are not offered.
        map.put("pageSize", "1000");
        map.put("groupId", groupId + "");
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/group/member/list", map, new LoadCallBack<GroupMemberListResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, GroupMemberListResp resp) {
                if (resp.getCode() == 0) {
                    mFriends.clear();
                    mAllFriends.clear();
                    for (UserModel data : resp.getData().getUserList()) {
                        // Compares as strings because the login id is a string; this drops the
                        // current user from both lists.
                        if (!MyApp.mUserLogin.getUserId().equals(data.getUserId() + ""))
                            mFriends.add(data);
                    }
                    mAllFriends.addAll(mFriends);
                    // Re-ticks each earlier id on the fresh objects: members 1, 2, 3 with the user
                    // being 2 leave rows 1 and 3, and an old list [3] ticks row 3.
                    for (Integer oldId : oldSelectedMember) {
                        for (UserModel model : mFriends) {
                            if (oldId == model.getUserId()) {
                                model.setCheck(true);
                            }
                        }
                    }
                    mFriendCheckAdapter.notifyDataSetChanged();
                } else {
                    if (!TextUtils.isEmpty(resp.getMessage())) {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int errorCode, Exception e) {
                // The lists stay as they were; onRestart retries the load if they are still empty.
                showToast("服务接口异常，请重试。");
            }
        });
    }

}
