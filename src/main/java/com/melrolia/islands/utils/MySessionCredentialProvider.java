/*
 * Holds one set of temporary Tencent Cloud COS credentials: secret id, secret key, session token,
 * and the start and expiry times. All of them are final, set by the constructor and never changed.
 */
package com.melrolia.islands.utils;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

/**
 * 腾讯云 COS 临时密钥（由服务端 /oss/tencent/token 下发）
 */
public class MySessionCredentialProvider implements QCloudCredentialProvider {

    private final String tmpSecretId;
    private final String tmpSecretKey;
    private final String sessionToken;
    private final long expiredTime;
    private final long startTime;

    public MySessionCredentialProvider(String tmpSecretId, String tmpSecretKey, String sessionToken,
                                       long expiredTime, long startTime) {
        this.tmpSecretId = tmpSecretId;
        this.tmpSecretKey = tmpSecretKey;
        this.sessionToken = sessionToken;
        this.expiredTime = expiredTime;
        this.startTime = startTime;
    }
}
