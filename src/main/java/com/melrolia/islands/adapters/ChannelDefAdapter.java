/*
 * Shows ChannelInfoModel items as item_group_channel rows with the channel name and a checkbox set
 * from isChecked. ChannelNumberAdapter uses the same layout for users.
 */
package com.melrolia.islands.adapters;

import android.widget.CheckBox;
import android.widget.TextView;

import com.melrolia.islands.R;
import com.melrolia.islands.models.ChannelInfoModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ChannelDefAdapter extends BaseQuickAdapter<ChannelInfoModel, BaseViewHolder> {
    public ChannelDefAdapter(List<ChannelInfoModel> data) {
        super(R.layout.item_group_channel, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ChannelInfoModel item) {
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        CheckBox checkBox = baseViewHolder.getView(R.id.checkbox);
        if (item != null) {
            tvName.setText(item.getName());
            // The checkbox is set on every bind, so a recycled row never keeps the previous item's
            // check state.
            checkBox.setChecked(item.isChecked());
        }
    }


}
