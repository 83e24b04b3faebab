/*
 * Shared static constants for custom invite messages: a type code, JSON keys, and a mutable user
 * id.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

public class ImConstants {

    public static final int IM_TYPE_CUSTOM_INVITE = 1001;

    public static String IM_TYPE_CUSTOM_KEY = "imtype";
    public static String IM_CONTENT_CUSTOM_KEY = "content";
    public static String userId = "";
}
