/*
 * Subclass of AddFirendActivity that changes nothing, so starting it shows that same screen; the
 * static helper launches it with a bare intent carrying no extras.
 */
package com.melrolia.islands.activitys.chat;

import android.content.Context;
import android.content.Intent;

import com.melrolia.islands.activitys.user.AddFirendActivity;

/**
 * 添加好友页面（即 activitys.user.AddFirendActivity），供各页面以此名打开
 */
public class AddFriendActivity extends AddFirendActivity {

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, AddFriendActivity.class));
    }
}
