// Stand-in for Tencent Cloud COS SDK's credential provider interface (com.tencent.qcloud.core.auth).
package com.tencent.qcloud.core.auth;

/**
 * Declares none of the SDK's methods, such as getCredentials.
 */
public interface QCloudCredentialProvider {
}
