// Stands in for Tencent TUIKit: general configuration (defaults only).
package com.tencent.qcloud.tim.uikit.config;

/**
 * Unlike TUIKit's, it holds no settings.
 */
public class GeneralConfig {
}
