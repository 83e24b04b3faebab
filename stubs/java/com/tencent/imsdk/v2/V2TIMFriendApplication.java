// Stands in for the Tencent IM SDK (V2TIM API): a friend application sent to the logged-in user.
package com.tencent.imsdk.v2;

/**
 * Unlike the SDK's, it carries no fields or getters.
 */
public class V2TIMFriendApplication {
}
