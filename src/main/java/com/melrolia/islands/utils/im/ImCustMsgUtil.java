/*
 * Builds the JSON text of a custom group-invite chat message and turns such text back into a
 * one-line preview. Both methods use the same type key and invite value, so getMsgListByCust
 * recognises what getInviteMsg writes; either returns "" when JSON handling fails.
 */
package com.melrolia.islands.utils.im;

import com.melrolia.islands.MyApp;
import com.tencent.qcloud.tim.uikit.modules.chat.ImConstants;

import org.json.JSONException;
import org.json.JSONObject;

public class ImCustMsgUtil {
    /**
     * 创建JSON数据
     */
    public static String getInviteMsg(int groupId,String groupName,String desc,String avatar){
        try {
            JSONObject object = new JSONObject();
            object.put(ImConstants.IM_TYPE_CUSTOM_KEY, ImConstants.IM_TYPE_CUSTOM_INVITE);
            object.put("sendUserId", MyApp.mUserLogin.getUserId());
            object.put("sendUserHead", MyApp.mUserLogin.getAvatar());
            object.put("sendUserName", MyApp.mUserLogin.getNickName());
            object.put("groupId",groupId);
            object.put("groupName",groupName);
            object.put("groupDesc",desc);
            object.put("groupAvatar", avatar);
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getMsgListByCust(String data){
        try {
            JSONObject obj = new JSONObject(data);
            // optInt gives 0 when the key is missing. For sendUserName "x" and groupName "y" the
            // preview is "x邀请您加入y"; any other type value yields "".
            int type = obj.optInt(ImConstants.IM_TYPE_CUSTOM_KEY);
            if(type == ImConstants.IM_TYPE_CUSTOM_INVITE){
                return obj.optString("sendUserName")+"邀请您加入"+obj.optString("groupName");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }
}
