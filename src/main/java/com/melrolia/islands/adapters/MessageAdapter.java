/*
 * Lists ChatModel conversations, each row with an avatar, a name, the last message, a formatted
 * time and an unread marker. onCreateViewHolder inflates item_message with data binding, and
 * onBindViewHolder fills every view from the list entry at that position. It sets each view in
 * every branch, so recycled rows carry nothing over. A click on a row goes to the listener set by
 * setOnItemClickListener, with this adapter and the row position.
 */
package com.melrolia.islands.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melrolia.islands.R;
import com.melrolia.islands.databinding.ItemMessageBinding;
import com.melrolia.islands.models.ChatModel;
import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.Date;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<ChatModel> mDatas;
    private Context mContext;

    public MessageAdapter(Context mContext,ArrayList<ChatModel> mDatas){
        this.mContext=mContext;
        this.mDatas=mDatas;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMessageBinding itemMessageBinding=DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_message,parent,false);
        return new MessageHolder(itemMessageBinding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChatModel chatModel=mDatas.get(position);
        MessageHolder messageHolder=(MessageHolder)holder;
        // Chat type 3 always shows the app's logo resource, and every other type loads its chat
        // URL through Glide.
        if (chatModel.getChatType()==3){
            Glide.with(mContext).load(R.mipmap.logo).into(messageHolder.binding.ivHeader);
        }else {
            Glide.with(mContext).load(chatModel.getChatUrl()).into(messageHolder.binding.ivHeader);
        }
        messageHolder.binding.tvName.setText(chatModel.getChatName());
        messageHolder.binding.tvLastMessage.setText(chatModel.getLastMessage());
        // The stored time is in seconds and Date takes milliseconds. The 1000L makes the multiply
        // long, so 1,700,000,000 s becomes 1,700,000,000,000 ms without overflowing int.
        messageHolder.binding.tvTime.setText(DateTimeUtil.getTimeFormatText(new Date(chatModel.getLastMessageTime() * 1000L)));
        // Only a positive count shows the marker, and the number itself is never displayed. Zero
        // or less hides the marker with GONE, so it takes no space.
        if (chatModel.getUnreadCount()>0){
            messageHolder.binding.ivUnread.setVisibility(View.VISIBLE);
        }else {
            messageHolder.binding.ivUnread.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public interface OnRecyclerItemClickListener{
        void onItemClicked(MessageAdapter messageAdapter, int position);
    }

    private OnRecyclerItemClickListener listener;

    public void setOnItemClickListener(OnRecyclerItemClickListener listener){
        this.listener=listener;
    }

    public class MessageHolder extends RecyclerView.ViewHolder{
        ItemMessageBinding binding;

        private MessageHolder(ItemMessageBinding binding){
            super(binding.getRoot());
            this.binding=binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the adapter as well as the position, so one listener can serve
                    // several MessageAdapter instances.
                    listener.onItemClicked(MessageAdapter.this,getAdapterPosition());
                }
            });
        }
    }
}
