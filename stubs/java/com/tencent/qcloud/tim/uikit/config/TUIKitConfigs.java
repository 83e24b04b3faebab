// Stands in for Tencent TUIKit: the configurations handed to TUIKit.init.
package com.tencent.qcloud.tim.uikit.config;

import com.tencent.imsdk.v2.V2TIMSDKConfig;

public class TUIKitConfigs {
    private V2TIMSDKConfig sdkConfig;

    public V2TIMSDKConfig getSdkConfig() {
        return sdkConfig;
    }

    public void setSdkConfig(V2TIMSDKConfig sdkConfig) {
        this.sdkConfig = sdkConfig;
    }

    /**
     * This and setGeneralConfig drop their argument, unlike TUIKit.
     */
    public void setCustomFaceConfig(CustomFaceConfig customFaceConfig) {
    }

    public void setGeneralConfig(GeneralConfig generalConfig) {
    }
}
