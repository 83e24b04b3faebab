// Stands in for the Tencent IM SDK (V2TIM API): connection events of the SDK.
package com.tencent.imsdk.v2;

/**
 * Unlike the SDK's, it has no onConnecting or onKickedOffline.
 */
public abstract class V2TIMSDKListener {
    public void onConnectSuccess() {
    }

    public void onConnectFailed(int code, String error) {
    }

    public void onUserSigExpired() {
    }
}
