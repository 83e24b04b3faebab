/*
 * Shows a full-width group action sheet. Its header holds the group's name and icon, followed by
 * rows for invite, group and channel settings, message read and remind, rename, group main and
 * report, plus an exit button. Most rows forward to one listener method; exit only dismisses, and
 * report starts ChatReportActivity itself with the constructor's context. After construction the
 * caller fills the header with setGroupName and setGroupIcon and calls setRole to show or hide the
 * settings rows.
 */
package com.melrolia.islands.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melrolia.islands.R;
import com.melrolia.islands.activitys.chat.ChatReportActivity;
import com.bumptech.glide.Glide;

public class GroupOperaPopWindow extends PopupWindow {
    /**
     * Kept for Glide in setGroupIcon, which needs a Context after the constructor returns.
     */
    private Context mContext;
    private Button btn_invite,btn_exit;
    private LinearLayout lly_group_setting,lly_channel_setting,lly_message_read,lly_message_remind,lly_rename,lly_group_main;
    /**
     * Divider views paired with the two settings rows; setRole toggles each together with its row.
     */
    private View v_group_setting,v_channel_setting;
    private TextView tv_group_name;
    private ImageView mIcon;
    //声明接口变量
    private OnItemClickListener listener;
    /**
     * Group action sheet: full width, height fitted to content. Outside taps and focus are
     * enabled. The handlers below call the listener field, so setOnItemClickListener replaces it.
     */
    public GroupOperaPopWindow(Context context, OnItemClickListener listener) {
        super(context);
        mContext = context;
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popwindow_group_opera, null);
        setContentView(view);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        setBackgroundDrawable(dw);
        btn_invite = view.findViewById(R.id.btn_invite);
        btn_exit = view.findViewById(R.id.btn_exit);
        lly_group_setting =  view.findViewById(R.id.lly_group_setting);
        lly_channel_setting =  view.findViewById(R.id.lly_channel_setting);
        lly_message_read =  view.findViewById(R.id.lly_message_read);
        lly_message_remind = view.findViewById(R.id.lly_message_remind);
        lly_rename = view.findViewById(R.id.lly_rename);
        lly_group_main = view.findViewById(R.id.lly_group_main);
        v_group_setting = view.findViewById(R.id.v_group_setting);
        v_channel_setting = view.findViewById(R.id.v_channel_setting);
        tv_group_name = view.findViewById(R.id.tv_group_name);
        mIcon = view.findViewById(R.id.iv_icon);
        btn_invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupOperaPopWindow.this.listener.onInvite();
            }
        });
        // Exit closes the sheet without calling the listener, so OnItemClickListener is never told
        // of it.
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        lly_group_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupOperaPopWindow.this.listener.onGroupSetting();
            }
        });
        lly_channel_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupOperaPopWindow.this.listener.onChannelSetting();
            }
        });
        lly_message_read.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupOperaPopWindow.this.listener.onMessageRead();
            }
        });
        lly_message_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupOperaPopWindow.this.listener.onMessageRemind();
            }
        });
        lly_rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupOperaPopWindow.this.listener.onReName();
            }
        });
        lly_group_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupOperaPopWindow.this.listener.onGroupMain();
            }
        });
        // Report is not routed through the listener: it starts the report screen directly from the
        // constructor's context and leaves the sheet open.
        view.findViewById(R.id.lly_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ChatReportActivity.startActivity(context);
            }
        });
    }

    /**
     * Leaders see both settings rows and their dividers. For others they are set to GONE, which
     * removes them from layout, so the WRAP_CONTENT height shrinks by their size. Until this is
     * called, the rows keep whatever visibility the layout declares.
     */
    public void setRole(boolean isLeader){
        if(isLeader){
            lly_group_setting.setVisibility(View.VISIBLE);
            lly_channel_setting.setVisibility(View.VISIBLE);
            v_group_setting.setVisibility(View.VISIBLE);
            v_channel_setting.setVisibility(View.VISIBLE);
        }else {
            lly_group_setting.setVisibility(View.GONE);
            lly_channel_setting.setVisibility(View.GONE);
            v_group_setting.setVisibility(View.GONE);
            v_channel_setting.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty names are ignored and the previous text stays, so passing "" cannot clear the
     * header.
     */
    public void setGroupName(String groupName){
        if(tv_group_name!=null && !TextUtils.isEmpty(groupName)){
            tv_group_name.setText(groupName);
        }
    }

    /**
     * Same rule as setGroupName: a null or empty url leaves the current image. Otherwise Glide
     * loads the url asynchronously into the icon view.
     */
    public void setGroupIcon(String url){
        if(mIcon!=null && !TextUtils.isEmpty(url)){
            Glide.with(mContext).load(url).into(mIcon);
        }
    }

    //添加接口 让外部设置
    //   接口使用的步骤
    //1.定义接口
    public interface OnItemClickListener{
        void onInvite();
        void onGroupSetting();//群组设置
        void onChannelSetting();//频道设置
        void onMessageRead();//消息未读设置
        void onMessageRemind();//消息提醒设置
        void onReName();//群重命名
        void onGroupMain();//群首页
    }

    //3.让外部设置接口对象
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

}
