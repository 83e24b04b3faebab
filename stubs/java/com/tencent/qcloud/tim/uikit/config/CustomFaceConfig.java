// Stands in for Tencent TUIKit: custom emoji configuration (none here).
package com.tencent.qcloud.tim.uikit.config;

/**
 * Unlike TUIKit's, it holds no settings.
 */
public class CustomFaceConfig {
}
