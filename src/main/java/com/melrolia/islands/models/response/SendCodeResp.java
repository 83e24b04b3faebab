package com.melrolia.islands.models.response;

/**
 * 发送短信验证码的结果。
 */
public class SendCodeResp extends BaseResp {

}
