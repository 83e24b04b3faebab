// Stands in for the app's backend (not available): an in-memory server for every path the app calls, run in-process.
package islands.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public final class IslandsServer {
    private static final int OWNER = 1000;
    private static final String TOKEN_HEADER = "X-Access-Token";

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final HttpServer http;
    private final ExecutorService executor;
    private final ImService im;

    private int nextUserId = 10001, nextGroupId = 1, nextNodeId = 1, nextRoleId = 1001;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final List<Apply> applies = new ArrayList<>();
    private final Set<String> friends = new HashSet<>();
    private final Map<Integer, Group> groups = new LinkedHashMap<>();
    private final Map<Integer, ChannelClass> classes = new HashMap<>();
    private final Map<Integer, Channel> channels = new LinkedHashMap<>();
    private final Map<Integer, Role> roles = new LinkedHashMap<>();
    private final Map<String, Integer> defaultChannels = new HashMap<>();
    private final List<JsonObject> versions = new ArrayList<>();
    private final List<JsonObject> groupTypes = new ArrayList<>();
    private final List<JsonObject> cities = new ArrayList<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> objectTypes = new HashMap<>();

    static final class User {
        int id, sex, addOption = 3, messageOption = 1;
        String phone, password, nickname, avatar, signature, qqOpenId;
        Set<Integer> hiddenGroups = new HashSet<>();
    }

    static final class Session {
        int userId;
        String pendingPhone;
    }

    static final class Apply {
        int from, to, status;
    }

    static final class Group {
        int id, ownerId;
        String name, introduction, url, groupType, applyJoinOption = "0", question, answer, secret;
        Integer searchOption;
        double latitude, longitude;
        Map<Integer, Integer> members = new LinkedHashMap<>();
        List<ChannelClass> classes = new ArrayList<>();
    }

    static final class ChannelClass {
        int id, groupId, order;
        String name;
        List<Channel> channels = new ArrayList<>();
    }

    static final class Channel {
        int id, groupId, classId, order, joinOption, messageOption, type;
        String name, imChannelId;
        Set<Integer> members = new LinkedHashSet<>();
    }

    static final class Role {
        int id, groupId, permission;
        String roleName;
    }

    static final class Answer {
        int code;
        String message = "";
        JsonElement data;
        String token;
        List<Runnable> im = new ArrayList<>();
    }

    static final class Fail extends RuntimeException {
        final int code;
        final JsonElement data;

        Fail(int code, String message) {
            this(code, message, null);
        }

        Fail(int code, String message, JsonElement data) {
            super(message);
            this.code = code;
            this.data = data;
        }
    }

    private IslandsServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "islands-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::serve);
        im = new ImService(this);
        im.register(http);
        seed();
    }

    public static IslandsServer start() {
        try {
            IslandsServer server = new IslandsServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** Publishes a new app version; apk (may be null) is served at its downUrl. */
    public synchronized void addVersion(long version, String versionDesc, boolean forcedUpdating, byte[] apk) {
        String key = "apk/islands-" + version + ".apk";
        if (apk != null) {
            putObject(key, apk, "application/vnd.android.package-archive");
        }
        versions.add(obj("version", version, "downUrl", url() + "/cos/" + key, "fileSize", apk == null ? 0 : apk.length,
                "forcedUpdating", forcedUpdating, "versionDesc", versionDesc));
    }

    /** Withdraws a published version. */
    public synchronized void removeVersion(long version) {
        versions.removeIf(v -> v.get("version").getAsLong() == version);
    }

    public synchronized List<String> imGroupMembers(String imGroupId) {
        List<String> ids = new ArrayList<>();
        for (Channel ch : channels.values()) {
            if (ch.imChannelId.equals(imGroupId)) {
                for (int uid : ch.members) {
                    ids.add(imId(uid));
                }
            }
        }
        return ids;
    }

    public synchronized String imGroupName(String imGroupId) {
        for (Channel ch : channels.values()) {
            if (ch.imChannelId.equals(imGroupId)) {
                return ch.name;
            }
        }
        return imGroupId;
    }

    public synchronized String imUserName(String imUserId) {
        User u = userByImId(imUserId);
        return u == null ? null : u.nickname;
    }

    public synchronized String imUserAvatar(String imUserId) {
        User u = userByImId(imUserId);
        return u == null ? null : u.avatar;
    }

    // ---------------------------------------------------------------- seed

    private void seed() {
        String[][] types = {{"1", "兴趣"}, {"2", "游戏"}, {"3", "学习"}, {"4", "运动"}, {"5", "生活"}};
        for (String[] t : types) {
            groupTypes.add(obj("typeId", t[0], "typeName", t[1]));
        }
        for (String c : ("北京,上海,广州,深圳,天津,重庆,杭州,南京,苏州,成都,武汉,西安,长沙,郑州,青岛,厦门,福州,济南,"
                + "合肥,南昌,昆明,贵阳,南宁,海口,沈阳,大连,长春,哈尔滨,石家庄,太原,呼和浩特,兰州,西宁,银川,乌鲁木齐,拉萨,"
                + "宁波,无锡,东莞,佛山,珠海,温州,香港,澳门,台北").split(",")) {
            cities.add(obj("shortName", c));
        }
        putObject("seed/official.png", png(96, 96, 0xFF3F7FE0), "image/png");
        putObject("seed/banner1.png", png(360, 150, 0xFF3F7FE0), "image/png");
        putObject("seed/banner2.png", png(360, 150, 0xFFE08A3F), "image/png");
        Group official = new Group();
        official.id = -1;
        official.name = "群岛官方群";
        official.introduction = "群岛官方交流群，欢迎反馈意见与建议。";
        official.url = "/cos/seed/official.png";
        official.groupType = "1";
        groups.put(official.id, official);
        addClass(official, "默认分类");
        addChannel(official.classes.get(0), "综合频道", 0, 2, 0);
        addVersionSeed();
    }

    private void addVersionSeed() {
        versions.add(obj("version", 106, "downUrl", "", "fileSize", 0, "forcedUpdating", false, "versionDesc", "1.0.6"));
    }

    private static byte[] png(int w, int h, int argb) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                img.setRGB(x, y, argb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private void putObject(String key, byte[] bytes, String type) {
        objects.put(key, bytes);
        objectTypes.put(key, type);
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] in = readAll(ex.getRequestBody());
            if (path.startsWith("/cos/")) {
                cos(ex, path.substring(5), in);
                return;
            }
            String text = new String(in, "UTF-8").trim();
            JsonObject body = text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            Map<String, String> query = query(ex.getRequestURI().getRawQuery());
            String token = ex.getRequestHeaders().getFirst(TOKEN_HEADER);
            Answer a;
            synchronized (this) {
                try {
                    a = route(ex.getRequestMethod(), path, query, body, token == null ? null : sessions.get(token));
                } catch (Fail f) {
                    a = new Answer();
                    a.code = f.code;
                    a.message = f.getMessage();
                    a.data = f.data;
                }
            }
            if (a == null) {
                send(ex, 404, "application/json; charset=utf-8", "{\"code\":404,\"message\":\"not found\"}".getBytes("UTF-8"));
                return;
            }
            for (Runnable r : a.im) {
                r.run();
            }
            JsonObject env = obj("code", a.code, "message", a.message, "data", a.data);
            if (a.token != null) {
                ex.getResponseHeaders().set(TOKEN_HEADER, a.token);
            }
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(env).getBytes("UTF-8"));
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes("UTF-8"));
        } finally {
            ex.close();
        }
    }

    /**
     * Uploads here go to any key with no request signature, and the credentials from ossToken are
     * never checked. Real Tencent COS only accepts requests signed with such temporary keys.
     */
    private void cos(HttpExchange ex, String key, byte[] in) throws IOException {
        if ("PUT".equals(ex.getRequestMethod()) || "POST".equals(ex.getRequestMethod())) {
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            synchronized (this) {
                putObject(key, in, type == null ? "image/png" : type);
            }
            send(ex, 200, "text/plain", new byte[0]);
            return;
        }
        byte[] bytes;
        String type;
        synchronized (this) {
            bytes = objects.get(key);
            type = objectTypes.get(key);
        }
        if (bytes == null) {
            // A missing object answers 404 with an empty body in this stub, where real COS answers
            // with an XML error body.
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, type, bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
                } else if (!pair.isEmpty()) {
                    q.put(URLDecoder.decode(pair, "UTF-8"), "");
                }
            }
        }
        return q;
    }

    // ---------------------------------------------------------------- routes

    private Answer route(String method, String path, Map<String, String> q, JsonObject b, Session s) {
        boolean post = "POST".equals(method);
        String[] p = path.split("/");
        switch (path) {
            case "/auth/smscode": return smsCodeSend(q.get("phone"));
            case "/auth/login/pwd": return loginPwd(b);
            case "/auth/login/smscode": return loginSms(b);
            case "/auth/login/qq": return loginQq(b);
            case "/auth/password": return resetPassword(b);
            case "/profile/register": return register(s, b);
            case "/profile": return post ? profileUpdate(me(s), b) : ok(selfJson(me(s), true));
            case "/user/query": return userQuery(me(s), q);
            case "/config": return ok(obj("cityList", array(cities), "groupTypeList", array(groupTypes)));
            case "/homeBanner/selectBannerList": return ok(banners());
            case "/appUpdateConfig/getNowVersion": return nowVersion(b);
            case "/oss/tencent/token": return ossToken(s, q);
            case "/im_token": return imToken(me(s));
            case "/group/list": return groupList(s, q);
            case "/group/create": return groupCreate(me(s), b);
            case "/group/join": return groupJoin(me(s), b);
            case "/group/member/list": return groupMembers(q);
            case "/group/role/list": return roleList(q);
            case "/group/role/selector/list": return roleSelector(q);
            case "/group/role/create": return roleCreate(b);
            case "/group/showable/set": return showableSet(me(s), b);
            case "/channel/member/list": return channelMembers(q);
            case "/channel/create": return channelCreate(me(s), b);
            case "/channel/class/create": return classCreate(b);
            case "/channel/updateBatch/channel": return updateBatch(b);
            case "/channel/member/add": return channelMemberAdd(b);
            case "/channel/member/del": return channelMemberDel(b);
            case "/contact": return contact(me(s));
            case "/friend/record_list": return applyList(me(s));
            case "/friend/commit": return friendCommit(me(s), b);
            case "/friend/add": return friendAdd(me(s), b);
            case "/friend/deleteFriend": return friendDelete(me(s), b);
            case "/message/pre_msg": return preMessage(me(s), q);
            case "/message/sendMessage": return sendMessage(me(s), b);
            case "/userSetting/updateUserSetting": return settingUpdate(me(s), b);
            default: break;
        }
        if (p.length == 3 && p[1].equals("profile")) {
            User me = me(s);
            User u = user(parseInt(p[2]));
            JsonObject j = selfJson(u, u == me);
            j.addProperty("friend", isFriend(me.id, u.id) ? 1 : 0);
            return ok(j);
        }
        if (p.length == 3 && p[1].equals("group")) {
            Group g = group(parseInt(p[2]));
            return post ? groupUpdate(me(s), g, b) : ok(groupJson(g, s == null ? 0 : s.userId));
        }
        if (p.length == 3 && p[1].equals("channel")) {
            Channel ch = channel(parseInt(p[2]));
            return ok(channelJson(ch, defaultChannel(groups.get(ch.groupId), s == null ? 0 : s.userId)));
        }
        if (p.length == 4 && path.startsWith("/channel/delete/")) {
            removeChannel(channel(parseInt(p[3])));
            return ok(null);
        }
        if (p.length == 5 && path.startsWith("/channel/class/delete/")) {
            ChannelClass c = classes.get(parseInt(p[4]));
            if (c == null) {
                throw new Fail(60005, "分类不存在");
            }
            for (Channel ch : new ArrayList<>(c.channels)) {
                removeChannel(ch);
            }
            groups.get(c.groupId).classes.remove(c);
            classes.remove(c.id);
            return ok(null);
        }
        if (p.length == 5 && path.startsWith("/userDefaultChannel/setDefaultChannel/")) {
            Channel ch = channel(parseInt(p[3]));
            defaultChannels.put(me(s).id + ":" + parseInt(p[4]), ch.id);
            return ok(null);
        }
        if (p.length == 4 && path.startsWith("/userSetting/getUserSetting/")) {
            User u = user(parseInt(p[3]));
            return ok(obj("addOption", u.addOption, "messageOption", u.messageOption));
        }
        return null;
    }

    // ---------------------------------------------------------------- auth and profile

    private Answer smsCodeSend(String phone) {
        if (phone == null || phone.isEmpty()) {
            throw new Fail(10002, "请输入手机号");
        }
        smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        return message(0, "验证码已发送");
    }

    private void checkCode(String phone, String code) {
        String issued = smsCodes.get(phone);
        if (issued == null || !issued.equals(code)) {
            throw new Fail(10003, "验证码错误");
        }
        smsCodes.remove(phone);
    }

    private Answer loginPwd(JsonObject b) {
        User u = userByPhone(str(b, "phone"));
        if (u == null) {
            throw new Fail(10005, "该手机号未注册");
        }
        if (u.password == null || !u.password.equals(str(b, "password"))) {
            throw new Fail(10006, "密码错误");
        }
        return login(u, selfJson(u, true));
    }

    private Answer loginSms(JsonObject b) {
        String phone = str(b, "phone");
        checkCode(phone, str(b, "code"));
        User u = userByPhone(phone);
        if (u != null) {
            return login(u, selfJson(u, true));
        }
        Session s = new Session();
        s.pendingPhone = phone;
        Answer a = message(10004, "该手机号未注册，请完善资料");
        a.token = newToken(s);
        return a;
    }

    private Answer loginQq(JsonObject b) {
        String openId = str(b, "qqOpenId");
        String phone = str(b, "phone");
        User u = null;
        for (User x : users.values()) {
            if (openId != null && openId.equals(x.qqOpenId)) {
                u = x;
            }
        }
        if (u == null) {
            if (phone == null || phone.isEmpty()) {
                return ok(obj("needPhone", true));
            }
            checkCode(phone, str(b, "code"));
            u = userByPhone(phone);
            if (u == null) {
                u = newUser(phone);
                u.nickname = str(b, "nickname");
                u.avatar = str(b, "avatar");
            }
            u.qqOpenId = openId;
        }
        JsonObject j = selfJson(u, true);
        j.addProperty("needPhone", false);
        return login(u, j);
    }

    private Answer resetPassword(JsonObject b) {
        String phone = str(b, "phone");
        checkCode(phone, str(b, "code"));
        User u = userByPhone(phone);
        if (u == null) {
            throw new Fail(10005, "该手机号未注册");
        }
        u.password = str(b, "password");
        return message(0, "重置成功");
    }

    private Answer register(Session s, JsonObject b) {
        if (s == null || s.pendingPhone == null) {
            throw new Fail(10001, "请先验证手机号");
        }
        if (userByPhone(s.pendingPhone) != null) {
            throw new Fail(10007, "该手机号已注册");
        }
        User u = newUser(s.pendingPhone);
        u.sex = integer(b, "sex", 0);
        u.avatar = str(b, "avatar");
        u.nickname = str(b, "nickname");
        u.password = str(b, "password");
        s.pendingPhone = null;
        return login(u, selfJson(u, true));
    }

    private Answer profileUpdate(User me, JsonObject b) {
        me.sex = integer(b, "sex", me.sex);
        if (b.has("avatar")) {
            me.avatar = str(b, "avatar");
        }
        if (b.has("nickname")) {
            me.nickname = str(b, "nickname");
        }
        if (b.has("personalSignature")) {
            me.signature = str(b, "personalSignature");
        }
        return message(0, "保存成功");
    }

    private User newUser(String phone) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone;
        u.nickname = "用户" + u.id;
        users.put(u.id, u);
        addMember(groups.get(-1), u.id, 0);
        return u;
    }

    private Answer login(User u, JsonObject data) {
        Session s = new Session();
        s.userId = u.id;
        Answer a = ok(data);
        a.token = newToken(s);
        return a;
    }

    private String newToken(Session s) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, s);
        return token;
    }

    private Answer userQuery(User me, Map<String, String> q) {
        String kw = q.get("keyword");
        List<JsonObject> list = new ArrayList<>();
        for (User u : users.values()) {
            boolean match = kw == null || kw.isEmpty() || (u.nickname != null && u.nickname.contains(kw))
                    || String.valueOf(u.id).equals(kw) || kw.equals(u.phone);
            if (u != me && match) {
                list.add(userJson(u));
            }
        }
        return ok(obj("userList", array(page(list, q))));
    }

    private Answer settingUpdate(User me, JsonObject b) {
        me.addOption = integer(b, "addOption", me.addOption);
        me.messageOption = integer(b, "messageOption", me.messageOption);
        return message(0, "设置成功");
    }

    // ---------------------------------------------------------------- app content

    private JsonArray banners() {
        JsonArray a = new JsonArray();
        a.add(obj("bannerUrl", url() + "/cos/seed/banner1.png", "forwardGroupId", -1));
        a.add(obj("bannerUrl", url() + "/cos/seed/banner2.png", "forwardDirect", "http://www.app-home.example"));
        return a;
    }

    private Answer nowVersion(JsonObject b) {
        JsonObject latest = versions.get(0);
        for (JsonObject v : versions) {
            if (v.get("version").getAsLong() > latest.get("version").getAsLong()) {
                latest = v;
            }
        }
        JsonObject j = latest.deepCopy();
        j.addProperty("update", latest.get("version").getAsLong() > integer(b, "currentVersion", 0));
        return ok(j);
    }

    private Answer ossToken(Session s, Map<String, String> q) {
        int count = q.containsKey("count") ? parseInt(q.get("count")) : 1;
        JsonArray keys = new JsonArray();
        for (int i = 0; i < count; i++) {
            keys.add("upload/" + (s == null ? 0 : s.userId) + "/" + UUID.randomUUID().toString().replace("-", ""));
        }
        long now = System.currentTimeMillis() / 1000;
        // These credentials are random UUIDs that nothing here ever verifies. Tencent Cloud issues
        // real temporary keys, which clients must use to sign their COS requests.
        JsonObject credentials = obj("tmpSecretId", UUID.randomUUID().toString(), "tmpSecretKey", UUID.randomUUID().toString(),
                "sessionToken", UUID.randomUUID().toString(), "expiredTime", now + 1800, "startTime", now);
        return ok(obj("credentials", credentials, "region", "ap-guangzhou", "bucket", "islands-1250000000", "keyList", keys));
    }

    private Answer imToken(User me) {
        String id = imId(me.id);
        return ok(obj("imUserId", id, "userSig", im.sign(id)));
    }

    // ---------------------------------------------------------------- groups

    private Answer groupList(Session s, Map<String, String> q) {
        String kw = q.get("keyword");
        String type = q.get("groupType");
        final boolean near = q.get("lat") != null && q.get("lng") != null;
        final double lat = near ? Double.parseDouble(q.get("lat")) : 0, lng = near ? Double.parseDouble(q.get("lng")) : 0;
        List<Group> found = new ArrayList<>();
        for (Group g : groups.values()) {
            int option = g.searchOption == null ? 7 : g.searchOption;
            if (g.id <= 0
                    || kw != null && !kw.isEmpty() && !((option & 4) != 0 && g.name.contains(kw) || String.valueOf(g.id).equals(kw))
                    || type != null && !type.isEmpty() && !type.equals("-1") && !((option & 1) != 0 && type.equals(g.groupType))
                    || near && ((option & 2) == 0
                    || q.get("radius") != null && distance(lat, lng, g) > Double.parseDouble(q.get("radius")))) {
                continue;
            }
            found.add(g);
        }
        Collections.sort(found, near ? Comparator.comparingDouble((Group g) -> distance(lat, lng, g))
                : Comparator.comparingInt((Group g) -> -g.members.size()).thenComparingInt(g -> -g.id));
        JsonArray list = new JsonArray();
        for (Group g : page(found, q)) {
            list.add(groupJson(g, s == null ? 0 : s.userId));
        }
        // A plain browse (no keyword, radius or recommend) that finds nothing answers no list: the grid shows its empty view.
        boolean browse = (kw == null || kw.isEmpty()) && q.get("radius") == null && q.get("recommend") == null;
        if (found.isEmpty() && browse) {
            return ok(obj());
        }
        return ok(obj("groupList", list));
    }

    private static double distance(double lat, double lng, Group g) {
        double dLat = Math.toRadians(g.latitude - lat), dLng = Math.toRadians(g.longitude - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(g.latitude)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    private Answer groupCreate(User me, JsonObject b) {
        Group g = new Group();
        g.id = nextGroupId++;
        g.ownerId = me.id;
        editGroup(g, b);
        groups.put(g.id, g);
        addMember(g, me.id, OWNER);
        addClass(g, "默认分类");
        addChannel(g.classes.get(0), "综合频道", 0, 2, 0);
        return ok(groupJson(g, me.id));
    }

    private Answer groupUpdate(User me, Group g, JsonObject b) {
        editGroup(g, b);
        return ok(groupJson(g, me.id));
    }

    private void editGroup(Group g, JsonObject b) {
        for (String k : new String[]{"name", "introduction", "url", "groupType", "applyJoinOption", "question", "answer", "secret"}) {
            if (b.has(k)) {
                String v = str(b, k);
                switch (k) {
                    case "name": g.name = v; break;
                    case "introduction": g.introduction = v; break;
                    case "url": g.url = v; break;
                    case "groupType": g.groupType = v; break;
                    case "applyJoinOption": g.applyJoinOption = v; break;
                    case "question": g.question = v; break;
                    case "answer": g.answer = v; break;
                    default: g.secret = v; break;
                }
            }
        }
        if (b.has("searchOption")) {
            g.searchOption = integer(b, "searchOption", 7);
        }
        double lat = b.has("latitude") ? b.get("latitude").getAsDouble() : 0, lng = b.has("longitude") ? b.get("longitude").getAsDouble() : 0;
        if (lat != 0 || lng != 0) {
            g.latitude = lat;
            g.longitude = lng;
        }
    }

    private Answer groupJoin(User me, JsonObject b) {
        Group g = group(integer(b, "groupId", 0));
        if (!g.members.containsKey(me.id)) {
            String answer = str(b, "answer");
            boolean verify = integer(b, "verify", 0) == 1 && answer != null;
            switch (g.applyJoinOption == null ? "0" : g.applyJoinOption) {
                case "1":
                    if (!verify) {
                        throw new Fail(60004, "请回答入群问题", obj("question", g.question));
                    }
                    if (!answer.trim().equals(g.answer == null ? "" : g.answer.trim())) {
                        throw new Fail(60003, "答案错误");
                    }
                    break;
                case "2":
                    throw new Fail(60007, "该群禁止加入");
                case "3":
                    if (!verify) {
                        throw new Fail(60008, "请输入暗号");
                    }
                    if (!answer.trim().equals(g.secret == null ? "" : g.secret.trim())) {
                        throw new Fail(60009, "暗号错误");
                    }
                    break;
                default:
                    break;
            }
            addMember(g, me.id, 0);
        }
        return ok(groupJson(g, me.id));
    }

    private void addMember(Group g, int userId, int role) {
        g.members.put(userId, role);
        for (ChannelClass c : g.classes) {
            for (Channel ch : c.channels) {
                if (ch.joinOption == 0) {
                    ch.members.add(userId);
                }
            }
        }
    }

    private Answer groupMembers(Map<String, String> q) {
        Group g = group(parseInt(q.get("groupId")));
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : g.members.entrySet()) {
            list.add(memberJson(users.get(e.getKey()), e.getValue()));
        }
        return ok(obj("userList", array(page(list, q))));
    }

    private Answer roleList(Map<String, String> q) {
        JsonArray a = new JsonArray();
        for (Role r : roles.values()) {
            if (String.valueOf(r.groupId).equals(q.get("groupId"))) {
                a.add(obj("id", r.id, "groupId", r.groupId, "roleName", r.roleName, "permission", r.permission));
            }
        }
        return ok(a);
    }

    private Answer roleSelector(Map<String, String> q) {
        Group g = group(parseInt(q.get("groupId")));
        JsonArray a = new JsonArray();
        for (Map.Entry<Integer, Integer> e : g.members.entrySet()) {
            if (e.getValue() == 0) {
                a.add(memberJson(users.get(e.getKey()), 0));
            }
        }
        return ok(a);
    }

    private Answer roleCreate(JsonObject b) {
        Group g = group(integer(b, "groupId", 0));
        Role r = new Role();
        r.id = nextRoleId++;
        r.groupId = g.id;
        r.roleName = str(b, "roleName");
        r.permission = integer(b, "permission", 0);
        roles.put(r.id, r);
        for (int uid : ints(b, "userIdList")) {
            if (g.members.containsKey(uid) && g.members.get(uid) != OWNER) {
                g.members.put(uid, r.id);
            }
        }
        return message(0, "创建角色成功");
    }

    private Answer showableSet(User me, JsonObject b) {
        me.hiddenGroups = new HashSet<>(ints(b, "groupIdList"));
        return message(0, "保存成功");
    }

    // ---------------------------------------------------------------- channels

    private ChannelClass addClass(Group g, String name) {
        ChannelClass c = new ChannelClass();
        c.id = nextNodeId++;
        c.groupId = g.id;
        c.name = name;
        c.order = g.classes.size();
        g.classes.add(c);
        classes.put(c.id, c);
        return c;
    }

    private Channel addChannel(ChannelClass c, String name, int joinOption, int messageOption, int type) {
        Channel ch = new Channel();
        ch.id = nextNodeId++;
        ch.groupId = c.groupId;
        ch.classId = c.id;
        ch.name = name;
        ch.imChannelId = "tim-group-" + ch.id;
        ch.order = c.channels.size();
        ch.joinOption = joinOption;
        ch.messageOption = messageOption;
        ch.type = type;
        if (joinOption == 0) {
            ch.members.addAll(groups.get(c.groupId).members.keySet());
        }
        c.channels.add(ch);
        channels.put(ch.id, ch);
        return ch;
    }

    private void removeChannel(Channel ch) {
        classes.get(ch.classId).channels.remove(ch);
        channels.remove(ch.id);
    }

    private Answer channelCreate(User me, JsonObject b) {
        ChannelClass c = classes.get(integer(b, "parent", 0));
        if (c == null) {
            throw new Fail(60005, "请选择频道分类");
        }
        Channel ch = addChannel(c, str(b, "name"), integer(b, "joinOption", 0), integer(b, "messageOption", 0), integer(b, "type", 0));
        ch.members.add(me.id);
        ch.members.addAll(ints(b, "memberIdList"));
        return ok(channelJson(ch, 0));
    }

    private Answer classCreate(JsonObject b) {
        addClass(group(integer(b, "parent", 0)), str(b, "name"));
        return ok(null);
    }

    private Answer updateBatch(JsonObject b) {
        Set<Group> touched = new HashSet<>();
        for (JsonElement e : b.getAsJsonArray("channels")) {
            JsonObject o = e.getAsJsonObject();
            int id = integer(o, "id", 0);
            ChannelClass c = classes.get(id);
            Channel ch = channels.get(id);
            if (c != null) {
                c.name = str(o, "name");
                c.order = integer(o, "order", c.order);
                touched.add(groups.get(c.groupId));
            } else if (ch != null) {
                ch.name = str(o, "name");
                ch.order = integer(o, "order", ch.order);
                ChannelClass to = classes.get(integer(o, "parent", ch.classId));
                if (to != null && to.id != ch.classId && to.groupId == ch.groupId) {
                    classes.get(ch.classId).channels.remove(ch);
                    to.channels.add(ch);
                    ch.classId = to.id;
                }
                touched.add(groups.get(ch.groupId));
            }
        }
        for (Group g : touched) {
            g.classes.sort(Comparator.comparingInt(c -> c.order));
            for (ChannelClass c : g.classes) {
                c.channels.sort(Comparator.comparingInt(ch -> ch.order));
            }
        }
        return ok(null);
    }

    private Answer channelMembers(Map<String, String> q) {
        Channel ch = channel(parseInt(q.get("channelId")));
        Group g = groups.get(ch.groupId);
        List<JsonObject> list = new ArrayList<>();
        for (int uid : ch.members) {
            Integer role = g.members.get(uid);
            list.add(memberJson(users.get(uid), role == null ? 0 : role));
        }
        return ok(obj("userList", array(list)));
    }

    private Answer channelMemberAdd(JsonObject b) {
        channel(integer(b, "channelId", 0)).members.addAll(ints(b, "memberIdList"));
        return message(0, "添加成功");
    }

    private Answer channelMemberDel(JsonObject b) {
        channel(integer(b, "channelId", 0)).members.remove(integer(b, "memberId", 0));
        return message(0, "移除成功");
    }

    private int defaultChannel(Group g, int userId) {
        Integer chosen = defaultChannels.get(userId + ":" + g.id);
        if (chosen != null && channels.containsKey(chosen) && channels.get(chosen).groupId == g.id) {
            return chosen;
        }
        for (ChannelClass c : g.classes) {
            if (!c.channels.isEmpty()) {
                return c.channels.get(0).id;
            }
        }
        return 0;
    }

    // ---------------------------------------------------------------- friends and messages

    private Answer contact(User me) {
        JsonArray friendList = new JsonArray();
        for (User u : users.values()) {
            if (isFriend(me.id, u.id)) {
                friendList.add(userJson(u));
            }
        }
        JsonArray groupList = new JsonArray();
        int newFriends = 0;
        for (Group g : groups.values()) {
            if (g.members.containsKey(me.id)) {
                groupList.add(groupJson(g, me.id));
            }
        }
        for (Apply a : applies) {
            if (a.to == me.id && a.status == 0) {
                newFriends++;
            }
        }
        return ok(obj("friendData", obj("userList", friendList), "groupList", groupList, "newFriendCnt", newFriends));
    }

    private Answer applyList(User me) {
        JsonArray list = new JsonArray();
        for (int i = applies.size() - 1; i >= 0; i--) {
            Apply a = applies.get(i);
            if (a.to == me.id) {
                JsonObject j = userJson(users.get(a.from));
                j.addProperty("friendAddStatus", a.status);
                list.add(j);
            }
        }
        return ok(obj("userList", list));
    }

    private Answer friendAdd(User me, JsonObject b) {
        User to = user(integer(b, "toUserId", 0));
        if (to == me || isFriend(me.id, to.id)) {
            throw new Fail(60011, "已经是好友了");
        }
        Apply apply = null;
        for (Apply a : applies) {
            if (a.from == me.id && a.to == to.id) {
                apply = a;
            }
        }
        if (apply == null) {
            apply = new Apply();
            apply.from = me.id;
            apply.to = to.id;
        }
        applies.remove(apply);
        applies.add(apply);
        apply.status = 0;
        Answer a = message(0, "申请已发送");
        a.im.add(() -> im.friendApplication(imId(me.id), imId(to.id)));
        return a;
    }

    private Answer friendCommit(User me, JsonObject b) {
        int from = integer(b, "fromUserId", 0);
        int status = integer(b, "status", 1);
        for (Apply a : applies) {
            if (a.from == from && a.to == me.id) {
                a.status = status;
                if (status == 1) {
                    friends.add(pair(from, me.id));
                }
                return message(0, "操作成功");
            }
        }
        throw new Fail(60012, "好友申请不存在");
    }

    private Answer friendDelete(User me, JsonObject b) {
        friends.remove(pair(me.id, integer(b, "toUserId", 0)));
        return message(0, "已删除");
    }

    private Answer preMessage(User me, Map<String, String> q) {
        User to = user(parseInt(q.get("userId")));
        boolean shareGroup = false;
        for (Group g : groups.values()) {
            shareGroup |= g.id > 0 && g.members.containsKey(me.id) && g.members.containsKey(to.id);
        }
        if (to != me && !isFriend(me.id, to.id) && (to.messageOption == 0 || to.messageOption == 2 && !shareGroup)) {
            throw new Fail(60010, "对方设置了不接收私信");
        }
        return ok(null);
    }

    private Answer sendMessage(User me, JsonObject b) {
        String content = str(b, "content");
        Answer a = message(0, "发送成功");
        for (String key : new String[]{"userIds", "groupIds"}) {
            if (b.has(key)) {
                for (JsonElement e : b.getAsJsonArray(key)) {
                    String id = e.getAsString();
                    boolean user = key.equals("userIds");
                    a.im.add(() -> im.sendCustomMessage(imId(me.id), user ? id : null, user ? null : id, content));
                }
            }
        }
        return a;
    }

    private static String pair(int a, int b) {
        return Math.min(a, b) + ":" + Math.max(a, b);
    }

    private boolean isFriend(int a, int b) {
        return friends.contains(pair(a, b));
    }

    // ---------------------------------------------------------------- JSON views

    private static String imId(int userId) {
        return "tim-dev-" + userId;
    }

    private JsonObject userJson(User u) {
        return obj("userId", u.id, "nickname", u.nickname, "avatar", u.avatar, "imUserId", imId(u.id), "sex", u.sex,
                "personalSignature", u.signature);
    }

    private JsonObject memberJson(User u, int role) {
        JsonObject j = userJson(u);
        j.addProperty("role", role);
        return j;
    }

    /** The user with the groups that show on the profile; self also gets the phone and the hidden groups. */
    private JsonObject selfJson(User u, boolean self) {
        JsonObject j = userJson(u);
        if (self) {
            j.addProperty("phoneNumber", u.phone);
        }
        JsonArray list = new JsonArray();
        for (Group g : groups.values()) {
            if (g.members.containsKey(u.id) && (self || !u.hiddenGroups.contains(g.id))) {
                list.add(obj("id", g.id, "name", g.name, "url", absolute(g.url), "introduction", g.introduction, "groupType", g.groupType,
                        "memberCount", g.members.size(), "show", u.hiddenGroups.contains(g.id) ? 0 : 1));
            }
        }
        j.add("groupList", list);
        return j;
    }

    private JsonObject channelJson(Channel ch, int defaultId) {
        return obj("id", ch.id, "name", ch.name, "imChannelId", ch.imChannelId, "defaultChannel", ch.id == defaultId ? 1 : 0);
    }

    private JsonObject groupJson(Group g, int me) {
        int def = defaultChannel(g, me);
        JsonArray classList = new JsonArray();
        for (ChannelClass c : g.classes) {
            JsonArray channelList = new JsonArray();
            for (Channel ch : c.channels) {
                channelList.add(channelJson(ch, def));
            }
            classList.add(obj("id", String.valueOf(c.id), "name", c.name, "channelList", channelList));
        }
        JsonArray members = new JsonArray();
        for (Map.Entry<Integer, Integer> e : g.members.entrySet()) {
            members.add(memberJson(users.get(e.getKey()), e.getValue()));
        }
        User u = users.get(me);
        return obj("id", g.id, "name", g.name, "introduction", g.introduction, "url", absolute(g.url), "memberCount", g.members.size(),
                "question", g.question, "groupType", g.groupType, "defaultChannelId", def, "classList", classList,
                "groupOwner", me != 0 && g.ownerId == me ? 1 : 0, "show", u != null && u.hiddenGroups.contains(g.id) ? 0 : 1,
                "members", obj("userList", members), "longitude", g.longitude, "latitude", g.latitude,
                "imGroupId", channels.containsKey(def) ? channels.get(def).imChannelId : null, "selfIsIn", g.members.containsKey(me));
    }

    private String absolute(String url) {
        return url != null && url.startsWith("/cos/") ? url() + url : url;
    }

    // ---------------------------------------------------------------- helpers

    private User me(Session s) {
        User u = s == null ? null : users.get(s.userId);
        if (u == null) {
            throw new Fail(10001, "请先登录");
        }
        return u;
    }

    private User user(int id) {
        User u = users.get(id);
        if (u == null) {
            throw new Fail(10005, "用户不存在");
        }
        return u;
    }

    private User userByPhone(String phone) {
        for (User u : users.values()) {
            if (u.phone != null && u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    private User userByImId(String imUserId) {
        try {
            return users.get(Integer.parseInt(imUserId.substring(imUserId.lastIndexOf('-') + 1)));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Group group(int id) {
        Group g = groups.get(id);
        if (g == null) {
            throw new Fail(60001, "群不存在");
        }
        return g;
    }

    private Channel channel(int id) {
        Channel ch = channels.get(id);
        if (ch == null) {
            throw new Fail(60002, "频道不存在");
        }
        return ch;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s == null ? "" : s.trim());
        } catch (NumberFormatException e) {
            throw new Fail(10002, "参数错误");
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int integer(JsonObject o, String key, int def) {
        String v = str(o, key);
        return v == null || v.trim().isEmpty() ? def : parseInt(v);
    }

    private static List<Integer> ints(JsonObject o, String key) {
        List<Integer> list = new ArrayList<>();
        if (o.has(key) && o.get(key).isJsonArray()) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                list.add(e.getAsInt());
            }
        }
        return list;
    }

    private static <T> List<T> page(List<T> list, Map<String, String> q) {
        int page = q.containsKey("page") ? Math.max(1, parseInt(q.get("page"))) : 1;
        int size = q.containsKey("pageSize") ? Math.max(1, parseInt(q.get("pageSize"))) : 20;
        int from = Math.min(list.size(), (page - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }

    private static Answer ok(JsonElement data) {
        Answer a = new Answer();
        a.data = data;
        return a;
    }

    private static Answer message(int code, String message) {
        Answer a = new Answer();
        a.code = code;
        a.message = message;
        return a;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else if (v != null) {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }
}
