// Stand-in for Tencent Cloud COS SDK's client-side exception (local file or network failure).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {
    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
