/*
 * Feeds an ExpandableListView with one header per role group and one child row per user in that
 * group, reading both levels straight from the shared list of role group models. Header and child
 * views are recycled through convertView. The views looked up in each are cached in a holder
 * stored as the view's tag. Taps and long presses on a child row go to a single listener with the
 * group and child positions.
 */
package com.melrolia.islands.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melrolia.islands.R;
import com.melrolia.islands.models.RoleGroupModel;
import com.melrolia.islands.models.UserModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MemberByRoleAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private ArrayList<RoleGroupModel> mDatas;

    public MemberByRoleAdapter(Context context, ArrayList<RoleGroupModel> data) {
        this.mContext = context;
        this.mDatas = data;
    }

    @Override
    public int getGroupCount() {
        // The group count follows the list's current size, so changes to the list appear once the
        // adapter is told through notifyDataSetChanged.
        return mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each role group must have a non-null user list, because counts and children are read
        // from it directly.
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

    /**
     * Ids are the positions themselves, so a child id is unique only inside its own group.
     */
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
        GroupViewHolder groupViewHolder = null;
        // A view is inflated only when none is offered for reuse; otherwise the holder saved in
        // its tag supplies the cached views without another findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.role_header, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tv_role_name = convertView.findViewById(R.id.tv_role_name);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.tv_role_name.setText(mDatas.get(groupPosition).getRole().getRoleName() + "");
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder = null;
        if (convertView == null) {
            // Child rows reuse the item_friend layout, the same one FriendAdapter binds, so that
            // layout must contain lly_member, tv_name and iv_header.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_friend, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.lly_member = convertView.findViewById(R.id.lly_member);
            childViewHolder.tv_name = convertView.findViewById(R.id.tv_name);
            childViewHolder.iv_header = convertView.findViewById(R.id.iv_header);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // The user data is bound on every call, whether the view is new or reused, so a recycled
        // row never shows the previous user.
        UserModel userModel = mDatas.get(groupPosition).getUserList().get(childPosition);
        childViewHolder.tv_name.setText(userModel.getNickname());
        Glide.with(mContext).load(userModel.getAvatar()).into(childViewHolder.iv_header);
        // Both listeners are set again on every call, so the captured positions match the row now
        // shown. The long-click handler consumes the press, so its release delivers no click.
        // A listener must be set before the first touch.
        childViewHolder.lly_member.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                listener.onItemChildLongClicked(v, groupPosition, childPosition);
                return true;
            }
        });
        childViewHolder.lly_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemChildClicked(v, groupPosition, childPosition);
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Caches the header's single text view, so reused headers skip the lookup.
     */
    static class GroupViewHolder {
        TextView tv_role_name;
    }

    static class ChildViewHolder {
        ImageView iv_header;
        TextView tv_name;
        LinearLayout lly_member;
    }

    /**
     * Both callbacks receive the tapped row view and the group and child positions captured when
     * that row was last bound.
     */
    public interface OnRecyclerItemClickListener {
        void onItemChildClicked(View view, int groupPosition, int childPosition);

        void onItemChildLongClicked(View view, int groupPosition, int childPosition);
    }

    private OnRecyclerItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }
}
