// Stands in for the Tencent IM service (not available): users, conversations, messages, read marks, pins, friend applications, in memory.
package islands.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Serves POST /im/&lt;action&gt; with a JSON body; answers {"code":0,"desc":"","data":...}. The caller names itself with
 * the headers X-Im-User and X-Im-Sig (the userSig from {@link #sign}). Conversation ids as the caller sees them:
 * "c2c_&lt;peer&gt;" and "group_&lt;imGroupId&gt;".
 */
public final class ImService {
    private static final int TEXT = 1;
    private static final int CUSTOM = 2;
    private static final int ERR_USER_SIG = 70001;

    private final IslandsServer island;
    private final Gson gson = new Gson();
    private final byte[] key = new byte[32];
    private final List<Msg> messages = new ArrayList<>();
    private final List<Application> applications = new ArrayList<>();
    private final Map<String, String[]> selfInfo = new HashMap<>();
    private final Map<String, State> states = new HashMap<>();
    private final Map<String, Long> versions = new HashMap<>();
    private final AtomicLong seq = new AtomicLong();
    private long version;

    private static final class Msg {
        long seq;
        long time;
        String from;
        String to;
        String group;
        String nick;
        String face;
        int elemType;
        String text;
        String data;
    }

    private static final class State {
        long read;
        long cleared;
        boolean pinned;
    }

    private static final class Application {
        long seq;
        String from;
        String to;
    }

    private static final class Fail extends Exception {
        final int code;

        Fail(int code, String desc) {
            super(desc);
            this.code = code;
        }
    }

    public ImService(IslandsServer island) {
        this.island = island;
        new SecureRandom().nextBytes(key);
    }

    public void register(HttpServer server) {
        server.createContext("/im/", this::serve);
    }

    /** The userSig that /im/login accepts for imUserId. */
    public String sign(String imUserId) {
        try {
            // The userSig here is an HMAC-SHA256 of the user id alone, under a key drawn anew each
            // time the service is built. So it never expires, and every sig stops matching once
            // the process restarts. A real Tencent IM userSig also carries the SDKAppID and an
            // expiry time.
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(imUserId.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Delivers a custom message (e.g. an invite card) to a user (toImUserId) or a group (imGroupId). */
    public void sendCustomMessage(String fromImUserId, String toImUserId, String imGroupId, String data) {
        synchronized (this) {
            add(fromImUserId, toImUserId, imGroupId, CUSTOM, null, data, new HashMap<>());
        }
    }

    /** Tells toImUserId's client that fromImUserId asked to be friends. */
    public void friendApplication(String fromImUserId, String toImUserId) {
        Application a = new Application();
        a.from = fromImUserId;
        a.to = toImUserId;
        synchronized (applications) {
            a.seq = seq.incrementAndGet();
            applications.add(a);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        JsonObject answer = new JsonObject();
        try {
            String action = ex.getRequestURI().getPath().substring("/im/".length());
            String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            String user = ex.getRequestHeaders().getFirst("X-Im-User");
            String sig = ex.getRequestHeaders().getFirst("X-Im-Sig");
            if (action.equals("login")) {
                user = string(body, "userID");
                sig = string(body, "userSig");
            }
            if (user == null || sig == null || !sign(user).equals(sig)) {
                throw new Fail(ERR_USER_SIG, "userSig 无效");
            }
            synchronized (this) {
                answer.add("data", route(action, user, body, new HashMap<>()));
            }
            answer.addProperty("code", 0);
            answer.addProperty("desc", "");
        } catch (Fail f) {
            answer.addProperty("code", f.code);
            answer.addProperty("desc", f.getMessage());
        } catch (RuntimeException e) {
            answer.addProperty("code", 6017);
            answer.addProperty("desc", String.valueOf(e));
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** members: the member lists of groups, filled as needed during one request. */
    private JsonElement route(String action, String me, JsonObject b, Map<String, List<String>> members) throws Fail {
        switch (action) {
            case "login": {
                JsonObject data = new JsonObject();
                data.addProperty("seq", seq.get());
                return data;
            }
            case "poll": {
                long since = b.get("seq").getAsLong();
                JsonObject data = new JsonObject();
                JsonArray news = new JsonArray();
                for (Msg m : messages) {
                    if (m.seq > since && !m.from.equals(me) && involves(m, me, members)) {
                        news.add(json(m, me));
                    }
                }
                JsonArray apps = new JsonArray();
                long current;
                synchronized (applications) {
                    current = seq.get();
                    for (Application a : applications) {
                        if (a.seq > since && a.to.equals(me)) {
                            JsonObject j = new JsonObject();
                            j.addProperty("userID", a.from);
                            apps.add(j);
                        }
                    }
                }
                long mine = versions.containsKey(me) ? versions.get(me) : 0;
                data.addProperty("seq", current);
                data.addProperty("version", mine);
                data.add("messages", news);
                data.add("applications", apps);
                if (b.get("version").getAsLong() != mine) {
                    data.add("conversations", conversations(me, members, 0, Integer.MAX_VALUE));
                }
                return data;
            }
            case "conversations":
                return conversations(me, members, b.get("nextSeq").getAsInt(), b.get("count").getAsInt());
            case "history": {
                String id = string(b, "conversationID");
                int count = b.get("count").getAsInt();
                State st = state(me, id);
                JsonArray list = new JsonArray();
                for (int i = messages.size() - 1; i >= 0 && list.size() < count; i--) {
                    Msg m = messages.get(i);
                    if (m.seq > st.cleared && involves(m, me, members) && conversationId(m, me).equals(id)) {
                        list.add(json(m, me));
                    }
                }
                return list;
            }
            case "send": {
                String group = string(b, "groupID");
                return json(add(me, string(b, "userID"), group, TEXT, string(b, "text"), null, members), me);
            }
            case "markRead": {
                String id = string(b, "conversationID");
                long last = lastSeq(me, id, members);
                State st = state(me, id);
                if (st.read < last) {
                    st.read = last;
                    bump(me);
                }
                return JsonNull.INSTANCE;
            }
            case "clear":
            case "delete": {
                String id = string(b, "conversationID");
                State st = state(me, id);
                st.cleared = lastSeq(me, id, members);
                st.read = Math.max(st.read, st.cleared);
                if (action.equals("delete")) {
                    st.pinned = false;
                }
                bump(me);
                return JsonNull.INSTANCE;
            }
            case "pin":
                state(me, string(b, "conversationID")).pinned = b.get("pinned").getAsBoolean();
                bump(me);
                return JsonNull.INSTANCE;
            case "users": {
                JsonArray list = new JsonArray();
                for (JsonElement e : b.getAsJsonArray("userIDList")) {
                    JsonObject j = new JsonObject();
                    j.addProperty("userID", e.getAsString());
                    j.addProperty("nickName", name(e.getAsString()));
                    j.addProperty("faceUrl", face(e.getAsString()));
                    list.add(j);
                }
                return list;
            }
            case "setSelfInfo":
                selfInfo.put(me, new String[]{string(b, "nickName"), string(b, "faceUrl")});
                return JsonNull.INSTANCE;
            default:
                throw new Fail(6017, "unknown action " + action);
        }
    }

    // ---------------------------------------------------------------- state

    private Msg add(String from, String to, String group, int elemType, String text, String data,
                    Map<String, List<String>> members) {
        Msg m = new Msg();
        m.seq = seq.incrementAndGet();
        m.time = System.currentTimeMillis() / 1000;
        m.from = from;
        m.to = group == null ? to : null;
        m.group = group;
        m.nick = name(from);
        m.face = face(from);
        m.elemType = elemType;
        m.text = text;
        m.data = data;
        messages.add(m);
        bump(from);
        if (group == null) {
            bump(to);
        } else {
            for (String member : members(members, group)) {
                bump(member);
            }
        }
        return m;
    }

    private void bump(String user) {
        versions.put(user, ++version);
    }

    private State state(String user, String conversationId) {
        String k = user + " " + conversationId;
        State st = states.get(k);
        if (st == null) {
            st = new State();
            states.put(k, st);
        }
        return st;
    }

    private List<String> members(Map<String, List<String>> members, String group) {
        List<String> list = members.get(group);
        if (list == null) {
            list = island.imGroupMembers(group);
            list = list == null ? Collections.<String>emptyList() : list;
            members.put(group, list);
        }
        return list;
    }

    private boolean involves(Msg m, String user, Map<String, List<String>> members) {
        if (m.group == null) {
            return m.from.equals(user) || m.to.equals(user);
        }
        return m.from.equals(user) || members(members, m.group).contains(user);
    }

    private static String conversationId(Msg m, String viewer) {
        return m.group != null ? "group_" + m.group : "c2c_" + (m.from.equals(viewer) ? m.to : m.from);
    }

    private long lastSeq(String user, String conversationId, Map<String, List<String>> members) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            Msg m = messages.get(i);
            if (involves(m, user, members) && conversationId(m, user).equals(conversationId)) {
                return m.seq;
            }
        }
        return 0;
    }

    private String name(String user) {
        String[] info = selfInfo.get(user);
        return info != null && info[0] != null && !info[0].isEmpty() ? info[0] : island.imUserName(user);
    }

    private String face(String user) {
        String[] info = selfInfo.get(user);
        return info != null && info[1] != null && !info[1].isEmpty() ? info[1] : island.imUserAvatar(user);
    }

    /** Conversations with a message the user still sees: pinned first, then the latest message first. */
    private JsonArray conversations(String me, Map<String, List<String>> members, int from, int count) {
        Map<String, Msg> last = new LinkedHashMap<>();
        Map<String, Integer> unread = new HashMap<>();
        for (Msg m : messages) {
            if (!involves(m, me, members)) {
                continue;
            }
            String id = conversationId(m, me);
            State st = state(me, id);
            if (m.seq <= st.cleared) {
                continue;
            }
            last.put(id, m);
            int n = unread.containsKey(id) ? unread.get(id) : 0;
            unread.put(id, n + (!m.from.equals(me) && m.seq > st.read ? 1 : 0));
        }
        List<String> ids = new ArrayList<>(last.keySet());
        ids.sort((a, b) -> {
            boolean pa = state(me, a).pinned;
            boolean pb = state(me, b).pinned;
            return pa != pb ? (pa ? -1 : 1) : Long.compare(last.get(b).seq, last.get(a).seq);
        });
        JsonArray list = new JsonArray();
        for (int i = from; i < ids.size() && i - from < count; i++) {
            String id = ids.get(i);
            Msg m = last.get(id);
            JsonObject c = new JsonObject();
            c.addProperty("conversationID", id);
            if (m.group != null) {
                c.addProperty("type", 2);
                c.addProperty("groupID", m.group);
                c.addProperty("showName", island.imGroupName(m.group));
            } else {
                String peer = m.from.equals(me) ? m.to : m.from;
                c.addProperty("type", 1);
                c.addProperty("userID", peer);
                c.addProperty("showName", name(peer));
                c.addProperty("faceUrl", face(peer));
            }
            c.addProperty("unreadCount", unread.get(id));
            c.add("lastMessage", json(m, me));
            list.add(c);
        }
        return list;
    }

    private static JsonObject json(Msg m, String viewer) {
        JsonObject j = new JsonObject();
        j.addProperty("msgID", String.valueOf(m.seq));
        j.addProperty("sender", m.from);
        j.addProperty("nickName", m.nick);
        j.addProperty("faceUrl", m.face);
        j.addProperty("timestamp", m.time);
        j.addProperty("elemType", m.elemType);
        if (m.text != null) {
            JsonObject e = new JsonObject();
            e.addProperty("text", m.text);
            j.add("textElem", e);
        }
        if (m.data != null) {
            JsonObject e = new JsonObject();
            e.addProperty("data", m.data);
            j.add("customElem", e);
        }
        if (m.group == null) {
            j.addProperty("userID", m.from.equals(viewer) ? m.to : m.from);
        } else {
            j.addProperty("groupID", m.group);
        }
        j.addProperty("self", m.from.equals(viewer));
        return j;
    }

    private static String string(JsonObject b, String name) {
        JsonElement e = b.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
