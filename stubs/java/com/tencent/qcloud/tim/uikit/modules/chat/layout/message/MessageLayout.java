// Stands in for Tencent TUIKit: the chat's message list, with its look settings.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.ImConstants;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageBaseHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageContentHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageInviteHolder;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.MessageTextHolder;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_INVITE = 1;
    /** a time label shows above a message sent this many seconds after the one before */
    private static final long TIME_GAP = 5 * 60;

    private final List<MessageInfo> messages = new ArrayList<>();
    private OnItemLongClickListener onItemLongClickListener;
    private MessageBaseHolder.OnCustItemListener onCustItemListener;
    private Activity activity;

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    public void setAvatarRadius(int radius) {
        Properties.getInstance().avatarRadius = radius;
    }

    public void setAvatarSize(int[] size) {
        Properties.getInstance().avatarSize = size;
    }

    public void setNameFontSize(int size) {
        Properties.getInstance().nameFontSize = size;
    }

    public void setChatContextFontSize(int size) {
        Properties.getInstance().chatContextFontSize = size;
    }

    public void setRightBubble(Drawable bubble) {
        Properties.getInstance().rightBubble = bubble;
    }

    public void setLeftBubble(Drawable bubble) {
        Properties.getInstance().leftBubble = bubble;
    }

    public void setChatTimeFontSize(int size) {
        Properties.getInstance().chatTimeFontSize = size;
    }

    /**
     * The body is empty, so the size is dropped. TUIKit keeps it for its tip rows.
     */
    public void setTipsMessageFontSize(int size) {
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        onItemLongClickListener = listener;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnCustItemListener(MessageBaseHolder.OnCustItemListener listener) {
        onCustItemListener = listener;
    }

    /** The activity the invite cards belong to. */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /** Shows these messages, oldest first. */
    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
        scrollToEnd();
    }

    /** Adds a message at the end unless it is shown already. */
    public void addMessage(MessageInfo msg) {
        for (MessageInfo shown : messages) {
            if (shown.getTimMessage().getMsgID().equals(msg.getTimMessage().getMsgID())) {
                return;
            }
        }
        messages.add(msg);
        getAdapter().notifyItemInserted(messages.size() - 1);
        scrollToEnd();
    }

    private void scrollToEnd() {
        if (!messages.isEmpty()) {
            scrollToPosition(messages.size() - 1);
        }
    }

    public interface OnItemLongClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private class MessageAdapter extends RecyclerView.Adapter<MessageContentHolder> {

        /**
         * Only text rows and the program's invite cards exist here, while TUIKit has row types for
         * images, sounds, files, tips and more.
         */
        @Override
        public int getItemViewType(int position) {
            MessageInfo msg = messages.get(position);
            if (msg.getMsgType() == MessageInfo.MSG_TYPE_CUSTOM) {
                try {
                    JSONObject data = new JSONObject(new String(msg.getTimMessage().getCustomElem().getData(), "UTF-8"));
                    if (data.optInt(ImConstants.IM_TYPE_CUSTOM_KEY) == ImConstants.IM_TYPE_CUSTOM_INVITE) {
                        return TYPE_INVITE;
                    }
                } catch (Exception e) {
                    return TYPE_TEXT;
                }
            }
            return TYPE_TEXT;
        }

        @NonNull
        @Override
        public MessageContentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout itemView = new LinearLayout(parent.getContext());
            if (viewType == TYPE_INVITE) {
                return new MessageInviteHolder(itemView, activity, onCustItemListener);
            }
            return new MessageTextHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MessageContentHolder holder, int position) {
            MessageInfo msg = messages.get(position);
            long time = msg.getTimMessage().getTimestamp();
            boolean showTime = position == 0 || time - messages.get(position - 1).getTimMessage().getTimestamp() > TIME_GAP;
            holder.setOnItemClickListener(onItemLongClickListener);
            holder.layoutViews(msg, position, showTime);
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    /** Look settings the rows read. */
    public static class Properties {
        private static final Properties INSTANCE = new Properties();
        private int avatarRadius;
        private int[] avatarSize = {40, 40};
        private int nameFontSize;
        private int chatContextFontSize;
        private int chatTimeFontSize;
        /**
         * Nothing in this stub sets this or the right-side color, so both stay 0 and rows keep the
         * default text color. TUIKit's MessageLayout has setters for the content font colors.
         */
        private int leftChatContentFontColor;
        private int rightChatContentFontColor;
        private Drawable leftBubble;
        private Drawable rightBubble;

        public static Properties getInstance() {
            return INSTANCE;
        }

        public int getAvatarRadius() {
            return avatarRadius;
        }

        public int[] getAvatarSize() {
            return avatarSize;
        }

        public int getNameFontSize() {
            return nameFontSize;
        }

        public int getChatContextFontSize() {
            return chatContextFontSize;
        }

        public int getChatTimeFontSize() {
            return chatTimeFontSize;
        }

        public int getLeftChatContentFontColor() {
            return leftChatContentFontColor;
        }

        public int getRightChatContentFontColor() {
            return rightChatContentFontColor;
        }

        public Drawable getLeftBubble() {
            return leftBubble;
        }

        public Drawable getRightBubble() {
            return rightBubble;
        }
    }
}
