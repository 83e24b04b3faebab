// Stands in for Tencent TUIKit: starts the IM SDK stand-in and passes its events to IMEventListeners.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TUIKit {
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();
    private static final List<IMEventListener> LISTENERS = new CopyOnWriteArrayList<>();

    /**
     * Only connection, sig-expiry and new-message events are passed on; onForceOffline is never
     * sent, while the real TUIKit reports a kick-off through it.
     */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        V2TIMManager.getInstance().initSDK(context, sdkAppID, configs.getSdkConfig(), new V2TIMSDKListener() {
            @Override
            public void onConnectSuccess() {
                for (IMEventListener listener : LISTENERS) {
                    listener.onConnected();
                }
            }

            @Override
            public void onConnectFailed(int code, String error) {
                for (IMEventListener listener : LISTENERS) {
                    listener.onDisconnected(code, error);
                }
            }

            @Override
            public void onUserSigExpired() {
                for (IMEventListener listener : LISTENERS) {
                    listener.onUserSigExpired();
                }
            }
        });
        V2TIMManager.getMessageManager().addAdvancedMsgListener(new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                for (IMEventListener listener : LISTENERS) {
                    listener.onNewMessage(msg);
                }
            }
        });
    }

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }

    public static void addIMEventListener(IMEventListener listener) {
        LISTENERS.add(listener);
    }
}
