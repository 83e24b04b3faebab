// Stand-in for Tencent Cloud COS SDK's service-side exception (the storage answered with an error status).
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(int statusCode, String message) {
        super("HTTP " + statusCode + ": " + message);
    }
}
