/*
 * Lists GroupInfoModel communities as item_community rows. Each row shows the group image loaded
 * by Glide into two views, the name, a type name looked up in MyApp's app-wide groupTypeList, the
 * introduction and a member-count line. A tap on a row goes to the listener with the row's adapter
 * position. The type text depends on groupTypeList at bind time, so rows bound before that list is
 * filled show no type until they are bound again.
 */
package com.melrolia.islands.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.MyApp;
import com.melrolia.islands.R;
import com.melrolia.islands.databinding.ItemCommunityBinding;
import com.melrolia.islands.models.GroupInfoModel;
import com.melrolia.islands.models.GroupTypeModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CommunityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<GroupInfoModel> mDatas;
    private Context mContext;
    private OnRecyclerItemClickListener listener;


    public CommunityAdapter(Context context, ArrayList<GroupInfoModel> mDatas) {
        this.mContext = context;
        this.mDatas = mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemCommunityBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_community, parent, false);
        return new CommunityHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final GroupInfoModel model = mDatas.get(position);
        final CommunityHolder viewHolder = (CommunityHolder) holder;
        Glide.with(mContext).load(model.getUrl()).into(viewHolder.binding.ivCommunity);
        // The same URL fills both image views, so they show one picture in two places.
        Glide.with(mContext).load(model.getUrl()).into(viewHolder.binding.ivCommunitySub);
        viewHolder.binding.tvTitle.setText(model.getName());
        // Cleared first, so a recycled row does not keep the previous group's type when
        // groupTypeList is null or no typeId matches. The loop does not stop at a match, so if
        // several types share an id, the last one wins.
        viewHolder.binding.tvGroupType.setText("");
        ArrayList<GroupTypeModel> groupList = MyApp.getInstance().groupTypeList;
        if (groupList != null) {
            for (GroupTypeModel group : groupList) {
                // equals is called on each type's id, so every GroupTypeModel in the list needs a
                // non-null typeId.
                if (group.getTypeId().equals(model.getGroupType())) {
                    viewHolder.binding.tvGroupType.setText(group.getTypeName());
                }
            }
        }
        viewHolder.binding.tvGroupDesc.setText(model.getIntroduction());
        // For a member count of 12, this reads "12人加入": the count followed by a fixed suffix.
        viewHolder.binding.tvPersonNum.setText(model.getMemberCount() + "人加入");
    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    private class CommunityHolder extends RecyclerView.ViewHolder {

        ItemCommunityBinding binding;

        private CommunityHolder(ItemCommunityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // setOnItemClickListener must be called before the first tap.
                    // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is
                    // being removed.
                    listener.onItemClicked(CommunityAdapter.this, getAdapterPosition());
                }
            });
        }
    }

    public void setOnItemClickListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnRecyclerItemClickListener {
        void onItemClicked(CommunityAdapter adapter, int position);
    }
}
