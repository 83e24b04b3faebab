/*
 * Holds the envelope that every response class extends, so Gson fills code and message beside each
 * subclass's data.
 */
package com.melrolia.islands.models.response;

/**
 * 接口返回的公共部分：code 为 0 表示成功，message 为提示文字。
 */
public class BaseResp {

    /**
     * Defaults to 0 when the field is missing, which reads the same as success.
     */
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
