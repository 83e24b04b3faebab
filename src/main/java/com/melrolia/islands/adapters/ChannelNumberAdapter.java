/*
 * Shows UserModel members in the shared item_group_channel layout, with the nickname as the name
 * and the checkbox taken from isCheck.
 */
package com.melrolia.islands.adapters;

import android.widget.CheckBox;
import android.widget.TextView;

import com.melrolia.islands.R;
import com.melrolia.islands.models.UserModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ChannelNumberAdapter extends BaseQuickAdapter<UserModel, BaseViewHolder> {
    public ChannelNumberAdapter(List<UserModel> data) {
        super(R.layout.item_group_channel, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UserModel item) {
        TextView tvName = baseViewHolder.getView(R.id.tv_name);
        CheckBox checkBox = baseViewHolder.getView(R.id.checkbox);
        if (item != null) {
            tvName.setText(item.getNickname());
            // The checkbox is set from the model on every bind, so a recycled row shows the
            // current user's state, not the previous one's.
            checkBox.setChecked(item.isCheck());
        }
    }


}
