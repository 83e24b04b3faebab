/*
 * Holds a channel as sent by the server, plus UI state kept on the same object. That state is the
 * checked flag, the unread count and the last message with its time. It is Serializable, so it can
 * be passed between screens whole.
 */
package com.melrolia.islands.models;

import java.io.Serializable;

/**
 * 频道。defaultChannel 为 1 表示是当前用户在本群的默认频道；
 * checked、未读数和最后一条消息只在界面上使用。
 */
public class ChannelInfoModel implements Serializable {

    private int id;
    private String name;
    private String imChannelId;
    /**
     * Boxed Integer, so it is null when the field is absent; check for null or compare with equals
     * before unboxing.
     */
    private Integer defaultChannel;
    /**
     * This flag and the fields after it are changed through setters; every holder of the same
     * instance sees the change.
     */
    private boolean checked;
    private int unReadCount;
    private String lastMessage;
    private long lastMessageTime;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImChannelId() {
        return imChannelId;
    }

    public Integer getDefaultChannel() {
        return defaultChannel;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastMessageTime(long lastMessageTime) {
        this.lastMessageTime = lastMessageTime;
    }
}
