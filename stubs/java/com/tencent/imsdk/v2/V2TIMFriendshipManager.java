// Stands in for the Tencent IM SDK (V2TIM API): friend application events from the IM server.
package com.tencent.imsdk.v2;

public class V2TIMFriendshipManager {

    V2TIMFriendshipManager() {
    }

    /** One listener at a time: a new one replaces the last. */
    public void setFriendListener(V2TIMFriendshipListener listener) {
        V2TIMManager.getInstance().friendshipListener = listener;
    }
}
