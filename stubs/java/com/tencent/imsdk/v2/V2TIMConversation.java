// Stands in for the Tencent IM SDK (V2TIM API): a conversation as the IM server reports it.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private String conversationID;
    private int type;
    private String userID;
    private String groupID;
    private String showName;
    private String faceUrl;
    private int unreadCount;
    private V2TIMMessage lastMessage;

    public String getConversationID() {
        return conversationID;
    }

    public int getType() {
        return type;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public String getShowName() {
        return showName;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public V2TIMMessage getLastMessage() {
        return lastMessage;
    }
}
