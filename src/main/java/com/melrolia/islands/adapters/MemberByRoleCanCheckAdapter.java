package com.melrolia.islands.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melrolia.islands.R;
import com.melrolia.islands.models.RoleGroupModel;
import com.melrolia.islands.models.UserModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 按角色分组的成员列表，可勾选。勾选状态是 UserModel 的 check，由页面的子项点击切换后刷新。
 */
public class MemberByRoleCanCheckAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private ArrayList<RoleGroupModel> mDatas;

    public MemberByRoleCanCheckAdapter(Context context, ArrayList<RoleGroupModel> data) {
        this.mContext = context;
        this.mDatas = data;
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mDatas.get(groupPosition).getUserList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDatas.get(groupPosition).getUserList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.role_header, parent, false);
        }
        TextView tv_role_name = convertView.findViewById(R.id.tv_role_name);
        tv_role_name.setText(mDatas.get(groupPosition).getRole().getRoleName() + "");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_friend_check, parent, false);
            holder = new ChildViewHolder();
            holder.iv_check = convertView.findViewById(R.id.iv_circle_check);
            holder.iv_header = convertView.findViewById(R.id.iv_header);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        UserModel userModel = (UserModel) getChild(groupPosition, childPosition);
        holder.tv_name.setText(userModel.getNickname());
        Glide.with(mContext).load(userModel.getAvatar()).into(holder.iv_header);
        holder.iv_check.setImageResource(userModel.isCheck() ? R.mipmap.checkbox_circle : R.drawable.circle_gray_r15);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class ChildViewHolder {
        ImageView iv_check;
        ImageView iv_header;
        TextView tv_name;
    }
}
