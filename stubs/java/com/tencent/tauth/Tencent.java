// Stand-in for the QQ Connect SDK's Tencent: signs in the QQ account set by the islands.qq.* system properties.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    /** Intent extra that carries a sign-in answer (JSON text) back to handleResultData. */
    public static final String KEY_RESPONSE = "key_response";
    private static final String EXPIRES_IN = "7776000";
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final QQToken token = new QQToken();

    /**
     * The appId and context are ignored here. The QQ SDK registers the app under that id.
     */
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** Reports the device's QQ account (islands.qq.openid) as signed in, or a cancel when none is set. */
    public void login(Activity activity, String scope, final IUiListener listener) {
        // Unlike the QQ SDK, which opens QQ or a web page for the user to authorize, this ignores
        // activity and scope, reads a system property and makes up a random token.
        String openId = System.getProperty("islands.qq.openid");
        if (openId == null || openId.isEmpty()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    listener.onCancel();
                }
            });
            return;
        }
        String accessToken = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        token.setOpenId(openId);
        token.setAccessToken(accessToken, EXPIRES_IN);
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", openId);
            response.put("access_token", accessToken);
            response.put("expires_in", EXPIRES_IN);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
    }

    /** Hands a sign-in answer found in an activity result to the listener; false when the Intent holds none. */
    public static boolean handleResultData(Intent data, IUiListener listener) {
        String response = data == null ? null : data.getStringExtra(KEY_RESPONSE);
        if (response == null) {
            return false;
        }
        try {
            listener.onComplete(new JSONObject(response));
        } catch (JSONException e) {
            listener.onError(new UiError());
        }
        return true;
    }

    public QQToken getQQToken() {
        return token;
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    /** Hands the share (its title, summary, targetUrl... as JSON) to the listener as sent. */
    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        // Nothing is shared and QQ is never opened. The listener always hears success.
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            for (String key : params.keySet()) {
                response.put(key, String.valueOf(params.get(key)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(response);
            }
        });
    }
}
