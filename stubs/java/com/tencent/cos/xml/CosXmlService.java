// Stand-in for Tencent Cloud COS SDK's CosXmlService: object storage on the server named by the islands.server property.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

import okhttp3.OkHttpClient;

public class CosXmlService {
    private final CosXmlServiceConfig config;
    private final OkHttpClient client = new OkHttpClient();

    /**
     * The credential provider is ignored, so requests go unsigned, while the real service signs
     * each request with its credentials.
     */
    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
    }

    /** The address of an object: on the islands.server host when set, else the bucket's own COS host. */
    public String getObjectUrl(String bucket, String key) {
        String server = System.getProperty("islands.server");
        if (server != null && !server.isEmpty()) {
            return server + "/cos/" + key;
        }
        return (config.https ? "https://" : "http://") + bucket + ".cos." + config.region + ".myqcloud.com/" + key;
    }

    public OkHttpClient getClient() {
        return client;
    }
}
