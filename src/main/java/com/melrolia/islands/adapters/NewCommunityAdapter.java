/*
 * Binds GroupInfoModel items into item_community rows for a BaseQuickAdapter list that also takes
 * the LoadMoreModule paging support. The library creates the holders and calls convert once per
 * item. convert looks up views by id, loads the group image, and resolves the group's type name
 * from the groupTypeList shared across the app through MyApp.
 */
package com.melrolia.islands.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import com.melrolia.islands.MyApp;
import com.melrolia.islands.R;
import com.melrolia.islands.models.GroupInfoModel;
import com.melrolia.islands.models.GroupTypeModel;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

public class NewCommunityAdapter extends BaseQuickAdapter<GroupInfoModel, BaseViewHolder> implements LoadMoreModule {
    public NewCommunityAdapter() {
        super(R.layout.item_community);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GroupInfoModel groupInfoModel) {
        ImageView ivCommunity=baseViewHolder.getView(R.id.iv_community);
        ImageView ivCommunitySub=baseViewHolder.getView(R.id.iv_community_sub);
        TextView tvTitle=baseViewHolder.getView(R.id.tv_title);
        TextView tvGroupType=baseViewHolder.getView(R.id.tv_group_type);
        TextView tvGroupDesc=baseViewHolder.getView(R.id.tv_group_desc);
        TextView tvPersonNum=baseViewHolder.getView(R.id.tv_person_num);

        Glide.with(getContext()).load(groupInfoModel.getUrl()).into(ivCommunity);
        // The same URL is loaded into both the main and the sub image view.
        Glide.with(getContext()).load(groupInfoModel.getUrl()).into(ivCommunitySub);
        tvTitle.setText(groupInfoModel.getName());
        // Cleared first, so a recycled row does not keep the previous group's type when the list
        // is null or has no match.
        tvGroupType.setText("");
        ArrayList<GroupTypeModel> typeModelArrayList= MyApp.getInstance().groupTypeList;
        if (typeModelArrayList!=null){
            // A linear scan with no break, so if several types share the id, the last match's name
            // is shown.
            for (GroupTypeModel groupTypeModel:typeModelArrayList){
                if (groupTypeModel.getTypeId().equals(groupInfoModel.getGroupType())){
                    tvGroupType.setText(groupTypeModel.getTypeName());
                }
            }
        }
        tvGroupDesc.setText(groupInfoModel.getIntroduction());
        // The member count is joined to a fixed suffix, so 12 gives "12人加入".
        tvPersonNum.setText(groupInfoModel.getMemberCount()+"人加入");
    }
}
