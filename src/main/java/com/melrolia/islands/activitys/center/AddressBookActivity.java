/*
 * Lets the user pick groups and friends from their contacts and send them an invite to the group
 * passed in when the screen was opened. Contacts load in onResume into two lists that back two
 * adapters, and tapping a row toggles the select flag on its model and redraws. The share button
 * turns the chosen groups into IM channel ids and the chosen friends into IM user ids. It then
 * builds the invite text with ImCustMsgUtil from the passed group and posts everything in one
 * request. The screen closes when the server reports success.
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
import com.melrolia.islands.adapters.ShareFriendAdapter;
import com.melrolia.islands.adapters.ShareGroupAdapter;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityAddressBookBinding;
import com.melrolia.islands.models.ChannelClassificationModel;
import com.melrolia.islands.models.ChannelInfoModel;
import com.melrolia.islands.models.GroupInfoModel;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.models.response.BaseResp;
import com.melrolia.islands.models.response.ContactResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.CoreUtils;
import com.melrolia.islands.utils.StatusBarUtil;
import com.melrolia.islands.utils.im.ImCustMsgUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddressBookActivity extends BaseActivity {

    private ActivityAddressBookBinding binding;
    /**
     * The adapters receive these lists by reference, so they are cleared and refilled in place;
     * assigning a new list would leave the adapters showing the old one.
     */
    private ArrayList<GroupInfoModel> mGroups = new ArrayList<>();
    private ArrayList<UserModel> mFriends = new ArrayList<>();
    private ShareGroupAdapter mGroupAdapter;
    private ShareFriendAdapter mFriendAdapter;
    /**
     * The group being shared, read from the intent in initData; when it is null the share button
     * does nothing.
     */
    private GroupInfoModel mGroupInfoModel;

    /**
     * The group goes under key "info" and is read back with getSerializableExtra under that same
     * key.
     */
    public static void startActivity(Context context, GroupInfoModel groupInfoModel) {
        Intent intent = new Intent(context, AddressBookActivity.class);
        intent.putExtra("info", groupInfoModel);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_book);
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        mGroupAdapter = new ShareGroupAdapter(this, mGroups);
        mGroupAdapter.setOnItemClickListener(new ShareGroupAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(ShareGroupAdapter adapter, int position) {
                // The selection lives on the model object itself, so it survives rebinds but is
                // lost when getContact replaces the list with fresh objects.
                mGroups.get(position).setSelect(!mGroups.get(position).isSelect());
                //更新ui数据
                mGroupAdapter.notifyDataSetChanged();
            }
        });
        binding.rcvListGroup.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvListGroup.setAdapter(mGroupAdapter);


        mFriendAdapter = new ShareFriendAdapter(this, mFriends);
        mFriendAdapter.setOnItemClickListener(new ShareFriendAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(ShareFriendAdapter adapter, int position) {
                mFriends.get(position).setSelect(!mFriends.get(position).isSelect());
                //更新ui数据
                mFriendAdapter.notifyDataSetChanged();
            }
        });
        binding.rcvListFriend.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvListFriend.setAdapter(mFriendAdapter);

        findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting a group shares to every channel in every classification under it; for
                // example, a group with two classifications of three channels each adds six IM
                // channel ids.
                List<String> channelIds = new ArrayList<>();
                for (GroupInfoModel groupInfoModel : mGroups) {
                    if (groupInfoModel.isSelect()) {
                        for (ChannelClassificationModel channelClassificationModel : groupInfoModel.getClassList()) {
                            for (ChannelInfoModel channelInfoModel : channelClassificationModel.getChannelList()) {
                                channelIds.add(channelInfoModel.getImChannelId());
                            }
                        }
                    }
                }

                // Each selected friend contributes exactly one IM user id.
                List<String> userIds = new ArrayList<>();
                for (UserModel userModel : mFriends) {
                    if (userModel.isSelect()) {
                        userIds.add(userModel.getImUserId());
                    }
                }

                // With nothing selected the tap is ignored and no message is shown.
                if (CoreUtils.isEmpty(channelIds) && CoreUtils.isEmpty(userIds)) {
                    return;
                }
                // Without a group from the intent there is no invite to build, so no request is
                // sent.
                if (mGroupInfoModel != null)
                    sendCustMessage(userIds, channelIds, ImCustMsgUtil.getInviteMsg(mGroupInfoModel.getId(), mGroupInfoModel.getName(), mGroupInfoModel.getIntroduction(), mGroupInfoModel.getUrl()));
            }
        });
    }

    @Override
    protected void initData() {
        mGroupInfoModel = (GroupInfoModel) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Fetches only when both lists are empty, so coming back from another screen keeps the
        // current selections; once either list holds data, later resumes skip the request.
        if (mGroups.isEmpty() && mFriends.isEmpty()) {
            getContact();
        }
    }

    private void getContact() {
        String url = "http://203.0.113.1:8080/contact";
        HashMap<String, String> mParam = new HashMap<>();
        OkHttpManager.getInstance().getRequest(AddressBookActivity.this, url, mParam, new LoadCallBack<ContactResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, ContactResp resp) {
                // On code 0 both lists are replaced with the server's friend user list and group
                // list, and any earlier selection flags go with the old objects.
                if (resp.getCode() == 0) {//请求成功
                    mFriends.clear();
                    mFriends.addAll(resp.getData().getFriendData().getUserList());
                    mFriendAdapter.notifyDataSetChanged();

                    mGroups.clear();
                    mGroups.addAll(resp.getData().getGroupList());
                    mGroupAdapter.notifyDataSetChanged();
                } else {
                    if (!TextUtils.isEmpty(resp.getMessage())) {
                        showToast(resp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception e) {
                // This load shows no dialog, so a failure only shows a toast and the lists keep
                // whatever they held.
                showToast("服务接口异常，请重试。");
            }

        });
    }

    /**
     * 发送群自定义消息
     */
    private void sendCustMessage(List<String> userIds, List<String> groupIds, String content) {
        String url = "http://203.0.113.1:8080/message/sendMessage";
        // The body carries both id lists as JSON arrays plus the invite text; one friend and no
        // groups gives userIds with one entry and an empty groupIds. The groupIds passed in are
        // the channel ids collected by the share button.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            for (String userId : userIds) {
                jsonArray.put(userId);
            }
            jsonObject.put("userIds", jsonArray);

            JSONArray jsonArray1 = new JSONArray();
            for (String groupId : groupIds) {
                jsonArray1.put(groupId);
            }
            jsonObject.put("groupIds", jsonArray1);
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Both callbacks dismiss this dialog, so it closes whatever the outcome.
        showDialog();
        OkHttpManager.getInstance().postRequest(AddressBookActivity.this, url, "json", new LoadCallBack<BaseResp>(this) {
            @Override
            protected void onSuccess(Call call, Response response, BaseResp resp) {
                dismissDialog();
                // Success shows a toast and finishes back to the caller; on a server-side error
                // the screen stays open with its selections intact, so the user can try again.
                if (resp.getCode() == 0) {//请求成功
                    showToast("发送成功");
                    finish();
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
