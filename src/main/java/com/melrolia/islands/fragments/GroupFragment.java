/*
 * Builds the message tab's conversation list by merging Tencent IM conversations with the app's
 * own contact and group data. The public refresh entry loads up to 100 IM conversations into
 * primevalChatList, then getContact fetches friends and groups over HTTP and rebuilds mChatList
 * from both sources. In mChatList, friends' one-to-one chats each get a row, all channel
 * conversations of one group fold into a single group row, and chats with non-friends collapse
 * into one synthetic stranger row at the top. Swipe actions (mark read, pin, delete) and IM
 * conversation events all end by reloading the whole list. Tapping a group row opens its default
 * channel via two chained HTTP requests.
 */
package com.melrolia.islands.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melrolia.islands.R;
import com.melrolia.islands.activitys.MainActivity;
import com.melrolia.islands.activitys.center.GroupFriendListActivity;
import com.melrolia.islands.activitys.chat.AddFriendActivity;
import com.melrolia.islands.activitys.chat.ChatActivity;
import com.melrolia.islands.activitys.chat.PrivateLetterListActivity;
import com.melrolia.islands.activitys.create.CreateGroupActivity;
import com.melrolia.islands.activitys.search.SearchActivity;
import com.melrolia.islands.activitys.user.MultiScanActivity;
import com.melrolia.islands.adapters.MessageAdapter;
import com.melrolia.islands.base.BaseFragment;
import com.melrolia.islands.databinding.FragmentGroupBinding;
import com.melrolia.islands.models.ChannelClassificationModel;
import com.melrolia.islands.models.ChannelInfoModel;
import com.melrolia.islands.models.ChatModel;
import com.melrolia.islands.models.GroupInfoModel;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.models.response.ChannelDetailResp;
import com.melrolia.islands.models.response.ContactResp;
import com.melrolia.islands.models.response.GroupDetailResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.swipe.OnItemClickListener;
import com.melrolia.islands.swipe.OnItemMenuClickListener;
import com.melrolia.islands.swipe.SwipeMenu;
import com.melrolia.islands.swipe.SwipeMenuBridge;
import com.melrolia.islands.swipe.SwipeMenuCreator;
import com.melrolia.islands.swipe.SwipeMenuItem;
import com.melrolia.islands.utils.im.ImCustMsgUtil;
import com.melrolia.islands.view.MorePopWindow;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class GroupFragment extends BaseFragment implements View.OnClickListener {
    private FragmentGroupBinding mBinding;
    private MessageAdapter messageAdapter;
    private Gson gson = new Gson();
    /**
     * Raw IM conversations from the last successful fetch; getContact reads them to build rows,
     * and the swipe handler reads them to find every channel conversation behind a group row.
     */
    private List<V2TIMConversation> primevalChatList = new ArrayList<>();
    //群聊数据列表
    private ArrayList<GroupInfoModel> mGroups = new ArrayList<>();
    //好友列表
    private ArrayList<UserModel> mFriends = new ArrayList<>();
    //私聊，群聊消息列表
    private ArrayList<ChatModel> mChatList = new ArrayList<>();
    //陌生人私信列表
    private ArrayList<ChatModel> mPrivateLettersChatList = new ArrayList<>();

    public GroupFragment() {
    }

    public static GroupFragment newInstance() {
        GroupFragment fragment = new GroupFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View initBinding(LayoutInflater inflater, ViewGroup container) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_group, container, false);
        return mBinding.getRoot();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The adapter is handed mChatList, which getContact clears and refills in place before
        // calling notifyDataSetChanged, so the list object must never be reassigned.
        messageAdapter = new MessageAdapter(getActivity(), mChatList);
        mBinding.rcvList.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int adapterPosition) {
                // Chooses the action from the tapped row's type; the synthetic stranger row is
                // matched by its name, since it has no chat ID to open.
                ChatModel chatModel = mChatList.get(adapterPosition);
                if (chatModel.getChatName().equals("陌生人私信")) {
                    PrivateLetterListActivity.startActivity(GroupFragment.this.getActivity());
                } else {
                    // Group rows carry the app's group ID rather than an IM ID, so the channel to
                    // open must first be resolved over the network; the dialog stays up until
                    // getGroupDetail or getChannelDetail dismisses it.
                    if (chatModel.getChatType() == 2) {
                        showDialog();
                        getGroupDetail(mChatList.get(adapterPosition).getChatId());
                    } else if (chatModel.getChatType() == 1) {
                        // One-to-one rows open the chat directly with the peer's IM user ID.
                        ChatActivity.startActivity(GroupFragment.this.getActivity(), chatModel.getChatId(), 0, 0,chatModel.getChatName(),0);
                    }
                }
            }
        });
        mBinding.rcvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        //禁用自带滑动
        mBinding.rcvList.setHasFixedSize(true);
        // Scrolling is left to the enclosing scroll container, so the list measures all its rows
        // instead of recycling within its own viewport.
        mBinding.rcvList.setNestedScrollingEnabled(false);
        //为RecyclerView 设置侧滑删除 监听
        mBinding.rcvList.setSwipeMenuCreator(mSwipeMenuCreator);
        //为RecyclerView 设置点击 监听
        mBinding.rcvList.setOnItemMenuClickListener(mItemMenuClickListener);
        //为RecyclerView 设置适配器
        mBinding.rcvList.setAdapter(messageAdapter);
        mBinding.rlyMore.setOnClickListener(this);
        mBinding.rlySearch.setOnClickListener(this);
        mBinding.tvContact.setOnClickListener(this);
    }

    public void refrashConversationList() {
        getConversationList();
    }

    /**
     * 获取会话列表
     */
    private void getConversationList() {
        // Fetches only the first page, from index 0 with at most 100 conversations; conversations
        // past that are never shown.
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                primevalChatList.clear();
                primevalChatList.addAll(v2TIMConversationResult.getConversationList());
                // Rows need both the IM conversations and the friend and group lists, so the
                // contact request starts only after the conversations are stored.
                getContact();
            }

            @Override
            public void onError(int code, String desc) {

            }
        });

        // A listener is set on every load; new or changed conversations trigger a full reload
        // rather than patching single rows.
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
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                getConversationList();
            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                getConversationList();
            }

            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {

            }
        });
    }

    /**
     * 删除会话
     */
    private void deleteConversation(String conversationID) {
        // On success the whole list is rebuilt, which drops the deleted conversation's row; on
        // failure the SDK's message is shown.
        V2TIMManager.getConversationManager().deleteConversation(conversationID, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                getConversationList();
            }

            @Override
            public void onError(int code, String desc) {
                showToast(desc);
            }
        });
    }

    /**
     * 通过会话标记为已读
     */
    private void markC2CMessageAsRead(String userID) {
        // Takes the peer's IM user ID, which one-to-one rows keep as their chat ID.
        V2TIMManager.getMessageManager().markC2CMessageAsRead(userID, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                getConversationList();
            }

            @Override
            public void onError(int code, String desc) {
                showToast(desc);
            }
        });
    }

    /**
     * 群信息标记为已读
     */
    private void markGroupMessageAsRead(String groupID) {
        // Takes one IM group ID; the swipe handler calls it once per channel of a group.
        V2TIMManager.getMessageManager().markGroupMessageAsRead(groupID, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                getConversationList();
            }

            @Override
            public void onError(int code, String desc) {
                showToast(desc);
            }
        });
    }

    /**
     * 置顶会话
     */
    private void pinConversation(String conversationID) {
        // Always pins (the flag is fixed to true); there is no unpin path here.
        V2TIMManager.getConversationManager().pinConversation(conversationID, true, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                getConversationList();
            }

            @Override
            public void onError(int code, String desc) {
                showToast(desc);
            }
        });
    }

    /**
     * Rebuilds every row from primevalChatList plus the contact response, so it must run after a
     * conversation fetch; the nested loops cost friends times conversations for one-to-one chats
     * and channels times conversations for groups.
     */
    private void getContact() {
        HashMap<String, String> params = new HashMap<>();
        OkHttpManager.getInstance().getRequest(getActivity(), "http://203.0.113.10:8080/contact", params, new LoadCallBack<ContactResp>(getActivity()) {
            @Override
            protected void onSuccess(Call call, Response response, ContactResp contactResp) {
                // A code of zero means success; any other code leaves the current rows untouched
                // and only shows the server message if present.
                if (contactResp.getCode() == 0) {
                    mFriends.clear();
                    mFriends.addAll(contactResp.getData().getFriendData().getUserList());
                    mGroups.clear();
                    mGroups.addAll(contactResp.getData().getGroupList());
                    mChatList.clear();
                    mPrivateLettersChatList.clear();
                    // Every pass starts from cleared lists, so repeated calls never duplicate
                    // rows.
                    for (V2TIMConversation conversation : primevalChatList) {
                        if (V2TIMConversation.V2TIM_C2C == conversation.getType()) {
                            ChatModel chatModel = new ChatModel();
                            chatModel.setChatName(conversation.getShowName());
                            chatModel.setChatType(conversation.getType());
                            chatModel.setChatId(conversation.getUserID());
                            chatModel.setChatUrl(conversation.getFaceUrl());
                            chatModel.setUnreadCount(conversation.getUnreadCount());
                            chatModel.setConversationID(conversation.getConversationID());
                            // Friendship is decided by matching the IM user ID against the contact
                            // list; the scan continues after a match but the result is the same.
                            boolean isFriend = false;
                            for (UserModel userModel : mFriends) {
                                if (userModel.getImUserId().equals(conversation.getUserID())) {
                                    isFriend = true;
                                }
                            }
                            chatModel.setFriend(isFriend);
                            // Without a last message the row keeps default time and text; other
                            // element types leave the preview empty.
                            if (conversation.getLastMessage() != null) {
                                chatModel.setLastMessageTime(conversation.getLastMessage().getTimestamp());
                                switch (conversation.getLastMessage().getElemType()) {
                                    case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                                        chatModel.setLastMessage(conversation.getLastMessage().getTextElem().getText());
                                        break;
                                    case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                                        try {
                                            V2TIMMessage v2TIMMessage = conversation.getLastMessage();
                                            // Custom payloads are decoded from their bytes into
                                            // preview text; any exception there yields an empty
                                            // preview instead of aborting the whole rebuild.
                                            chatModel.setLastMessage(ImCustMsgUtil.getMsgListByCust(new String(v2TIMMessage.getCustomElem().getData())));
                                        }catch (Exception e){
                                            chatModel.setLastMessage("");
                                        }
                                        break;
                                    case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                                        chatModel.setLastMessage("[语音]");
                                        break;
                                    case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                                        chatModel.setLastMessage("[图片]");
                                        break;
                                }
                            }
                            // Non-friends are held back and summarized by a single stranger row
                            // added after the loop.
                            if (isFriend) {
                                mChatList.add(chatModel);
                            } else {
                                mPrivateLettersChatList.add(chatModel);
                            }
                        } else if (V2TIMConversation.V2TIM_GROUP == conversation.getType()) {
                            // Maps the IM group ID to the app group owning that channel by walking
                            // groups, then categories, then channels.
                            for (GroupInfoModel groupInfoModel : mGroups) {
                                for (ChannelClassificationModel classificationModel : groupInfoModel.getClassList()) {
                                    for (ChannelInfoModel channelInfoModel : classificationModel.getChannelList()) {
                                        if (channelInfoModel.getImChannelId().equals(conversation.getGroupID())) {
                                            boolean isExist = false;
                                            // Looks for a row already made for this app group,
                                            // keyed by its numeric ID as a string, so that several
                                            // channels merge into one row.
                                            for (ChatModel chatModel : mChatList) {
                                                if (chatModel.getChatId().equals("" + groupInfoModel.getId())) {
                                                    // Unread counts add up across channels, e.g.
                                                    // channels with 3 and 2 unread give one row showing
                                                    // 5.
                                                    chatModel.setUnreadCount(chatModel.getUnreadCount() + conversation.getUnreadCount());
                                                    // The preview switches only to a strictly newer
                                                    // message, e.g. a row at time 100 becomes the
                                                    // channel message at time 150 but keeps its own over
                                                    // one at 90.
                                                    if (conversation.getLastMessage() != null && chatModel.getLastMessageTime() < conversation.getLastMessage().getTimestamp()) {
                                                        chatModel.setLastMessageTime(conversation.getLastMessage().getTimestamp());
                                                        switch (conversation.getLastMessage().getElemType()) {
                                                            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                                                                V2TIMTextElem elem = conversation.getLastMessage().getTextElem();
                                                                // Group previews are prefixed with the
                                                                // conversation's display name and a full-width
                                                                // colon; custom messages get no prefix.
                                                                chatModel.setLastMessage(conversation.getShowName() + "：" + elem.getText());
                                                                break;
                                                            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                                                                try {
                                                                    V2TIMMessage v2TIMMessage = conversation.getLastMessage();
                                                                    chatModel.setLastMessage(ImCustMsgUtil.getMsgListByCust(new String(v2TIMMessage.getCustomElem().getData())));
                                                                }catch (Exception e){
                                                                    chatModel.setLastMessage("");
                                                                }
                                                                break;
                                                            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                                                                chatModel.setLastMessage(conversation.getShowName() + "：[语音]");
                                                                break;
                                                            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                                                                chatModel.setLastMessage(conversation.getShowName() + "：[图片]");
                                                                break;
                                                        }
                                                    }
                                                    isExist = true;
                                                }
                                            }
                                            // The first channel seen creates the row and sets its
                                            // IM group ID and conversation ID; later channels of
                                            // that group only update count and preview.
                                            if (!isExist) {
                                                ChatModel chatModel = new ChatModel();
                                                chatModel.setChatName(groupInfoModel.getName());
                                                chatModel.setChatType(conversation.getType());
                                                chatModel.setChatId(groupInfoModel.getId() + "");
                                                chatModel.setChatUrl(groupInfoModel.getUrl());
                                                chatModel.setGroupID(conversation.getGroupID());
                                                chatModel.setConversationID(conversation.getConversationID());
                                                chatModel.setUnreadCount(conversation.getUnreadCount());
                                                if (conversation.getLastMessage() != null) {
                                                    chatModel.setLastMessageTime(conversation.getLastMessage().getTimestamp());
                                                    switch (conversation.getLastMessage().getElemType()) {
                                                        case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                                                            V2TIMTextElem elem = conversation.getLastMessage().getTextElem();
                                                            chatModel.setLastMessage(conversation.getShowName() + "：" + elem.getText());
                                                            break;
                                                        case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM:
                                                            try {
                                                                V2TIMMessage v2TIMMessage = conversation.getLastMessage();
                                                                chatModel.setLastMessage(ImCustMsgUtil.getMsgListByCust(new String(v2TIMMessage.getCustomElem().getData())));
                                                            }catch (Exception e){
                                                                chatModel.setLastMessage("");
                                                            }
                                                            break;
                                                        case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                                                            chatModel.setLastMessage(conversation.getShowName() + "：[语音]");
                                                            break;
                                                        case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                                                            chatModel.setLastMessage(conversation.getShowName() + "：[图片]");
                                                            break;
                                                    }
                                                }
                                                mChatList.add(chatModel);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The synthetic row exists only when at least one stranger chat was found.
                    if (mPrivateLettersChatList.size() > 0) {
                        ChatModel chatModel = new ChatModel();
                        chatModel.setChatName("陌生人私信");
                        // Type 3 is neither 1 nor 2, so taps and swipes don't treat it as a
                        // one-to-one or group row.
                        chatModel.setChatType(3);
                        for (ChatModel model : mPrivateLettersChatList) {
                            // Only positive counts are added to the summed unread total.
                            if (model.getUnreadCount() > 0) {
                                chatModel.setUnreadCount(chatModel.getUnreadCount() + model.getUnreadCount());
                            }
                        }
                        // The preview reads as the bracketed stranger count, then the first
                        // stranger's name and last message, e.g. three strangers with the first
                        // named A saying hi give 【3】A：hi; first means first in the IM SDK's order.
                        chatModel.setLastMessage("【" + mPrivateLettersChatList.size() + "】" + mPrivateLettersChatList.get(0).getChatName() + "：" + mPrivateLettersChatList.get(0).getLastMessage());
                        chatModel.setLastMessageTime(mPrivateLettersChatList.get(0).getLastMessageTime());

                        // Inserted at index 0 so it sits above all friend and group rows.
                        mChatList.add(0, chatModel);
                    }

                    // The tab badge excludes stranger chats, e.g. friend 2, group 5 and strangers
                    // 4 unread give a badge of 7.
                    int allUnreadCount = 0;
                    for (ChatModel model : mChatList) {
                        if (!model.getChatName().equals("陌生人私信")) {
                            allUnreadCount = allUnreadCount + model.getUnreadCount();
                        }
                    }
                    // The cast and the adapter refresh share one try, so if the host isn't a
                    // MainActivity or the fragment is detached, both are skipped silently.
                    try {
                        ((MainActivity) getActivity()).setUnReadCount(allUnreadCount);
                        messageAdapter.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                } else {
                    if (!TextUtils.isEmpty(contactResp.getMessage()))
                        showToast(contactResp.getMessage());
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception error) {
                // Network or parse failures leave the previous rows in place and show a retry
                // hint.
                showToast("服务接口异常，请重试。");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Routes the three header buttons wired in init: the more menu, search, and the
        // group-and-friend list.
        switch (v.getId()) {
            case R.id.rly_more:
                showMorePopWindows();
                break;
            case R.id.rly_search:
                SearchActivity.startActivity(getActivity());
                break;
            case R.id.tv_contact:
                GroupFriendListActivity.startActivity(getActivity());
                break;
        }
    }

    /**
     * Every option in the popup closes the popup after starting its screen.
     */
    private void showMorePopWindows() {
        MorePopWindow win = new MorePopWindow(getActivity());
        win.setOnMorePopClickListener(new MorePopWindow.OnMorePopClickListener() {
            @Override
            public void onCreateGroup(Context context) {
                CreateGroupActivity.startActivity(GroupFragment.this.getActivity());
                win.dismiss();
            }

            @Override
            public void onAddFriend(Context context) {
                AddFriendActivity.startActivity(GroupFragment.this.getActivity());
                win.dismiss();
            }

            @Override
            public void onScan(Context context) {
                //启动多扫描页面
                GroupFragment.this.startActivity(new Intent(GroupFragment.this.getActivity(), MultiScanActivity.class));
                win.dismiss();
            }
        });
        // Anchors the popup under the more button with no offset.
        win.showAsDropDown(mBinding.rlyMore, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Every row gets the same three right-side items, whatever its view type; their order fixes
     * the positions 0, 1 and 2 that the click handler switches on.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            SwipeMenuItem readItem = new SwipeMenuItem(getContext());
            readItem.setText("标为已读");
            readItem.setTextSize(10);
            readItem.setTextColor(getResources().getColor(R.color.white));
            readItem.setBackground(R.drawable.bg_877a93_round);
            rightMenu.addMenuItem(readItem);

            SwipeMenuItem pinItem = new SwipeMenuItem(getContext());
            pinItem.setText("顶部消息");
            pinItem.setTextSize(10);
            pinItem.setTextColor(getResources().getColor(R.color.white));
            pinItem.setBackground(R.drawable.bg_ff9336_round);
            rightMenu.addMenuItem(pinItem);

            SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());
            deleteItem.setText("删除消息");
            deleteItem.setTextSize(10);
            deleteItem.setTextColor(getResources().getColor(R.color.white));
            deleteItem.setBackground(R.drawable.bg_ef5e59_round);
            rightMenu.addMenuItem(deleteItem);

        }
    };

    /**
     * Collects the IM identifiers behind the swiped row, then runs the chosen action on each;
     * every success reloads the list, so a group with three channels triggers three reloads.
     */
    OnItemMenuClickListener mItemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
            ChatModel model = mChatList.get(adapterPosition);
            if (model == null) {
                return;
            }

            // The menu is closed right away because the actions finish asynchronously and then
            // rebuild all rows.
            menuBridge.closeMenu();
            // 群的一行合并了它各频道的会话，操作作用于其中每一个
            List<String> groupIDs = new ArrayList<>();
            List<String> conversationIDs = new ArrayList<>();
            // A group row holds only the app group ID, so its channels' IM group IDs and
            // conversation IDs are found again by matching channel IDs against primevalChatList.
            if (model.getChatType() == 2) {
                for (GroupInfoModel groupInfoModel : mGroups) {
                    if (model.getChatId().equals(groupInfoModel.getId() + "")) {
                        for (ChannelClassificationModel classificationModel : groupInfoModel.getClassList()) {
                            for (ChannelInfoModel channelInfoModel : classificationModel.getChannelList()) {
                                for (V2TIMConversation conversation : primevalChatList) {
                                    if (channelInfoModel.getImChannelId().equals(conversation.getGroupID())) {
                                        groupIDs.add(conversation.getGroupID());
                                        conversationIDs.add(conversation.getConversationID());
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Other rows map to exactly the one conversation stored on them.
                conversationIDs.add(model.getConversationID());
            }
            // Positions follow the order items were added in mSwipeMenuCreator: read, pin, delete.
            if (menuBridge.getPosition() == 0) {
                /** 标为已读 */
                if (model.getChatType() == 1) {
                    // Rows of other types, such as the stranger row, are not marked read here.
                    markC2CMessageAsRead(model.getChatId());
                } else if (model.getChatType() == 2) {
                    for (String groupID : groupIDs) {
                        markGroupMessageAsRead(groupID);
                    }
                }
            } else if (menuBridge.getPosition() == 1) {
                /** 置顶 */
                for (String conversationID : conversationIDs) {
                    pinConversation(conversationID);
                }
            } else if (menuBridge.getPosition() == 2) {
                /** 删除会话 */
                for (String conversationID : conversationIDs) {
                    deleteConversation(conversationID);
                }
            }
        }
    };

    /**
     * First step of opening a group: loads the group's details so its default channel ID is known;
     * every path that doesn't continue to getChannelDetail dismisses the dialog opened on tap.
     */
    private void getGroupDetail(String groupId) {
        HashMap<String, String> params = new HashMap<>();
        OkHttpManager.getInstance().getRequest(getContext(), "http://203.0.113.10:8080/group/" + groupId, params, new LoadCallBack<GroupDetailResp>(getContext()) {
            @Override
            protected void onSuccess(Call call, Response response, GroupDetailResp groupDetailResp) {
                if (groupDetailResp.getCode() == 0) {
                    if (groupDetailResp.getData() != null) {
                        // A successful reply with no data just closes the dialog and opens
                        // nothing.
                        getChannelDetail(groupDetailResp.getData());
                    } else {
                        dismissDialog();
                    }
                } else {
                    dismissDialog();
                    if (!TextUtils.isEmpty(groupDetailResp.getMessage())) {
                        showToast(groupDetailResp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception error) {
                dismissDialog();
                showToast( "服务接口异常，请重试。");
            }
        });
    }

    /**
     * Second step: loads the default channel and opens the chat on its IM channel ID, passing the
     * channel ID, the value 1, the channel name and the owning group's ID.
     */
    private void getChannelDetail(GroupInfoModel infoModel) {
        HashMap<String, String> params = new HashMap<>();
        OkHttpManager.getInstance().getRequest(getContext(), "http://203.0.113.10:8080/channel/" + infoModel.getDefaultChannelId(), params, new LoadCallBack<ChannelDetailResp>(getContext()) {
            @Override
            protected void onSuccess(Call call, Response response, ChannelDetailResp channelDetailResp) {
                // Dismissed before the result is checked, so the dialog closes on success and on
                // server error alike.
                dismissDialog();
                if (channelDetailResp.getCode() == 0) {
                    ChatActivity.startActivity(getContext(), channelDetailResp.getData().getImChannelId() + "", channelDetailResp.getData().getId(), 1, channelDetailResp.getData().getName(),infoModel.getId());
                } else {
                    if (!TextUtils.isEmpty(channelDetailResp.getMessage())) {
                        showToast(channelDetailResp.getMessage());
                    }
                }
            }

            @Override
            protected void onEror(Call call, int statusCode, Exception error) {
                dismissDialog();
                showToast( "服务接口异常，请重试。");
            }
        });
    }
}
