// Stands in for the Tencent IM SDK (V2TIM API): the logged-in user's conversation list on the IM server.
package com.tencent.imsdk.v2;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class V2TIMConversationManager {

    V2TIMConversationManager() {
    }

    /** One listener at a time: a new one replaces the last. */
    public void setConversationListener(V2TIMConversationListener listener) {
        V2TIMManager.getInstance().conversationListener = listener;
    }

    /** Pinned conversations first, then the latest message first. */
    public void getConversationList(long nextSeq, int count, final V2TIMValueCallback<V2TIMConversationResult> callback) {
        // nextSeq and count are sent as given, but the result carries no next seq or finished
        // flag, unlike the SDK's paging.
        JsonObject body = new JsonObject();
        body.addProperty("nextSeq", nextSeq);
        body.addProperty("count", count);
        V2TIMManager.getInstance().call("conversations", body, new TypeToken<List<V2TIMConversation>>() { }.getType(),
                new V2TIMValueCallback<List<V2TIMConversation>>() {
                    @Override
                    public void onSuccess(List<V2TIMConversation> list) {
                        callback.onSuccess(new V2TIMConversationResult(list));
                    }

                    @Override
                    public void onError(int code, String desc) {
                        callback.onError(code, desc);
                    }
                });
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        V2TIMMessageManager.conversationCall("delete", conversationID, callback);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        JsonObject body = new JsonObject();
        body.addProperty("conversationID", conversationID);
        body.addProperty("pinned", isPinned);
        V2TIMManager.getInstance().call("pin", body, callback);
    }
}
