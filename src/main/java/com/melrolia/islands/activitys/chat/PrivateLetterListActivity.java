/*
 * Lists one-to-one IM conversations with people who are not in the user's friend list.
 * Conversations come from the messaging SDK into primevalChatList, then the contact list is
 * fetched over HTTP. Only when the contacts arrive are the stored conversations turned into
 * ChatModel rows, filtered against friends and handed to the adapter. A conversation listener
 * re-runs the whole chain when a conversation is added or changed, and onRestart does the same, so
 * the list is rebuilt from scratch each time. Tapping a row opens the chat screen with that
 * conversation's user id and name.
 */
package com.melrolia.islands.activitys.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrolia.islands.R;
import com.melrolia.islands.adapters.MessageAdapter;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityPrivateLetterListBinding;
import com.melrolia.islands.models.ChatModel;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.models.response.ContactResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class PrivateLetterListActivity extends BaseActivity {
    private ActivityPrivateLetterListBinding binding;
    private MessageAdapter messageAdapter;
    /**
     * Handed to messageAdapter and indexed by the click handler. It is cleared and refilled in
     * place, never reassigned.
     */
    private ArrayList<ChatModel> mChatList = new ArrayList<>();
    /**
     * 接口返回的原始会话数据
     */
    private List<V2TIMConversation> primevalChatList = new ArrayList<>();
    /**
     * Friends from the latest contact response, used only to decide which conversations are with
     * friends.
     */
    private ArrayList<UserModel> mFriends = new ArrayList<>();

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PrivateLetterListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_private_letter_list);
    }

    @Override
    protected void initView() {
        messageAdapter = new MessageAdapter(this, mChatList);
        messageAdapter.setOnItemClickListener(new MessageAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClicked(MessageAdapter adapter, int position) {
                // position is looked up in mChatList, the list given to the adapter, which holds
                // only the filtered non-friend rows.
                ChatModel chatModel = mChatList.get(position);
                ChatActivity.startActivity(PrivateLetterListActivity.this, chatModel.getChatId(), 0,
                        0, chatModel.getChatName(), 0);
            }
        });
        binding.rcvList.setLayoutManager(new LinearLayoutManager(this));
        binding.rcvList.setAdapter(messageAdapter);
        binding.rcvList.setHasFixedSize(true);
        binding.rcvList.setNestedScrollingEnabled(false);
    }

    @Override
    protected void initData() {
        getConversationList();
    }

    private void getConversationList() {
        // Asks for at most 100 conversations from offset 0, so any beyond that are never listed.
        // Each success replaces primevalChatList wholesale and then calls getContact, which does
        // the actual rebuild.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                primevalChatList.clear();
                primevalChatList.addAll(v2TIMConversationResult.getConversationList());
                getContact();
            }

            @Override
            public void onError(int i, String s) {

            }
        });

        // Set again on each call of getConversationList. New or changed conversations restart the
        // full fetch-and-filter chain, while sync and unread-count events change nothing here.
        V2TIMManager.getConversationManager().setConversationListener(new V2TIMConversationListener() {
            @Override
            public void onSyncServerStart() {
                super.onSyncServerStart();
            }

            @Override
            public void onSyncServerFinish() {
                super.onSyncServerFinish();
            }

            @Override
            public void onSyncServerFailed() {
                super.onSyncServerFailed();
            }

            @Override
            public void onNewConversation(List<V2TIMConversation> list) {
                getConversationList();
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> list) {
                getConversationList();
            }

            @Override
            public void onTotalUnreadMessageCountChanged(long l) {

            }

        });
    }

    /**
     * Must run after primevalChatList is filled, because the rows are built from whatever
     * conversations it holds when the contact response arrives.
     */
    private void getContact() {
        Map<String, String> params = new HashMap<>();
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.10:8080/contact", params, new LoadCallBack<ContactResp>(this) {

            @Override
            protected void onSuccess(Call call, Response response, ContactResp resp) {
                if (resp.getCode() == 0) {
                    mFriends.clear();
                    mFriends.addAll(resp.getData().getFriendData().getUserList());

                    mChatList.clear();
                    for (V2TIMConversation v2TIMConversation : primevalChatList) {
                        // Only C2C conversations become rows; other conversation types are
                        // skipped.
                        if (V2TIMConversation.V2TIM_C2C == v2TIMConversation.getType()) {
                            ChatModel chatModel = new ChatModel();
                            chatModel.setChatName(v2TIMConversation.getShowName());
                            chatModel.setChatType(v2TIMConversation.getType());
                            chatModel.setChatId(v2TIMConversation.getUserID());
                            chatModel.setChatUrl(v2TIMConversation.getFaceUrl());
                            chatModel.setUnreadCount(v2TIMConversation.getUnreadCount());
                            // flag ends true if any friend's IM user id equals this conversation's
                            // user id. Duplicate friends only set it true again.
                            boolean flag = false;
                            for (UserModel userModel : mFriends) {
                                if (userModel.getImUserId().equals(v2TIMConversation.getUserID())) {
                                    flag = true;
                                }
                            }
                            chatModel.setFriend(flag);
                            // A conversation whose history was cleared has no last message.
                            if (v2TIMConversation.getLastMessage() != null) {
                                chatModel.setLastMessageTime(v2TIMConversation.getLastMessage().getTimestamp());

                                // Text messages show their own text, and voice and image get fixed
                                // bracketed labels. Any other element type leaves the last-message
                                // text unset.
                                switch (v2TIMConversation.getLastMessage().getElemType()) {
                                    case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                                        chatModel.setLastMessage(v2TIMConversation.getLastMessage().getTextElem().getText());
                                        break;
                                    case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                                        chatModel.setLastMessage("[语音]");
                                        break;
                                    case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                                        chatModel.setLastMessage("[图片]");
                                        break;
                                }
                            }

                            // 只显示非好友的私信会话
                            if (!flag) {
                                mChatList.add(chatModel);
                            }
                        }
                    }
                    // Runs after the whole loop, so an empty result still refreshes the view to an
                    // empty list.
                    messageAdapter.notifyDataSetChanged();
                } else {
                    // A non-zero code leaves mChatList as it was. A toast appears only when the
                    // server supplied a message.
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

    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to this screen re-runs the fetch, so the rows reflect conversation changes
        // made while it was hidden.
        getConversationList();
    }
}
