/*
 * Holds temporary upload credentials with their region, bucket and allowed object keys. All of
 * them are set only by deserialization. The credentials sit one level deeper in CredentialsBean,
 * and both time fields default to 0 when absent.
 */
package com.melrolia.islands.models.response;

import java.util.List;

/**
 * 对象存储上传凭证；keyList 为可用的对象键。
 */
public class OssTokenResp extends BaseResp {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CredentialsBean credentials;
        private String region;
        private String bucket;
        /**
         * Null when the server sends no keys.
         */
        private List<String> keyList;

        public CredentialsBean getCredentials() {
            return credentials;
        }

        public String getRegion() {
            return region;
        }

        public String getBucket() {
            return bucket;
        }

        public List<String> getKeyList() {
            return keyList;
        }

        /**
         * The id, key and session token are used together; all three come from the same response.
         */
        public static class CredentialsBean {

            private String tmpSecretId;
            private String tmpSecretKey;
            private String sessionToken;
            /**
             * Both times are raw longs, with no unit conversion done here.
             */
            private long expiredTime;
            private long startTime;

            public String getTmpSecretId() {
                return tmpSecretId;
            }

            public String getTmpSecretKey() {
                return tmpSecretKey;
            }

            public String getSessionToken() {
                return sessionToken;
            }

            public long getExpiredTime() {
                return expiredTime;
            }

            public long getStartTime() {
                return startTime;
            }
        }
    }
}
