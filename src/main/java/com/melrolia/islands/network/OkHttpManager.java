/*
 * Sends every request through one OkHttpClient built once in a lazy singleton. getRequest and
 * postRequest both build a request, rewrite its host and pass it to enqueue. enqueue attaches the
 * stored token and hands the call to OkHttp with the caller's LoadCallBack. The interceptor
 * inspects each response for a new token and decides where to keep it. appContext is shared state:
 * enqueue sets it before each call so the interceptor can reach SPUtil.
 */
package com.melrolia.islands.network;

import android.content.Context;
import android.text.TextUtils;

import com.melrolia.islands.MyApp;
import com.melrolia.islands.utils.SPUtil;

import org.json.JSONObject;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：GET 带查询参数，POST 发送 JSON。
 * 设置了系统属性 islands.server 时，地址中的协议、主机和端口换成它；
 * 登录令牌从响应头 X-Access-Token 存入 access_token，之后每个请求都带上；
 * 未注册手机号（10004）的令牌只留在 MyApp.access_token，随完善资料的请求发出，注册完成前不算登录。
 */
public class OkHttpManager {

    private static final String TOKEN_HEADER = "X-Access-Token";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * volatile with the double check in getInstance, so no thread can see a half-built instance.
     */
    private static volatile OkHttpManager instance;

    private final OkHttpClient client;
    /**
     * Overwritten by every enqueue, so the interceptor saves with the context of the latest
     * request.
     */
    private Context appContext;

    private OkHttpManager() {
        // Runs on OkHttp's thread for every response before LoadCallBack sees it.
        client = new OkHttpClient.Builder().addInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            String token = response.header(TOKEN_HEADER);
            if (TextUtils.isEmpty(token)) {
                return response;
            }
            // peekBody copies up to 1 MiB without consuming the body, so LoadCallBack can still
            // read it. The regex needs a non-digit after 10004, so a code such as 100040 does not
            // match.
            if (response.peekBody(1 << 20).string().matches("(?s).*\"code\"\\s*:\\s*10004\\D.*")) {
                MyApp.access_token = token;
            } else {
                // A normal token goes to persistent storage, and the temporary one is cleared so
                // the stored token is the only one in use.
                SPUtil.put(appContext, "access_token", token);
                MyApp.access_token = null;
            }
            return response;
        }).build();
    }

    /**
     * The unsynchronized first check skips locking once the instance exists; the second check
     * stops two threads from each building a client.
     */
    public static OkHttpManager getInstance() {
        if (instance == null) {
            synchronized (OkHttpManager.class) {
                if (instance == null) {
                    instance = new OkHttpManager();
                }
            }
        }
        return instance;
    }

    public <T> void getRequest(Context context, String url, Map<String, String> params, LoadCallBack<T> callBack) {
        HttpUrl.Builder builder = serverUrl(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Values are URL-encoded by the builder; a null map sends the URL with only its
                // own query.
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        enqueue(context, new Request.Builder().url(builder.build()).get(), callBack);
    }

    public <T> void postRequest(Context context, String url, String type, LoadCallBack<T> callBack, JSONObject json) {
        // A null json sends an empty object rather than an empty body.
        RequestBody body = RequestBody.create(JSON, json == null ? "{}" : json.toString());
        enqueue(context, new Request.Builder().url(serverUrl(url)).post(body), callBack);
    }

    private <T> void enqueue(Context context, Request.Builder builder, LoadCallBack<T> callBack) {
        // Falls back to the application instance when no context is given, so a null context still
        // works.
        appContext = context != null ? context.getApplicationContext() : MyApp.getInstance();
        // The stored token wins; the temporary token is sent only while storage holds none.
        String token = (String) SPUtil.get(appContext, "access_token", "");
        if (TextUtils.isEmpty(token)) {
            token = MyApp.access_token;
        }
        if (!TextUtils.isEmpty(token)) {
            builder.header(TOKEN_HEADER, token);
        }
        client.newCall(builder.build()).enqueue(callBack);
    }

    private static HttpUrl serverUrl(String url) {
        HttpUrl httpUrl = HttpUrl.get(url);
        String server = System.getProperty("islands.server");
        if (TextUtils.isEmpty(server)) {
            return httpUrl;
        }
        HttpUrl base = HttpUrl.get(server);
        // Only scheme, host and port are replaced, so the path and query of the original URL are
        // kept. An invalid url or server value makes HttpUrl.get throw IllegalArgumentException.
        return httpUrl.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
    }
}
