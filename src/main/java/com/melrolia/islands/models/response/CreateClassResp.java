package com.melrolia.islands.models.response;

/**
 * 分类、频道增删的结果。
 */
public class CreateClassResp extends BaseResp {

}
