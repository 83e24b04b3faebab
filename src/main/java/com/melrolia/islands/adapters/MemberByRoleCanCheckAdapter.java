/*
 * Member list grouped by role, where each member row carries a check mark. It takes groups, counts
 * and items from MemberByRoleAdapter and only replaces the child row, which shows nickname, avatar
 * and a circle. The circle is filled or grey depending on UserModel.isCheck(). After a tap toggles
 * that flag, the list must be refreshed for the mark to redraw.
 */
package com.melrolia.islands.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
public class MemberByRoleCanCheckAdapter extends MemberByRoleAdapter {

    public MemberByRoleCanCheckAdapter(Context context, ArrayList<RoleGroupModel> data) {
        super(context, data);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            // Uses the parent's context. The row, its three child views and the holder are created
            // together only on first use, then recovered from the tag.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_friend_check, parent, false);
            holder = new ChildViewHolder();
            holder.iv_check = convertView.findViewById(R.id.iv_circle_check);
            holder.iv_header = convertView.findViewById(R.id.iv_header);
            holder.tv_name = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // Items come from the inherited getChild and are assumed to be UserModel instances.
        UserModel userModel = (UserModel) getChild(groupPosition, childPosition);
        holder.tv_name.setText(userModel.getNickname());
        Glide.with(parent.getContext()).load(userModel.getAvatar()).into(holder.iv_header);
        // One of the two images is set on every bind, so a recycled row never keeps the previous
        // member's mark.
        holder.iv_check.setImageResource(userModel.isCheck() ? R.mipmap.checkbox_circle : R.drawable.circle_gray_r15);
        return convertView;
    }

    /**
     * Caches the check icon, avatar and name views of one row; kept in that row's tag.
     */
    static class ChildViewHolder {
        ImageView iv_check;
        ImageView iv_header;
        TextView tv_name;
    }
}
