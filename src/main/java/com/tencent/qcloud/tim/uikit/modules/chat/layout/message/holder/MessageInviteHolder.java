/*
 * Renders a chat row for custom messages whose payload is a JSON group invite: a group name, a
 * description, a rounded avatar and a tappable area that reports the group id. initVariableViews
 * must run before layoutVariableViews, because it caches the views that each bind then fills from
 * the message. After the content, every bind applies the shared chat properties for font size and
 * side-dependent text colour.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import org.json.JSONObject;

public class MessageInviteHolder extends MessageContentHolder {

    private Activity activity;

    private TextView msg_name;
    private TextView msg_num;
    private TextView msg_desc;
    private ImageView iv_icon;
    private LinearLayout layout;
    /**
     * Gets the group id when the invite card is tapped; if it is null, taps do nothing.
     */
    private OnCustItemListener onCustItemListener;
    public MessageInviteHolder(View itemView, Activity activity, OnCustItemListener onCustItemListener) {
        super(itemView);
        this.activity = activity;
        this.onCustItemListener = onCustItemListener;
    }

    @Override
    public int getVariableLayout() {
        // This layout must contain every id looked up in initVariableViews.
        return R.layout.message_adapter_content_invite;
    }

    @Override
    public void initVariableViews() {
        msg_name = rootView.findViewById(R.id.msg_name);
        msg_num = rootView.findViewById(R.id.msg_num);
        msg_desc = rootView.findViewById(R.id.msg_desc);
        iv_icon = rootView.findViewById(R.id.iv_icon);
        layout = rootView.findViewById(R.id.layout);
    }

    @Override
    public void layoutVariableViews(final MessageInfo msg, final int position) {
        // Other message types skip content binding and only get the styling below.
        int type =msg.getMsgType();
        // 128: custom message carrying the group invite as JSON
        if(type == MessageInfo.MSG_TYPE_CUSTOM){
            try{
                // Bytes are decoded with the platform default charset. On any parse or lookup
                // failure the views are emptied below, so a reused row shows nothing stale.
                final JSONObject jsonObject = new JSONObject(new String(msg.getTimMessage().getCustomElem().getData()));
                // optString returns an empty string for a missing key, so absent fields show blank
                // text instead of throwing.
                msg_name.setText(jsonObject.optString("groupName"));
                msg_desc.setText( jsonObject.optString("groupDesc"));
                GlideEngine.loadCornerImage(iv_icon,jsonObject.optString("groupAvatar"),null,10);
                // The listener is replaced on every bind, so a tap on a recycled row uses the
                // current message's JSON.
                layout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCustItemListener != null) {
                            // optInt coerces numeric strings and falls back to 0, so
                            // "groupId":"42" gives 42, while a missing or non-numeric id gives 0.
                            onCustItemListener.invite(jsonObject.optInt("groupId"));
                        }
                    }
                });
            }catch (Exception e){
                msg_name.setText("");
                msg_desc.setText("");
                iv_icon.setImageDrawable(null);
                layout.setOnClickListener(null);
            }

        }

        // Zero means no size is configured; the size is applied to the name only.
        if (properties.getChatContextFontSize() != 0) {
            msg_name.setTextSize(properties.getChatContextFontSize());
        }
        // Self messages take the right-side colour and others the left; a zero colour leaves the
        // view's current colour unchanged.
        if (msg.isSelf()) {
            if (properties.getRightChatContentFontColor() != 0) {
                msg_name.setTextColor(properties.getRightChatContentFontColor());
            }
        } else {
            if (properties.getLeftChatContentFontColor() != 0) {
                msg_name.setTextColor(properties.getLeftChatContentFontColor());
            }
        }
    }

}
