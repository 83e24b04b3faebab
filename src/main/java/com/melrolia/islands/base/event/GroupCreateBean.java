package com.melrolia.islands.base.event;

/**
 * EventBus 事件：群组创建成功
 */
public class GroupCreateBean {
}
