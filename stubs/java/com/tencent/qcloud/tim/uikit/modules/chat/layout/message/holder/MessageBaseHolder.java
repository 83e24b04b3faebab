// Stands in for Tencent TUIKit: base of the chat list's row holders.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;

public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {
    protected View rootView;
    protected MessageLayout.Properties properties = MessageLayout.Properties.getInstance();
    protected MessageLayout.OnItemLongClickListener onItemLongClickListener;

    public MessageBaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    public void setOnItemClickListener(MessageLayout.OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
    }

    /** Clicks on the app's own custom cards. */
    public interface OnCustItemListener {
        void invite(int guildId);
    }
}
