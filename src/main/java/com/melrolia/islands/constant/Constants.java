/*
 * Shared constants: an app id for QQ login, the numeric chat type for group chats, and role
 * permission flags that take one bit each.
 */
package com.melrolia.islands.constant;

/**
 * 常量
 */
public class Constants {

    /**
     * QQ 互联 AppId
     */
    public static final String TENCENT_APPID = "0";

    /**
     * 会话类型：群聊（单聊为 0）
     */
    public static final int CHAT_TYPE_GROUP = 1;

    /**
     * 角色权限，各占一位，相加即角色的权限值
     */
    public static final int GROUP_EDIT_PERMISSION = 1;
    /**
     * Each flag is a distinct bit, so flags add without overlap and any one can be tested with a
     * bitwise AND. For example, channel plus role management is 2 + 8 = 10, and 10 & 8 = 8 is
     * nonzero.
     */
    public static final int CHANNEL_MANAGER_PERMISSION = 1 << 1;
    public static final int CONTENT_MANAGER_PERMISSION = 1 << 2;
    public static final int ROLE_MANAGER_PERMISSION = 1 << 3;
    public static final int AT_MEMBER_PERMISSION = 1 << 4;
    public static final int ALLOW_INVITE_PERMISSION = 1 << 5;
}
