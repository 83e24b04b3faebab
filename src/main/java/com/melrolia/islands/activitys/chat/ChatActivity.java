package com.melrolia.islands.activitys.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.melrolia.islands.MyApp;
import com.melrolia.islands.R;
import com.melrolia.islands.activitys.center.MessageRemindActivity;
import com.melrolia.islands.activitys.channel.ChannelDefActivity;
import com.melrolia.islands.activitys.channel.ChannelDetailActivity;
import com.melrolia.islands.activitys.channel.ChannelManagerActivity;
import com.melrolia.islands.activitys.channel.InviteActivity;
import com.melrolia.islands.activitys.group.GroupDetailActivity;
import com.melrolia.islands.activitys.group.GroupMemberSelectActivity;
import com.melrolia.islands.activitys.group.GroupSettingActivity;
import com.melrolia.islands.activitys.user.UserDetailActivity;
import com.melrolia.islands.adapters.ClassListAdapter;
import com.melrolia.islands.base.BaseActivity;
import com.melrolia.islands.databinding.ActivityChatBinding;
import com.melrolia.islands.models.ChannelClassificationModel;
import com.melrolia.islands.models.ChannelInfoModel;
import com.melrolia.islands.models.GroupInfoModel;
import com.melrolia.islands.models.GroupTypeModel;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.models.response.BaseResp;
import com.melrolia.islands.models.response.GroupDetailResp;
import com.melrolia.islands.network.LoadCallBack;
import com.melrolia.islands.network.OkHttpManager;
import com.melrolia.islands.utils.LogUtil;
import com.melrolia.islands.view.GroupOperaPopWindow;
import com.bumptech.glide.Glide;
import com.heiko.rotatecircleimageview.RotateCircleImageView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMConversationResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ImConstants;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatActivity extends BaseActivity {

    private ActivityChatBinding binding;
    private RotateCircleImageView tv_header_more;
    private TextView tv_header_title;
    private String imChannelId;
    private int channelId;
    private int groupId;
    private int type;
    private String chatTitle;
    GroupOperaPopWindow win;
    private GroupInfoModel mGroupInfoModel;
    private ArrayList<ChannelClassificationModel> classList = new ArrayList<>();
    private ClassListAdapter classListAdapter;
    private List<V2TIMConversation> groupChatList = new ArrayList<>();
    private LinearLayout mlly_channel_switch;
    public static String channelSortId;
    private ImageView tv_down;

    public static void startActivity(Context context, String imChannelId, int channelId, int type, String title, int groupId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("imChannelId", imChannelId);
        intent.putExtra("channelId", channelId);
        intent.putExtra("type", type);
        intent.putExtra("chatTitle", title);
        intent.putExtra("groupId", groupId);
        context.startActivity(intent);
    }

    @Override
    protected void initBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
    }

    @Override
    protected void initView() {
        tv_header_title = findViewById(R.id.tv_header_title);
        tv_header_more = findViewById(R.id.tv_header_more);
        tv_down = findViewById(R.id.tv_down);
        mlly_channel_switch = findViewById(R.id.lly_channel_switch);

        EventBus.getDefault().register(this);

        classListAdapter = new ClassListAdapter(this, classList);
        binding.expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return false;
            }
        });
        binding.expandList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                if (classList.get(groupPosition) == null) {
                    return false;
                } else {
                    channelSortId = classList.get(groupPosition).getId();
                }
                if (classList.get(groupPosition).getChannelList().get(childPosition) == null) {
                    return false;
                }
                ChannelInfoModel channelInfoModel = classList.get(groupPosition).getChannelList().get(childPosition);
                channelId = channelInfoModel.getId();
                imChannelId = channelInfoModel.getImChannelId();
                chatTitle = channelInfoModel.getName();
                if (type == 0) {
                    tv_header_title.setText(chatTitle);
                } else {
                    tv_header_title.setText("#" + chatTitle);
                }
                ChatInfo chatInfo = new ChatInfo();

                chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
                chatInfo.setId(imChannelId);
                chatInfo.setChatName(chatTitle);

                binding.chatLayout.setChatInfo(chatInfo, ChatActivity.this);
                binding.drawerLayout.closeDrawer(Gravity.LEFT);
                tv_header_more.reStartRotate();
                return false;
            }
        });
        binding.expandList.setGroupIndicator(null);
        binding.expandList.setAdapter(classListAdapter);

        //快捷方式
        binding.ivGroupSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopWindow();
            }
        });


        binding.ivIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGroupInfoModel != null) {
                    GroupDetailActivity.startActivity(ChatActivity.this, mGroupInfoModel.getId());
                }
            }
        });

        binding.rlyShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mGroupInfoModel != null) {
                    InviteActivity.startActivity(ChatActivity.this, mGroupInfoModel.getId());
                }
            }
        });

        findViewById(R.id.iv_header_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setChatName(chatTitle);
                    chatInfo.setId(imChannelId);
                    ChatInfoActivity.startActivity(ChatActivity.this, chatInfo);
                } else {
                    if (mGroupInfoModel != null) {
                        ChannelDetailActivity.startActivity(ChatActivity.this, channelId, groupId, mGroupInfoModel.isOwner());
                    } else {
                        ChannelDetailActivity.startActivity(ChatActivity.this, channelId, groupId, false);
                    }
                }
            }
        });

        binding.btnInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteActivity.startActivity(ChatActivity.this, groupId);
            }
        });

        findViewById(R.id.rly_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleEvent(ChatInfo event) {
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {

        ImConstants.userId = MyApp.mUserLogin.getUserId();
        imChannelId = getIntent().getStringExtra("imChannelId");
        channelId = getIntent().getIntExtra("channelId", 0);
        type = getIntent().getIntExtra("type", -1);
        chatTitle = getIntent().getStringExtra("chatTitle");
        groupId = getIntent().getIntExtra("groupId", -1);
        initUiDrawer();
        if (type == 0) {
            tv_header_title.setText(chatTitle);
        } else {
            tv_header_title.setText("#" + chatTitle);
        }

        //**************************************默认页面初始化************************************************************
        binding.chatLayout.initDefault();


        //**************************************页面基础功能配置************************************************************
        ChatInfo chatInfo = new ChatInfo();

        if (type == 0) {
            tv_header_more.setVisibility(View.GONE);
            tv_down.setVisibility(View.GONE);
            chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        } else {
            tv_header_more.setVisibility(View.VISIBLE);
            tv_down.setVisibility(View.VISIBLE);
            tv_header_more.startRotate();
            chatInfo.setType(V2TIMConversation.V2TIM_GROUP);
            if (groupId > 0) {
                getGroupRoleList();
            }

            mlly_channel_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!binding.drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                        tv_header_more.pauseRotate();
                        binding.drawerLayout.openDrawer(Gravity.LEFT);
                    } else {
                        tv_header_more.reStartRotate();
                        binding.drawerLayout.closeDrawer(Gravity.LEFT);
                    }
                }
            });
        }

        chatInfo.setId(imChannelId);
        chatInfo.setChatName(chatTitle);

        binding.chatLayout.setChatInfo(chatInfo, this);

        binding.chatLayout.getTitleBar().setVisibility(View.GONE);


        //**************************************列表自定义扩展功能初始化和使用范例************************************************************

        initMessageRecyclerView(mContext, binding.chatLayout);


        //**************************************输入区域自定义扩展功能初始化和使用范例************************************************************

        setInputLayout(mContext, binding.chatLayout);

        binding.chatLayout.setOnCustItemListener(new MessageBaseHolder.OnCustItemListener() {
            @Override
            public void invite(int guildId) {
                GroupDetailActivity.startActivity(ChatActivity.this, guildId);
            }
        });
    }

    private void initMessageRecyclerView(Context context, ChatLayout chatLayout) {
        MessageLayout messageLayout = chatLayout.getMessageLayout();
        // 修改用户头像为圆角图片
        messageLayout.setAvatarRadius(10);
        // 修改用户头像大小
        messageLayout.setAvatarSize(new int[]{38, 38});
        // 修改用户昵称字体大小
        messageLayout.setNameFontSize(11);
        // 修改文本消息字体大小
        messageLayout.setChatContextFontSize(15);
        // 修改自己发送的消息气泡背景图
        messageLayout.setRightBubble(context.getResources().getDrawable(R.drawable.self_chat_item));
        // 修改他人发送的消息气泡背景图
        messageLayout.setLeftBubble(context.getResources().getDrawable(R.drawable.opposite_chat_item));
        // 修改消息时间字体大小
        messageLayout.setChatTimeFontSize(11);
        // 修改消息提示字体大小
        messageLayout.setTipsMessageFontSize(12);

        /**
         * 注册消息列表Item点击或长按事件
         */
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemLongClickListener() {
            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                UserModel user = new UserModel();
                int userId;
                try {
                    // 发送者ID的最后一段为用户ID
                    String[] userIds = messageInfo.getFromUser().split("-");
                    userId = Integer.parseInt(userIds[userIds.length - 1]);
                    user.setUserId(userId);
                } catch (Exception e) {

                }
                UserDetailActivity.startActivity(ChatActivity.this, user);
            }

            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
            }
        });
    }


    private void setInputLayout(Context context, ChatLayout chatLayout) {
        InputLayout inputLayout = chatLayout.getInputLayout();
        EditText editText = inputLayout.getInputText();
        editText.setTextSize(15);
        editText.setBackgroundResource(R.drawable.input_chat_item);
        chatLayout.setStartActivityListener(new InputLayout.OnStartActivityListener() {

            @Override
            public void onStartGroupMemberSelectActivity() {
                GroupMemberSelectActivity.startActivity(ChatActivity.this, channelId);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> ids = data.getStringArrayListExtra("ids");
            ArrayList<String> names = data.getStringArrayListExtra("names");
            binding.chatLayout.updateInputText(names, ids);

        }
    }

    private void initUiDrawer() {
        if (type == 0) {
            binding.drawerLayout.closeDrawer(Gravity.LEFT);
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            binding.drawerLayout.closeDrawer(Gravity.LEFT);
        }
        binding.drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {

            /**
             * 当抽屉滑动状态改变的时候被调用
             * 状态值是STATE_IDLE（闲置--0）, STATE_DRAGGING（拖拽的--1）, STATE_SETTLING（固定--2）中之一。
             */
            @Override
            public void onDrawerStateChanged(int arg0) {
                LogUtil.e("---", "状态改变");
            }

            /**
             * 当抽屉被滑动的时候调用此方法
             * arg1 表示 滑动的幅度（0-1）
             */
            @Override
            public void onDrawerSlide(View arg0, float arg1) {
                LogUtil.e("---", "滑动中");
            }

            /**
             * 当一个抽屉被完全打开的时候被调用
             */
            @Override
            public void onDrawerOpened(View arg0) {
                getGroupRoleList();
            }

            /**
             * 当一个抽屉完全关闭的时候调用此方法
             */
            @Override
            public void onDrawerClosed(View arg0) {
                getGroupRoleList();
            }
        });

    }


    private void getGroupRoleList() {
        Map<String, String> param = new HashMap<>();
        param.put("groupId", "" + groupId);

        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.1:8080/group/role/list"
                , param, new LoadCallBack<BaseResp>(this) {
                    @Override
                    protected void onSuccess(Call call, Response response, BaseResp obj) {
                        if (obj.getCode() == 0) {
                            getGroupDetail();
                        } else {
                            if (TextUtils.isEmpty(obj.getMessage())) {
                                showToast("请求失败");
                            } else {
                                showToast(obj.getMessage());
                            }

                        }
                    }

                    @Override
                    protected void onEror(Call call, int errorCode, Exception e) {
                        showToast("请求失败,请稍后尝试");
                    }
                });
    }

    private void getGroupDetail() {
        HashMap<String, String> param = new HashMap<>();
        OkHttpManager.getInstance().getRequest(this, "http://203.0.113.1:8080/group/" + groupId
                , param, new LoadCallBack<GroupDetailResp>(this) {
                    @Override
                    protected void onSuccess(Call call, Response response, GroupDetailResp obj) {
                        if (obj.getCode() == 0) {
                            mGroupInfoModel = obj.getData();
                            getConversationList();
                        } else {
                            if (!TextUtils.isEmpty(obj.getMessage()))
                                showToast(obj.getMessage());
                        }
                    }

                    @Override
                    protected void onEror(Call call, int errorCode, Exception e) {
                        showToast("服务接口异常，请重试。");
                    }
                });
    }

    private void initGroupDetail() {
        Glide.with(mContext).load(mGroupInfoModel.getUrl()).into(binding.ivBg);
        Glide.with(mContext).load(mGroupInfoModel.getUrl()).into(binding.ivIcon);
        Glide.with(mContext).load(mGroupInfoModel.getUrl()).into(tv_header_more);
        binding.tvGroupName.setText(mGroupInfoModel.getName());
        ArrayList<GroupTypeModel> typeList = MyApp.getInstance().getGroupTypeList();
        if (typeList != null) {
            for (GroupTypeModel typeModel : MyApp.getInstance().getGroupTypeList()) {
                if (typeModel.getTypeId().equals(mGroupInfoModel.getGroupType())) {
                    binding.tvGroupType.setVisibility(View.VISIBLE);
                    binding.tvGroupType.setText(typeModel.getTypeName());
                }
            }
        }

        classList.clear();
        classList.addAll(mGroupInfoModel.getClassList());

        //设置数据
        for (ChannelClassificationModel m : classList) {
            for (ChannelInfoModel c : m.getChannelList()) {
                if (c.getId() == channelId) {
                    channelSortId = m.getId();
                }
                for (V2TIMConversation conversation : groupChatList) {
                    if (V2TIMConversation.V2TIM_GROUP == conversation.getType() && conversation.getGroupID().equals(c.getImChannelId())) {
                        c.setUnReadCount(conversation.getUnreadCount());
                        if (conversation.getLastMessage() == null) {
                            continue;
                        }
                        switch (conversation.getLastMessage().getElemType()) {
                            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT:
                                V2TIMTextElem elem = conversation.getLastMessage().getTextElem();
                                c.setLastMessage(conversation.getLastMessage().getNickName() + "：" + elem.getText());
                                break;
                            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND:
                                c.setLastMessage(conversation.getLastMessage().getNickName() + "：" + "[语音]");
                                break;
                            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE:
                                c.setLastMessage(conversation.getLastMessage().getNickName() + "：" + "[图片]");
                                break;
                        }
                        c.setLastMessageTime(conversation.getLastMessage().getTimestamp());
                    }
                }
            }
        }
        classListAdapter.notifyDataSetChanged();

        //默认全部展开
        for (int i = 0; i < classList.size(); i++) {
            binding.expandList.expandGroup(i);
        }

    }

    private void showPopWindow() {
        hideSoftInput();

        if (mGroupInfoModel == null) {
            return;
        }


        win = new GroupOperaPopWindow(this, new GroupOperaPopWindow.OnItemClickListener() {
            @Override
            public void onGroupSetting() {
                GroupSettingActivity.startActivity(ChatActivity.this, mGroupInfoModel.getId());
            }

            @Override
            public void onChannelSetting() {
                ChannelManagerActivity.startActivity(ChatActivity.this, mGroupInfoModel.getId());
            }

            @Override
            public void onMessageRead() {
                ChannelDefActivity.startActivity(ChatActivity.this, groupId);
            }

            @Override
            public void onMessageRemind() {
                MessageRemindActivity.startActivity(ChatActivity.this);
            }

            @Override
            public void onReName() {
                win.dismiss();
            }

            @Override
            public void onInvite() {
                win.dismiss();
                InviteActivity.startActivity(ChatActivity.this, groupId);
            }

            @Override
            public void onGroupMain() {
                GroupDetailActivity.startActivity(ChatActivity.this, mGroupInfoModel.getId());
            }
        });

        win.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            //在dismiss中恢复透明度
            public void onDismiss() {
                setBackgroundAlpha(1f);
            }
        });
        win.setRole(mGroupInfoModel.isOwner());
        win.setGroupName(mGroupInfoModel.getName());
        win.setGroupIcon(mGroupInfoModel.getUrl());

        win.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        //显示PopupWindow
        win.showAtLocation(binding.llyParent, Gravity.BOTTOM, 0, 0);
        win.setOutsideTouchable(true);
        win.setFocusable(true);
        setBackgroundAlpha(0.5f);//设置屏幕透明度
    }

    /**
     * markGroupMessageAsRead 将指定群下的所有会话标记为已读
     *
     * @param groupID 群ID
     */
    private void markGroupMessageAsRead(String groupID) {
        V2TIMManager.getMessageManager().markGroupMessageAsRead(groupID, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                showToast(desc);
            }
        });
    }

    private void getConversationList() {
        V2TIMManager.getConversationManager().getConversationList(0, 100, new V2TIMValueCallback<V2TIMConversationResult>() {
            @Override
            public void onSuccess(V2TIMConversationResult v2TIMConversationResult) {
                groupChatList.clear();
                groupChatList.addAll(v2TIMConversationResult.getConversationList());
                initGroupDetail();
            }

            @Override
            public void onError(int i, String s) {
                showToast(s);
                initGroupDetail();
            }
        });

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

            }

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {

            }

            @Override
            public void onTotalUnreadMessageCountChanged(long totalUnreadCount) {

            }
        });
    }

}
