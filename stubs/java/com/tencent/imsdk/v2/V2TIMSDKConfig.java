// Stands in for the Tencent IM SDK (V2TIM API): SDK configuration (nothing to configure here).
package com.tencent.imsdk.v2;

/**
 * None of the SDK's settings exist here.
 */
public class V2TIMSDKConfig {
}
