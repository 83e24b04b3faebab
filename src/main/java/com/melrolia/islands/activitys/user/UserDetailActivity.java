/*
 * Shows another user's profile and the actions available on it. The UserModel passed in the intent
 * is first used for its user id. getUserDetail then loads the full profile and replaces mUserModel
 * with it, and initUserDetail fills in the header, the friend buttons and a horizontal list of the
 * user's groups. The add/delete button branches on isFriend. Adding first fetches the target's add
 * setting and compares it with how this screen was reached (add_type). Deleting posts a request
 * and then reloads the profile. Requests that show a progress dialog close it in both callbacks.
 */
package com.melrolia.islands.activitys.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrolia.islands.R;
import com.melrolia.islands.activitys.center.AddWayActivity;
import com.melrolia.islands.activitys.chat.ChatActivity;
import com.melrolia.islands.activitys.group.GroupDetailActivity;
import com.melrolia.islands.adapters.MemberAdapter;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityUserDetailBinding;
import com.melrolia.islands.models.GroupInfoModel;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.models.response.BaseResp;
import com.melrolia.islands.models.response.GroupDetailResp;
import com.melrolia.islands.models.response.UserDetailResp;
import com.melrolia.islands.models.response.UserSettingBean;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.StatusBarUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class UserDetailActivity extends BaseActivity implements View.OnClickListener {
    private ActivityUserDetailBinding binding;
    private UserModel mUserModel;
    /**
     * Despite its type, this list holds the user's groups, which initUserDetail converts into
     * UserModel objects with the group id stored in imUserId.
     */
    private ArrayList<UserModel> members = new ArrayList<>();
    private MemberAdapter memberAdapter;
    /**
     * Group count label, found by id rather than through the binding.
     */
    private TextView tvNum;
    /**
     * Set from the profile's friend flag in initUserDetail. It stays false until the profile
     * loads, so a tap before then takes the add path.
     */
    private boolean isFriend;
    //1、通过搜索搜索添加 2、通过群添加
    private int add_type = 0;
    public static int add_type_search = 1;
    public static int add_type_group = 2;

    /**
     * Opens with no add route, so from here only a target that allows everyone can be added.
     */
    public static void startActivity(Context context, UserModel userModel) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("user", userModel);
        context.startActivity(intent);
    }

    /**
     * Pass add_type_search or add_type_group so that getUserSetting can honour a target who
     * accepts only one route.
     */
    public static void startActivity(Context context, UserModel userModel, int add_type) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("user", userModel);
        intent.putExtra("add_type", add_type);
        context.startActivity(intent);
    }


    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_detail);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        tvNum = findViewById(R.id.tv_num);
        memberAdapter = new MemberAdapter(this, members);
        memberAdapter.setIsGroup(true);
        memberAdapter.setOnItemClickListener(new MemberAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(MemberAdapter adapter, int position) {
                // The clicked entry's imUserId holds a group id, so it is passed on as the group
                // to fetch.
                UserModel model = members.get(position);
                getGroupDetail(model.getImUserId());
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rcvMember.setLayoutManager(linearLayoutManager);
        binding.rcvMember.setAdapter(memberAdapter);
        binding.btnChat.setOnClickListener(this);
        binding.btnAddFriend.setOnClickListener(this);
        binding.btnFriendChat.setOnClickListener(this);
        binding.rlyBack.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The extra must be present and carry a user id, because getUserDetail reads it straight
        // away.
        mUserModel = (UserModel) getIntent().getSerializableExtra("user");
        // Uses the field's current value, 0, as the default when no extra is given.
        add_type = getIntent().getIntExtra("add_type", add_type);
        getUserDetail();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rly_back://返回
                onBackPressed();
                break;
            case R.id.btn_chat://发消息
                checkMessageAuthority();
                break;
            case R.id.btn_add_friend: //加好友/删除好友
                // isFriend is the same flag that set the button's add or delete text in
                // initUserDetail.
                if (isFriend) {
                    delFriend();
                } else {
                    getUserSetting();

                }
                break;
            case R.id.btn_friend_chat: //聊天
                // Unlike btn_chat, this opens the chat directly, without the server permission
                // check. It is visible only for friends.
                ChatActivity.startActivity(this, mUserModel.getImUserId(), mUserModel.getUserId(), 0, mUserModel.getNickname(), 0);
                break;
        }
    }

    /**
     * 检测是否能够发消息
     */
    private void checkMessageAuthority() {
        Map<String, String> params = new HashMap<>();
        params.put("userId", "" + mUserModel.getUserId());
        // The server decides whether a message may be sent. Code 0 opens the chat; any other code
        // shows the server's message if it has one. No progress dialog is shown for this check.
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/message/pre_msg", params, new LoadCallBack<BaseResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseResp resp) {
                if (resp.getCode() == 0) {
                    ChatActivity.startActivity(UserDetailActivity.this, mUserModel.getImUserId(), mUserModel.getUserId(), 0, mUserModel.getNickname(), 0);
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
     * 获取用户设置的添加方式
     */
    private void getUserSetting() {
        Map<String, String> params = new HashMap<>();
        // Reads the id from the model that getUserDetail has replaced with the server copy.
        int userId = mUserModel.getUserId();
        showDialog();
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/userSetting/getUserSetting/" + userId, params, new LoadCallBack<UserSettingBean>(this) {
            @Override
            protected void onSuccess(Call call, Response response, UserSettingBean resp) {
                dismissDialog();
                // Example: the screen was opened with add_type_group and the target's addOption
                // equals AddWayActivity.state_search. The search branch runs, and since add_type 2
                // is not add_type_search, a toast explains the restriction and no request is sent.
                // An addOption that matches none of the four constants does nothing.
                if (resp != null && resp.getCode() == 0 && resp.getData() != null) {
                    int state = resp.getData().getAddOption();
                    if (state == AddWayActivity.state_all) {
                        addFriend();
                    } else if (state == AddWayActivity.state_search) {//通过搜索进来的才能添加好友
                        if (add_type == add_type_search) {
                            addFriend();
                        } else {
                            showToast("对方设置通过账号搜索添加");
                        }
                    } else if (state == AddWayActivity.state_group) {//通过群里面加
                        if (add_type == add_type_group) {
                            addFriend();
                        } else {
                            showToast("对方设置群成员可添加");
                        }
                    } else if (state == AddWayActivity.state_none) {
                        showToast("对方设置不允许任何人添加");
                    }
                } else {
                    // A null response, or one with no message, just closes the dialog with no
                    // toast.
                    if (resp != null && !TextUtils.isEmpty(resp.getMessage())) {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                dismissDialog();
                showToast("服务接口异常，请重试。");
            }
        });
    }

    /**
     * 加好友
     */
    private void addFriend() {
        // The body carries only the target's user id. If put throws, the request is still sent
        // with an empty object.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("toUserId", mUserModel.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Success only shows a toast, preferring the server's message over the default text. The
        // profile is not reloaded, so isFriend stays as it was.
        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.10:8080/friend/add", "json", new LoadCallBack<BaseResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseResp resp) {
                if (resp.getCode() == 0) {
                    if (!TextUtils.isEmpty(resp.getMessage())) {
                        showToast(resp.getMessage());
                    } else {
                        showToast("申请成功");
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
        }, jsonObject);
    }

    /**
     * 个人主页
     */
    private void getUserDetail() {
        Map<String, String> params = new HashMap<>();
        showDialog();
        // Also called after a successful delete, to refresh the friend state and the buttons.
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/profile/" + mUserModel.getUserId(), params, new LoadCallBack<UserDetailResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, UserDetailResp resp) {
                dismissDialog();
                if (resp.getCode() == 0) {
                    // The server copy replaces the intent's model, so later requests and the chat
                    // buttons use its ids and name.
                    mUserModel = resp.getData();
                    initUserDetail();
                } else {
                    if (!TextUtils.isEmpty(resp.getMessage())) {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                dismissDialog();
                showToast("服务接口异常，请重试。");
            }
        });
    }

    /**
     * Rebuilds the whole view from mUserModel and may run many times. The member list is cleared
     * before it is refilled, so a reload after a delete does not duplicate the groups.
     */
    private void initUserDetail() {
        binding.tvName.setText(mUserModel.getNickname());
        // Sex 0 shows the woman icon; every other value shows the man icon.
        if (mUserModel.getSex() == 0) {
            binding.ivSex.setImageResource(R.mipmap.account_woman);
        } else {
            binding.ivSex.setImageResource(R.mipmap.account_man);
        }
        // The same avatar is loaded both as the page background and as the header image.
        Glide.with(mContext).load(mUserModel.getAvatar()).into(binding.ivBg);
        Glide.with(mContext).load(mUserModel.getAvatar()).into(binding.ivHeader);
        binding.tvUid.setText("账号：" + mUserModel.getUserId());
        // Only a friend flag of exactly 1 counts as a friend. In that case the add button reads
        // delete, and the direct chat button replaces btn_chat.
        isFriend = mUserModel.getFriend() == 1;
        if (!isFriend) {
            binding.btnAddFriend.setText("添加好友");
            binding.btnAddFriend.setVisibility(View.VISIBLE);
            binding.btnChat.setVisibility(View.VISIBLE);
            binding.btnFriendChat.setVisibility(View.GONE);
        } else {
            binding.btnAddFriend.setText("删除好友");
            binding.btnAddFriend.setVisibility(View.VISIBLE);
            binding.btnFriendChat.setVisibility(View.VISIBLE);
            binding.btnChat.setVisibility(View.GONE);
        }
        members.clear();
        // When the profile has no group list, the member list ends up empty but tvNum keeps its
        // previous text. Example: three groups give "共3个".
        if (mUserModel.getGroupList() != null) {
            tvNum.setText("共" + mUserModel.getGroupList().size() + "个");
            for (GroupInfoModel model : mUserModel.getGroupList()) {
                UserModel u = new UserModel();
                u.setAvatar(model.getUrl());
                u.setNickname(model.getName());
                // The group id goes into imUserId as a string, so id 42 becomes "42", which the
                // item click later passes to getGroupDetail.
                u.setImUserId(model.getId() + "");
                members.add(u);
            }
        }
        memberAdapter.notifyDataSetChanged();
    }

    /**
     * 群详情
     */
    private void getGroupDetail(String id) {
        Map<String, String> params = new HashMap<>();
        showDialog();
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/group/" + id, params, new LoadCallBack<GroupDetailResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, GroupDetailResp resp) {
                dismissDialog();
                if (resp.getCode() == 0) {
                    GroupInfoModel model = resp.getData();
                    if (model != null) {
                        // Navigates only when the response carries group data, using the id the
                        // server returned; a success with no data does nothing.
                        GroupDetailActivity.startActivity(UserDetailActivity.this, model.getId());
                    }
                } else {
                    if (!TextUtils.isEmpty(resp.getMessage())) {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                dismissDialog();
                showToast("服务接口异常，请重试。");
            }
        });
    }

    /**
     * 删除好友
     */
    private void delFriend() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("toUserId", mUserModel.getUserId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        showDialog();
        OkHttpManager.getInstance().postRequest(this, "http://203.0.113.10:8080/friend/deleteFriend", "json", new LoadCallBack<BaseResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseResp resp) {
                dismissDialog();
                if (resp.getCode() == 0) {
                    // Reloading the profile updates isFriend and switches the buttons back to the
                    // add state.
                    getUserDetail();
                } else {
                    if (!TextUtils.isEmpty(resp.getMessage())) {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                dismissDialog();
                showToast("服务接口异常，请重试。");
            }
        }, jsonObject);
    }
}
