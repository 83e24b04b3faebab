// Stands in for the Tencent IM SDK (V2TIM API): messages, history and read marks on the IM server.
package com.tencent.imsdk.v2;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class V2TIMMessageManager {

    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.getInstance().msgListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        V2TIMManager.getInstance().msgListeners.remove(listener);
    }

    /** The newest count messages of a one-to-one conversation, newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        // Unlike the SDK's, there is no lastMsg argument, so only the newest page can be fetched.
        history("c2c_" + userID, count, callback);
    }

    /** The newest count messages of a group conversation, newest first. */
    public void getGroupHistoryMessageList(String groupID, int count, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        history("group_" + groupID, count, callback);
    }

    public void markC2CMessageAsRead(String userID, V2TIMCallback callback) {
        conversationCall("markRead", "c2c_" + userID, callback);
    }

    public void markGroupMessageAsRead(String groupID, V2TIMCallback callback) {
        conversationCall("markRead", "group_" + groupID, callback);
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        conversationCall("clear", "c2c_" + userID, callback);
    }

    private void history(String conversationID, int count, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("conversationID", conversationID);
        body.addProperty("count", count);
        V2TIMManager.getInstance().call("history", body, new TypeToken<List<V2TIMMessage>>() { }.getType(), callback);
    }

    static void conversationCall(String path, String conversationID, V2TIMCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("conversationID", conversationID);
        V2TIMManager.getInstance().call(path, body, callback);
    }
}
