/*
 * Feeds an expandable list with two levels. Each ChannelClassificationModel in mDatas is a group
 * that shows its name. Each channel in that group's channel list is a child row showing "# name",
 * the last message and an unread badge. Counts and items are read straight from mDatas on every
 * call, so changes to the shared list appear once the list is told to refresh. Child rows reuse
 * recycled views through a holder kept in the view's tag.
 */
package com.melrolia.islands.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.melrolia.islands.R;
import com.melrolia.islands.models.ChannelClassificationModel;
import com.melrolia.islands.models.ChannelInfoModel;

import java.util.ArrayList;

/**
 * 群聊侧栏：分类为组，组下为频道（频道名、最后一条消息、未读数）
 */
public class ClassListAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    /**
     * Held by reference, so the caller's own list is what gets displayed and counted.
     */
    private ArrayList<ChannelClassificationModel> mDatas;

    public ClassListAdapter(Context context, ArrayList<ChannelClassificationModel> data) {
        this.mContext = context;
        this.mDatas = data;
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose channel list is empty yields zero children and shows only its header.
        return mDatas.get(groupPosition).getChannelList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDatas.get(groupPosition).getChannelList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so a group's id follows its index and changes if
        // groups are reordered.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is offered; the group layout's root must be a
        // TextView for the cast below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.class_list_adapter_group, parent, false);
        }
        ((TextView) convertView).setText(mDatas.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // On a row's first use, inflate it, look up its three text views once and store them in
        // the tag, so later binds skip findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.class_list_adapter_child, parent, false);
            holder = new ChildViewHolder();
            holder.tv_channel_name = convertView.findViewById(R.id.tv_channel_name);
            holder.tv_last_message = convertView.findViewById(R.id.tv_last_message);
            holder.tv_unread = convertView.findViewById(R.id.tv_unread);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        ChannelInfoModel channel = mDatas.get(groupPosition).getChannelList().get(childPosition);
        // Prefixes the channel name, so a channel named general shows as "# general".
        holder.tv_channel_name.setText("# " + channel.getName());
        holder.tv_last_message.setText(channel.getLastMessage());
        // A null or empty last message hides that line, and any text shows it.
        holder.tv_last_message.setVisibility(TextUtils.isEmpty(channel.getLastMessage()) ? View.GONE : View.VISIBLE);
        int unread = channel.getUnReadCount();
        // Counts above 99 are capped in the text: 150 shows "99+" and 42 shows "42".
        holder.tv_unread.setText(unread > 99 ? "99+" : String.valueOf(unread));
        // Zero unread hides the badge and any positive count shows it. Visibility is set on every
        // bind because a recycled row may still carry the previous channel's state.
        holder.tv_unread.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches one child row's three text views and is stored in that row's tag.
     */
    static class ChildViewHolder {
        TextView tv_channel_name;
        TextView tv_last_message;
        TextView tv_unread;
    }
}
