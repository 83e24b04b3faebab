// Stands in for the Tencent IM SDK (V2TIM API): a user's IM profile.
package com.tencent.imsdk.v2;

/**
 * Unlike the SDK's, it offers no getters.
 */
public class V2TIMUserFullInfo {
    private String userID;
    private String nickName;
    private String faceUrl;

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }
}
