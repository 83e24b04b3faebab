/*
 * Shows the user's groups and friends in two lists and turns a tap on either into a chat. Each
 * onResume calls getContact, which refills mGroups and mFriends in place from one contact response
 * and updates the pending-request badge. The adapters were built with these same list objects, so
 * the code clears and refills them and then calls notifyDataSetChanged instead of assigning new
 * lists. A group tap fetches the group's default channel before opening a group chat. A friend tap
 * first asks the server whether messaging is allowed and then opens a one-to-one chat. Both taps
 * show a blocking dialog, and every callback path dismisses it.
 */
package com.melrolia.islands.activitys.center;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrolia.islands.R;
import com.melrolia.islands.activitys.chat.ChatActivity;
import com.melrolia.islands.adapters.FriendAdapter;
import com.melrolia.islands.adapters.GroupAdapter;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.constant.Constants;
import com.melrolia.islands.databinding.ActivityGroupFriendListBinding;
import com.melrolia.islands.models.GroupInfoModel;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.models.response.BaseResp;
import com.melrolia.islands.models.response.ChannelDetailResp;
import com.melrolia.islands.models.response.ContactResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class GroupFriendListActivity extends BaseActivity {
    private ActivityGroupFriendListBinding binding;
    private GroupAdapter mGroupAdapter;
    /**
     * Tap positions from mGroupAdapter index straight into this list, so it must hold the same
     * items, in the same order, as the adapter displays.
     */
    private ArrayList<GroupInfoModel> mGroups = new ArrayList<>();
    private FriendAdapter mFriendAdapter;
    private ArrayList<UserModel> mFriends = new ArrayList<>();

    /**
     * Takes no extras, so everything on screen comes from the network request made in onResume.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, GroupFriendListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_group_friend_list);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        mGroupAdapter = new GroupAdapter(this, mGroups);
        mGroupAdapter.setOnItemClickListener(new GroupAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(GroupAdapter adapter, int position) {
                // The model is read from mGroups at the tapped position, and getChannelDetail then
                // looks up its channel before any chat opens.
                getChannelDetail(mGroups.get(position));
            }
        });
        binding.rcvListGroup.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvListGroup.setAdapter(mGroupAdapter);
        // Turning off nested scrolling stops this list from sending its own nested scroll events
        // to a parent.
        binding.rcvListGroup.setNestedScrollingEnabled(false);
        mFriendAdapter = new FriendAdapter(this, mFriends);
        mFriendAdapter.setOnItemClickListener(new FriendAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(FriendAdapter adapter, int position) {
                checkMessageAuthority(mFriends.get(position));
            }
        });
        binding.rcvListFriend.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvListFriend.setAdapter(mFriendAdapter);
        binding.rcvListFriend.setNestedScrollingEnabled(false);
        // Opens the friend-request list. When the user comes back, onResume reloads the contacts,
        // so the badge count updates.
        binding.llyApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyListActivity.startActivity(GroupFriendListActivity.this);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here instead of in initData makes the lists and badge refresh each time the
        // screen comes back to the foreground.
        getContact();
    }

    private void getContact() {
        Map<String, String> map = new HashMap<>();
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/contact", map, new LoadCallBack<ContactResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, ContactResp resp) {
                if (resp.getCode() == 0) {
                    // A count of 3 shows the badge with the text 3. A count of 0 hides it with
                    // INVISIBLE, which keeps its layout space.
                    if (resp.getData().getNewFriendCnt() > 0) {
                        binding.tvApplyNum.setVisibility(View.VISIBLE);
                        // Joining the count to an empty string turns the int into text, because
                        // setText with a bare int would be taken as a resource id.
                        binding.tvApplyNum.setText("" + resp.getData().getNewFriendCnt());
                    } else {
                        binding.tvApplyNum.setVisibility(View.INVISIBLE);
                    }
                    // Replacing the contents in place keeps the adapters on the same list objects.
                    // The old entries are dropped before the new ones are added, so repeated
                    // resumes never duplicate rows.
                    mFriends.clear();
                    mFriends.addAll(resp.getData().getFriendData().getUserList());
                    mFriendAdapter.notifyDataSetChanged();
                    mGroups.clear();
                    mGroups.addAll(resp.getData().getGroupList());
                    mGroupAdapter.notifyDataSetChanged();
                } else if (!TextUtils.isEmpty(resp.getMessage())) {
                    showToast(resp.getMessage());
                }
            }

            @Override
            protected void onEror(Call call, int errCode, Exception e) {
                // On a failed request, only a fixed retry message appears. The lists and badge
                // stay as they were.
                showToast("服务接口异常，请重试。");
            }
        });
    }

    private void getChannelDetail(GroupInfoModel mGroupInfoModel) {
        // Returning before showDialog means a null model never leaves a dialog open.
        if (mGroupInfoModel == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        showDialog();
        // The request path ends with the group's default channel id, not the group id.
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/channel/" + mGroupInfoModel.getDefaultChannelId(), map, new LoadCallBack<ChannelDetailResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, ChannelDetailResp resp) {
                // The dialog is dismissed first on both the success and error paths, whatever the
                // response code.
                dismissDialog();
                if (resp.getCode() == 0) {
                    // Opens a group chat with the IM channel id converted to text, the channel
                    // record id, the group chat type, the channel name and the tapped group's id.
                    // The group model is captured from the enclosing call.
                    ChatActivity.startActivity(GroupFriendListActivity.this, "" + resp.getData().getImChannelId(), resp.getData().getId(), Constants.CHAT_TYPE_GROUP, resp.getData().getName(), mGroupInfoModel.getId());
                } else if (!TextUtils.isEmpty(resp.getMessage())) {
                    showToast(resp.getMessage());
                }
            }

            @Override
            protected void onEror(Call call, int errCode, Exception e) {
                dismissDialog();
                showToast("服务接口异常，请重试。");
            }
        });
    }

    private void checkMessageAuthority(UserModel mUserModel) {
        // A null user returns before any dialog or request.
        if (mUserModel == null) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        // The friend's user id goes as a query parameter, converted to a string.
        map.put("userId", "" + mUserModel.getUserId());
        showDialog();
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/message/pre_msg", map, new LoadCallBack<BaseResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseResp resp) {
                dismissDialog();
                if (resp.getCode() == 0) {
                    // Code 0 means the server allows the message. The chat opens with type 0 and 0
                    // in the last argument, where the group path passes Constants.CHAT_TYPE_GROUP
                    // and the group id.
                    ChatActivity.startActivity(GroupFriendListActivity.this, mUserModel.getImUserId(), mUserModel.getUserId(), 0, mUserModel.getNickname(), 0);
                } else if (!TextUtils.isEmpty(resp.getMessage())) {
                    showToast(resp.getMessage());
                }
            }

            @Override
            protected void onEror(Call call, int errCode, Exception e) {
                dismissDialog();
                showToast("服务接口异常，请重试。");
            }
        });
    }
}
