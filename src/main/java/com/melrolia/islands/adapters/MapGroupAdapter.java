/*
 * Binds group info models into the pages of a banner carousel built on BannerAdapter. Each page
 * shows the group picture twice, the name, the introduction, the member count, and a type name
 * looked up in the app-wide group type list that MyApp holds. Page views are inflated without a
 * parent and then forced to fill the banner. Tapping a page only writes the picture URL to the
 * log.
 */
package com.melrolia.islands.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.MyApp;
import com.melrolia.islands.R;
import com.melrolia.islands.models.GroupInfoModel;
import com.melrolia.islands.models.GroupTypeModel;
import com.melrolia.islands.utils.LogUtil;
import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MapGroupAdapter extends BannerAdapter<GroupInfoModel, MapGroupAdapter.BannerViewHolder> {


    private Context mContext;

    public MapGroupAdapter(Context context, List<GroupInfoModel> mDatas) {
        super(mDatas);
        this.mContext = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflating with a null root drops the layout's own root size attributes, so match_parent
        // in both directions is set explicitly here.
        ViewGroup fl = (ViewGroup) inflater.inflate(R.layout.item_group_map, null);
        fl.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(fl);
    }


    @Override
    public void onBindView(BannerViewHolder holder, GroupInfoModel data, int position, int size) {
        Glide.with(holder.iv_community).load(data.getUrl()).into(holder.iv_community);
        Glide.with(holder.iv_community_sub).load(data.getUrl()).into(holder.iv_community_sub);
        holder.tv_title.setText(data.getName());
        holder.tv_group_desc.setText(data.getIntroduction() + "");
        holder.tv_person_num.setText(data.getMemberCount() + "人加入");
        // Cleared first, so a recycled page never keeps the previous group's type when no entry
        // matches or the list is null.
        holder.tv_group_type.setText("");
        ArrayList<GroupTypeModel> groupTypeList = MyApp.getInstance().groupTypeList;
        if (groupTypeList != null) {
            // The loop does not stop at a match, so if several entries share a type id, the last
            // one's name is shown.
            for (GroupTypeModel model : groupTypeList) {
                if (model.getTypeId().equals(data.getGroupType())) {
                    holder.tv_group_type.setText(model.getTypeName());
                }
            }
        }

        // A new listener is set on each bind, so the logged URL belongs to the group the page
        // shows now.
        holder.rly_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LogUtil.e("tttttttt", data.getUrl() + "");
            }
        });
    }


    /**
     * Looks up the page's views by id once per holder, so item_group_map must contain all seven
     * ids or these fields stay null.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rly_parent;
        ImageView iv_community;

        ImageView iv_community_sub;
        TextView tv_title;
        TextView tv_group_type;
        TextView tv_person_num;
        TextView tv_group_desc;

        public BannerViewHolder(ViewGroup group) {
            super(group);
            rly_parent = group.findViewById(R.id.rly_parent);
            iv_community = group.findViewById(R.id.iv_community);
            iv_community_sub = group.findViewById(R.id.iv_community_sub);
            tv_title = group.findViewById(R.id.tv_title);
            tv_group_type = group.findViewById(R.id.tv_group_type);
            tv_person_num = group.findViewById(R.id.tv_person_num);
            tv_group_desc = group.findViewById(R.id.tv_group_desc);
        }
    }
}
