// Stands in for the Tencent IM SDK (V2TIM API): a client of the IM part of the server at System property islands.server.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class V2TIMManager {
    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGINING = 2;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    static final int ERR_NETWORK = 9501;
    static final int ERR_USER_SIG_EXPIRED = 70001;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMMessageManager MESSAGE_MANAGER = new V2TIMMessageManager();
    private static final V2TIMConversationManager CONVERSATION_MANAGER = new V2TIMConversationManager();
    private static final V2TIMFriendshipManager FRIENDSHIP_MANAGER = new V2TIMFriendshipManager();
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    final Gson gson = new Gson();
    final Handler main = new Handler(Looper.getMainLooper());
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    V2TIMConversationListener conversationListener;
    V2TIMFriendshipListener friendshipListener;
    private final OkHttpClient http = new OkHttpClient();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "im-request");
        t.setDaemon(true);
        return t;
    });
    private V2TIMSDKListener sdkListener;
    private volatile String loginUser;
    private volatile String userSig;
    private volatile int status = V2TIM_STATUS_LOGOUT;
    private volatile int loginGeneration;
    private volatile boolean connected;
    /** conversations as last reported, by id; read and written on the main thread */
    private final Map<String, String> knownConversations = new HashMap<>();
    private long totalUnread = -1;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGE_MANAGER;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATION_MANAGER;
    }

    public static V2TIMFriendshipManager getFriendshipManager() {
        return FRIENDSHIP_MANAGER;
    }

    /**
     * Context, sdkAppID and config are ignored, and true is always returned, whereas the SDK's
     * initSDK returns false when setup fails.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config, V2TIMSDKListener listener) {
        sdkListener = listener;
        return true;
    }

    /**
     * Login here is an HTTP POST to the islands.server System property plus /im/login on a single
     * background thread, and success starts the poll loop, where the SDK logs in over its own
     * connection to Tencent's servers.
     */
    public void login(final String userID, final String userSig, final V2TIMCallback callback) {
        status = V2TIM_STATUS_LOGINING;
        worker.execute(() -> {
            try {
                JsonObject body = new JsonObject();
                body.addProperty("userID", userID);
                body.addProperty("userSig", userSig);
                long seq = exec("login", body).getAsJsonObject().get("seq").getAsLong();
                this.loginUser = userID;
                this.userSig = userSig;
                status = V2TIM_STATUS_LOGINED;
                startPolling(++loginGeneration, seq);
                main.post(callback::onSuccess);
            } catch (ImError e) {
                status = loginUser == null ? V2TIM_STATUS_LOGOUT : V2TIM_STATUS_LOGINED;
                main.post(() -> callback.onError(e.code, e.getMessage()));
            }
        });
    }

    /**
     * Logout here never reaches the server and always succeeds; raising loginGeneration stops the
     * last login's poll thread.
     */
    public void logout(final V2TIMCallback callback) {
        loginGeneration++;
        loginUser = null;
        userSig = null;
        status = V2TIM_STATUS_LOGOUT;
        main.post(() -> {
            knownConversations.clear();
            totalUnread = -1;
            callback.onSuccess();
        });
    }

    public int getLoginStatus() {
        return status;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        JsonObject body = new JsonObject();
        body.add("userIDList", gson.toJsonTree(userIDList));
        call("users", body, new TypeToken<List<V2TIMUserFullInfo>>() { }.getType(), callback);
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        call("setSelfInfo", gson.toJsonTree(info), callback);
    }

    /**
     * Returns nothing here, while the SDK's version returns the sent message's ID.
     */
    public void sendC2CTextMessage(String text, String userID, V2TIMValueCallback<V2TIMMessage> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("text", text);
        body.addProperty("userID", userID);
        call("send", body, V2TIMMessage.class, callback);
    }

    /**
     * priority is ignored and nothing is returned, unlike the SDK.
     */
    public void sendGroupTextMessage(String text, String groupID, int priority, V2TIMValueCallback<V2TIMMessage> callback) {
        JsonObject body = new JsonObject();
        body.addProperty("text", text);
        body.addProperty("groupID", groupID);
        call("send", body, V2TIMMessage.class, callback);
    }

    void call(String path, JsonElement body, final V2TIMCallback callback) {
        call(path, body, Object.class, new V2TIMValueCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                callback.onSuccess();
            }

            @Override
            public void onError(int code, String desc) {
                callback.onError(code, desc);
            }
        });
    }

    <T> void call(final String path, final JsonElement body, final Type type, final V2TIMValueCallback<T> callback) {
        worker.execute(() -> {
            try {
                final T value = gson.fromJson(exec(path, body), type);
                main.post(() -> callback.onSuccess(value));
            } catch (ImError e) {
                main.post(() -> callback.onError(e.code, e.getMessage()));
            }
        });
    }

    /** Runs one request to the IM server and gives its data, on the calling thread. */
    private JsonElement exec(String path, JsonElement body) throws ImError {
        JsonObject answer;
        try {
            Request.Builder request = new Request.Builder()
                    .url(System.getProperty("islands.server") + "/im/" + path)
                    .post(RequestBody.create(JSON, gson.toJson(body)));
            String user = loginUser;
            String sig = userSig;
            if (user != null && sig != null) {
                request.header("X-Im-User", user).header("X-Im-Sig", sig);
            }
            try (Response response = http.newCall(request.build()).execute()) {
                answer = JsonParser.parseString(response.body().string()).getAsJsonObject();
            }
        } catch (Exception e) {
            setConnected(false, e.toString());
            throw new ImError(ERR_NETWORK, "网络连接失败");
        }
        setConnected(true, null);
        int code = answer.get("code").getAsInt();
        if (code != 0) {
            throw new ImError(code, answer.get("desc").getAsString());
        }
        return answer.get("data");
    }

    /**
     * Connected here only means the last request got an answer, so the first failure after a
     * success reports onConnectFailed and the next success reports onConnectSuccess.
     */
    private void setConnected(final boolean now, final String error) {
        if (connected == now) {
            return;
        }
        connected = now;
        final V2TIMSDKListener listener = sdkListener;
        if (listener != null) {
            main.post(() -> {
                if (now) {
                    listener.onConnectSuccess();
                } else {
                    listener.onConnectFailed(ERR_NETWORK, error);
                }
            });
        }
    }

    /** Asks the server every 300 ms for what happened since the last answer. */
    private void startPolling(final int generation, final long firstSeq) {
        // Events are polled here, where the SDK pushes them; the loop ends once loginGeneration
        // moves on, and an expired sig logs out locally and reports onUserSigExpired.
        Thread thread = new Thread(() -> {
            long seq = firstSeq;
            long version = -1;
            while (generation == loginGeneration) {
                try {
                    JsonObject body = new JsonObject();
                    body.addProperty("seq", seq);
                    body.addProperty("version", version);
                    final PollResult result = gson.fromJson(exec("poll", body), PollResult.class);
                    if (generation != loginGeneration) {
                        break;
                    }
                    seq = result.seq;
                    version = result.version;
                    main.post(() -> deliver(result));
                } catch (ImError e) {
                    if (e.code == ERR_USER_SIG_EXPIRED && generation == loginGeneration) {
                        loginGeneration++;
                        loginUser = null;
                        status = V2TIM_STATUS_LOGOUT;
                        final V2TIMSDKListener listener = sdkListener;
                        if (listener != null) {
                            main.post(listener::onUserSigExpired);
                        }
                    }
                }
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "im-poll");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * The SDK pushes conversation changes; here new and changed ones are found by comparing each
     * conversation's JSON with the last poll's, and the unread total is summed locally.
     */
    private void deliver(PollResult result) {
        for (V2TIMMessage msg : result.messages) {
            for (V2TIMAdvancedMsgListener listener : msgListeners) {
                listener.onRecvNewMessage(msg);
            }
        }
        if (!result.applications.isEmpty() && friendshipListener != null) {
            friendshipListener.onFriendApplicationListAdded(result.applications);
        }
        if (result.conversations == null) {
            return;
        }
        List<V2TIMConversation> added = new ArrayList<>();
        List<V2TIMConversation> changed = new ArrayList<>();
        Map<String, String> now = new HashMap<>();
        long total = 0;
        for (V2TIMConversation conversation : result.conversations) {
            String json = gson.toJson(conversation);
            String old = knownConversations.get(conversation.getConversationID());
            if (old == null) {
                added.add(conversation);
            } else if (!old.equals(json)) {
                changed.add(conversation);
            }
            now.put(conversation.getConversationID(), json);
            total += conversation.getUnreadCount();
        }
        knownConversations.clear();
        knownConversations.putAll(now);
        V2TIMConversationListener listener = conversationListener;
        if (listener == null) {
            return;
        }
        if (!added.isEmpty()) {
            listener.onNewConversation(added);
        }
        if (!changed.isEmpty()) {
            listener.onConversationChanged(changed);
        }
        if (total != totalUnread) {
            totalUnread = total;
            listener.onTotalUnreadMessageCountChanged(total);
        }
    }

    private static class PollResult {
        long seq;
        long version;
        List<V2TIMMessage> messages;
        List<V2TIMFriendApplication> applications;
        List<V2TIMConversation> conversations;
    }

    private static class ImError extends Exception {
        final int code;

        ImError(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }
}
