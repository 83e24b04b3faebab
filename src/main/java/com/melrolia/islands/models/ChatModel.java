/*
 * Holds one conversation row, built up entirely through setters with no checks. Each field keeps
 * its default (null, 0 or false) until it is set.
 */
package com.melrolia.islands.models;

/**
 * 会话列表的一行。chatType：1 单聊，2 群聊，3 陌生人私信；lastMessageTime 以秒计。
 */
public class ChatModel {

    private String chatName;
    private int chatType;
    private String chatId;
    private String chatUrl;
    /**
     * Plain int with no lower bound; callers decide how to show or cap it.
     */
    private int unreadCount;
    private String conversationID;
    /**
     * Holds seconds, so multiply by 1000 before passing it to anything that expects milliseconds.
     */
    private long lastMessageTime;
    private String lastMessage;
    private String groupID;
    private boolean friend;

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getChatId() {
        return chatId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public String getChatUrl() {
        return chatUrl;
    }

    public void setChatUrl(String chatUrl) {
        this.chatUrl = chatUrl;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getConversationID() {
        return conversationID;
    }

    public void setConversationID(String conversationID) {
        this.conversationID = conversationID;
    }

    public long getLastMessageTime() {
        return lastMessageTime;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public void setFriend(boolean friend) {
        this.friend = friend;
    }
}
