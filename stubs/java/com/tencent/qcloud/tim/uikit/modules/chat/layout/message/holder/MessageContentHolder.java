// Stands in for Tencent TUIKit: a chat row with time, avatar, name and a bubble for the message content.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.util.Date;

public abstract class MessageContentHolder extends MessageBaseHolder {
    protected TextView chatTimeText;
    protected ImageView avatar;
    protected TextView usernameText;
    protected FrameLayout msgContentFrame;
    private final LinearLayout msgRow;
    private final LinearLayout msgColumn;

    /** itemView: an empty LinearLayout that this holder fills. */
    public MessageContentHolder(View itemView) {
        // Unlike TUIKit, which inflates an XML row layout, this builds the row in code inside the
        // passed view. The cast means itemView must be a LinearLayout.
        super(itemView);
        Context context = itemView.getContext();
        LinearLayout root = (LinearLayout) itemView;
        root.setOrientation(LinearLayout.VERTICAL);
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setPadding(dp(12), dp(6), dp(12), dp(6));
        chatTimeText = new TextView(context);
        chatTimeText.setGravity(Gravity.CENTER);
        chatTimeText.setTextColor(Color.GRAY);
        root.addView(chatTimeText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        msgRow = new LinearLayout(context);
        root.addView(msgRow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        avatar = new ImageView(context);
        msgColumn = new LinearLayout(context);
        msgColumn.setOrientation(LinearLayout.VERTICAL);
        usernameText = new TextView(context);
        usernameText.setTextColor(Color.GRAY);
        msgColumn.addView(usernameText, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        msgContentFrame = new FrameLayout(context);
        msgContentFrame.setPadding(dp(10), dp(8), dp(10), dp(8));
        msgColumn.addView(msgContentFrame, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        msgRow.addView(avatar);
        msgRow.addView(msgColumn);
        if (getVariableLayout() != 0) {
            LayoutInflater.from(context).inflate(getVariableLayout(), msgContentFrame);
        }
        initVariableViews();
    }

    public abstract int getVariableLayout();

    public abstract void initVariableViews();

    public abstract void layoutVariableViews(MessageInfo msg, int position);

    /**
     * Unlike TUIKit's rows, this shows no sending progress or failed-send mark.
     */
    public void layoutViews(final MessageInfo msg, final int position, boolean showTime) {
        boolean self = msg.isSelf();
        chatTimeText.setVisibility(showTime ? View.VISIBLE : View.GONE);
        chatTimeText.setText(DateTimeUtil.getTimeFormatText(new Date(msg.getTimMessage().getTimestamp() * 1000L)));
        if (properties.getChatTimeFontSize() != 0) {
            chatTimeText.setTextSize(properties.getChatTimeFontSize());
        }

        msgRow.removeAllViews();
        msgRow.setGravity(self ? Gravity.END : Gravity.START);
        msgColumn.setGravity(self ? Gravity.END : Gravity.START);
        int[] size = properties.getAvatarSize();
        LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(size[0]), dp(size[1]));
        LinearLayout.LayoutParams columnParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        columnParams.leftMargin = dp(8);
        columnParams.rightMargin = dp(8);
        if (self) {
            msgRow.addView(msgColumn, columnParams);
            msgRow.addView(avatar, avatarParams);
        } else {
            msgRow.addView(avatar, avatarParams);
            msgRow.addView(msgColumn, columnParams);
        }

        usernameText.setVisibility(self ? View.GONE : View.VISIBLE);
        usernameText.setText(msg.getTimMessage().getNickName());
        if (properties.getNameFontSize() != 0) {
            usernameText.setTextSize(properties.getNameFontSize());
        }

        Drawable bubble = self ? properties.getRightBubble() : properties.getLeftBubble();
        if (bubble != null) {
            Drawable.ConstantState state = bubble.getConstantState();
            msgContentFrame.setBackground(state != null ? state.newDrawable() : bubble);
        }

        Glide.with(avatar)
                .load(msg.getTimMessage().getFaceUrl())
                .placeholder(new ColorDrawable(Color.LTGRAY))
                .transform(new CenterCrop(), new RoundedCorners(Math.max(1, dp(properties.getAvatarRadius()))))
                .into(avatar);
        avatar.setOnClickListener(v -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onUserIconClick(v, position, msg);
            }
        });
        msgContentFrame.setOnLongClickListener(v -> {
            if (onItemLongClickListener != null) {
                onItemLongClickListener.onMessageLongClick(v, position, msg);
            }
            return true;
        });

        layoutVariableViews(msg, position);
    }

    protected int dp(int value) {
        return (int) (value * rootView.getResources().getDisplayMetrics().density + 0.5f);
    }
}
