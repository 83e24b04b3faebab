// Stand-in for Tencent Cloud COS SDK's CosXmlResult: the answer of a request and the object's address.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}
