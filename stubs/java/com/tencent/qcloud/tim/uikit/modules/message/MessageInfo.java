// Stands in for Tencent TUIKit: a message as the chat list shows it.
package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

public class MessageInfo {
    public static final int MSG_TYPE_TEXT = 0;
    public static final int MSG_TYPE_CUSTOM = 128;

    private final V2TIMMessage timMessage;

    public MessageInfo(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }

    /**
     * Every element type that is not custom counts as text here, while TUIKit has image, sound and
     * other types.
     */
    public int getMsgType() {
        return timMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM ? MSG_TYPE_CUSTOM : MSG_TYPE_TEXT;
    }

    /** sender's IM user id */
    public String getFromUser() {
        return timMessage.getSender();
    }

    public boolean isSelf() {
        return timMessage.isSelf();
    }
}
