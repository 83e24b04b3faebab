// Stand-in for the QQ Connect SDK's UserInfo: nickname and avatar of the signed-in account (islands.qq.* properties).
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        // The profile comes from system properties, not from a request to the QQ server as in the
        // real SDK; a token whose open id differs from islands.qq.openid gets onError.
        String openId = System.getProperty("islands.qq.openid");
        if (!token.isSessionValid() || !token.getOpenId().equals(openId)) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new UiError());
                }
            });
            return;
        }
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("nickname", System.getProperty("islands.qq.nickname", ""));
            response.put("figureurl_qq_2", System.getProperty("islands.qq.avatar", ""));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
    }
}
