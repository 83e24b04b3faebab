/*
 * Robolectric tests drive the app's invite, contacts, friend-request and profile screens against a
 * live server reached through Harness. Each test first creates users, groups and friendships over
 * HTTP as other devices would, then signs one user in and works the screens by clicking views and
 * idling the main looper. Results are checked on the device (toasts, clipboard, started intents,
 * dialogs) and again on the server, including IM conversations read with that user's IM signature.
 * Screen data arrives in the background, so most steps poll through Harness.waitFor instead of
 * asserting at once.
 */
package com.melrolia.islands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melrolia.islands.activitys.MainActivity;
import com.melrolia.islands.activitys.center.AddressBookActivity;
import com.melrolia.islands.activitys.center.ApplyListActivity;
import com.melrolia.islands.activitys.center.GroupFriendListActivity;
import com.melrolia.islands.activitys.channel.InviteActivity;
import com.melrolia.islands.activitys.chat.ChatActivity;
import com.melrolia.islands.activitys.group.GroupDetailActivity;
import com.melrolia.islands.activitys.user.UserDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/** J33-J37: invite, invite cards, contacts, friend requests, profiles. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    /**
     * A random start keeps phone numbers from repeating across runs against the same server; each
     * user call increments it.
     */
    private static int serial = new Random().nextInt(9000000);

    @Before
    public void setUp() {
        Harness.server();
    }

    // ---------------------------------------------------------------- other devices and the server

    private static JsonObject user(String name) {
        // Builds an 11-digit number, for example serial 42 becomes 43 and gives "13640000043"; the
        // password is the same for every user.
        return Harness.signUp("1364" + String.format("%07d", ++serial), name, "pass1234");
    }

    private static String token(JsonObject user) {
        return user.get("token").getAsString();
    }

    private static int id(JsonObject json) {
        // Sign-up results carry userId while group data carries id, so either kind of object can
        // be passed.
        return json.has("userId") ? json.get("userId").getAsInt() : json.get("id").getAsInt();
    }

    /**
     * pairs alternate key and value, each value turned into JSON by Gson, so an int becomes a
     * number and a List becomes an array; the request is sent with the token of the user by.
     */
    private static JsonObject post(String path, JsonObject by, Object... pairs) {
        JsonObject body = new JsonObject();
        // An odd number of pairs makes pairs[i + 1] run past the end and throw.
        for (int i = 0; i < pairs.length; i += 2) {
            body.add((String) pairs[i], new Gson().toJsonTree(pairs[i + 1]));
        }
        return Harness.call("POST", path, body, token(by));
    }

    private static JsonObject group(JsonObject owner, String name) {
        // Returns only the data object of the reply, which callers use for id, name and classList.
        return post("/group/create", owner, "name", name, "introduction", name + "的简介", "groupType", "1",
                "applyJoinOption", "0").getAsJsonObject("data");
    }

    private static void befriend(JsonObject from, JsonObject to) {
        // A request followed by acceptance with status 1; status 2 refuses instead.
        post("/friend/add", from, "toUserId", id(to));
        post("/friend/commit", to, "fromUserId", id(from), "status", "1");
    }

    private static String imChannel(JsonObject group) {
        // Takes the first channel of the group's first class as the group's IM channel.
        return group.getAsJsonArray("classList").get(0).getAsJsonObject().getAsJsonArray("channelList").get(0)
                .getAsJsonObject().get("imChannelId").getAsString();
    }

    private static boolean friends(JsonObject a, JsonObject b) {
        JsonObject data = Harness.call("GET", "/contact", null, token(a)).getAsJsonObject("data");
        // The trailing comma keeps id 12 from matching "userId":123.
        return data.getAsJsonObject("friendData").getAsJsonArray("userList").toString().contains("\"userId\":" + id(b) + ",");
    }

    /** The user's IM conversations, asked of the server's IM part as that user's client would. */
    private static JsonArray conversations(JsonObject user) throws Exception {
        // The server hands out the IM user id and signature that the IM endpoint then expects in
        // the X-Im headers.
        JsonObject sig = Harness.call("GET", "/im_token", null, token(user)).getAsJsonObject("data");
        HttpURLConnection c = (HttpURLConnection) new URL(Harness.server.url() + "/im/conversations").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("X-Im-User", sig.get("imUserId").getAsString());
        c.setRequestProperty("X-Im-Sig", sig.get("userSig").getAsString());
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            // Asks for up to 100 conversations from the start of the list.
            out.write("{\"nextSeq\":0,\"count\":100}".getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // The \A delimiter makes the Scanner return the whole response body as one token.
            return JsonParser.parseString(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject().getAsJsonArray("data");
        }
    }

    private static JsonObject lastCard(JsonArray conversations, String conversationId) {
        for (JsonElement e : conversations) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("conversationID").getAsString().equals(conversationId)) {
                // The card is JSON stored as a string inside the custom element of the
                // conversation's last message, so it is parsed a second time.
                return JsonParser.parseString(c.getAsJsonObject("lastMessage").getAsJsonObject("customElem").get("data").getAsString()).getAsJsonObject();
            }
        }
        throw new AssertionError("no conversation " + conversationId + " in " + conversations);
    }

    // ---------------------------------------------------------------- the device

    private static void idle() {
        // Runs the main looper forward 100 ms, so posted tasks and short delays complete before
        // the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Taps until the screen responds (its data arrives in the background). */
    private static void tapUntil(Activity activity, int id, String what, BooleanSupplier done) {
        // The view is clicked on every poll, not once, because a click made before the screen's
        // data loads may do nothing.
        Harness.waitFor(what, () -> {
            click(activity, id);
            return done.getAsBoolean();
        });
    }

    private static boolean sees(Activity activity, String... texts) {
        // containsAll compares whole strings, so "通过" does not match "已通过".
        return Harness.texts(activity).containsAll(Arrays.asList(texts));
    }

    private static Intent started(Activity activity, Class<?> expected) {
        // Peeking waits without consuming; getNextStartedActivity then removes the intent, so a
        // later call checks the following start.
        Harness.waitFor(expected.getSimpleName(), () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * A null key starts the screen with no extra; setup runs it through create, start and resume
     * before idling.
     */
    private static <T extends Activity> T open(Class<T> type, String key, int value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (key != null) {
            intent.putExtra(key, value);
        }
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Clicks the row of the list showing the text, or the view inside that row. */
    private static void clickRow(Activity activity, int listId, String text, int viewId) {
        RecyclerView list = activity.findViewById(listId);
        // Idling first lets the adapter lay out rows, and only rows currently attached as children
        // are searched.
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            if (texts.contains(text)) {
                (viewId == 0 ? list.getChildAt(i) : list.getChildAt(i).findViewById(viewId)).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        // The instanceof test in the loop condition stops the recursion at leaf views.
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    private static <T extends View> T inDialog(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dialogs that were shown and later dismissed stay in getShownDialogs, so isShowing
            // picks the one still open.
            if (d.isShowing() && d.findViewById(id) != null) {
                return d.findViewById(id);
            }
        }
        throw new AssertionError("no dialog view " + id);
    }

    private static InviteActivity inviteScreen(JsonObject group) {
        GroupDetailActivity detail = open(GroupDetailActivity.class, "groupId", id(group));
        // Waiting for the group name makes sure the detail data has loaded before share is tapped.
        Harness.waitFor("group detail", () -> sees(detail, group.get("name").getAsString()));
        click(detail, R.id.rly_share);
        return Harness.next(detail, InviteActivity.class);
    }

    /**
     * The group must carry an "owner" entry added by the caller, since the wait checks for the
     * owner's account number, so this only suits a name belonging to the owner.
     */
    private static UserDetailActivity profileFromGroup(JsonObject group, String name) {
        GroupDetailActivity detail = open(GroupDetailActivity.class, "groupId", id(group));
        Harness.waitFor("members", () -> sees(detail, name));
        clickRow(detail, R.id.rcv_member, name, 0);
        UserDetailActivity profile = Harness.next(detail, UserDetailActivity.class);
        Harness.waitFor("profile", () -> sees(profile, "账号：" + id(group.getAsJsonObject("owner"))));
        return profile;
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void inviteLinkIsCopiedSharedAndSavedAsCard() throws Exception {
        JsonObject owner = user("邀请者");
        JsonObject group = group(owner, "星光岛");
        Harness.signIn(owner);
        InviteActivity invite = inviteScreen(group);
        // The expected link combines the group id and the owner's id.
        String link = "http://share.example/app/share.html?groupname=" + id(group) + "&id=" + id(owner);
        assertTrue(sees(invite, link));

        click(invite, R.id.tv_copy);
        ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        click(invite, R.id.lly_share_qq);

        // The save tap is repeated until the dialog showing "保存图片" appears.
        tapUntil(invite, R.id.lly_save_share_pic, "share card", () -> sees(invite, "保存图片"));
        assertTrue(sees(invite, "星光岛", "（1人）", "星光岛的简介"));
        // The QR bitmap from the dialog is read into ARGB pixels and decoded with ZXing, so the
        // test proves the code encodes the same link that is shown.
        Bitmap qr = ((BitmapDrawable) ((ImageView) inDialog(R.id.iv_code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        assertEquals(link, new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText());

        // Both storage permissions are granted before the save button is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE");
        inDialog(R.id.btn_enter).performClick();
        idle();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        List<ShadowContentResolver.InsertStatement> saved = shadowOf(invite.getContentResolver()).getInsertStatements();
        // The last content-resolver insert must target external images in MediaStore.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.get(saved.size() - 1).getUri());
        // The save dialog closes after saving, so its text is gone.
        assertFalse(sees(invite, "保存图片"));
    }

    @Test
    public void inviteCardReachesChosenFriendAndGroup() throws Exception {
        JsonObject me = user("发卡人");
        JsonObject friend = user("收卡好友");
        JsonObject other = user("没选的好友");
        JsonObject member = user("群里的人");
        JsonObject invited = group(me, "邀请岛");
        JsonObject target = group(member, "目标岛");
        // Joining makes 目标岛 appear in this user's group list next to the group they own.
        post("/group/join", me, "groupId", id(target));
        befriend(friend, me);
        // A second friend who is never picked shows that the card reaches only the chosen
        // contacts.
        befriend(other, me);
        Harness.signIn(me);
        InviteActivity invite = inviteScreen(invited);

        tapUntil(invite, R.id.lly_invite_friend, "address book", () -> shadowOf(invite).peekNextStartedActivity() != null);
        AddressBookActivity book = Harness.next(invite, AddressBookActivity.class);
        Harness.waitFor("contacts", () -> sees(book, "收卡好友", "没选的好友", "目标岛", "邀请岛"));
        clickRow(book, R.id.rcv_list_group, "目标岛", 0);
        clickRow(book, R.id.rcv_list_friend, "收卡好友", 0);
        click(book, R.id.btn_share);
        Harness.waitFor("sent", book::isFinishing);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

        // From the friend's side, the one-to-one conversation is named after the sender's IM id,
        // "c2c_tim-dev-" plus the sender's user id.
        JsonObject card = lastCard(conversations(friend), "c2c_tim-dev-" + id(me));
        assertEquals(id(invited), card.get("groupId").getAsInt());
        assertEquals("邀请岛", card.get("groupName").getAsString());
        assertEquals("发卡人", card.get("sendUserName").getAsString());
        // Group members see the card in the conversation named after the group's IM channel.
        assertEquals(id(invited), lastCard(conversations(member), "group_" + imChannel(target)).get("groupId").getAsInt());
        // The unchosen friend has no conversations at all.
        assertEquals(0, conversations(other).size());
    }

    @Test
    public void contactsOpenGroupAndFriendChats() {
        JsonObject me = user("通讯录主人");
        JsonObject friend = user("老朋友");
        JsonObject asker = user("新来的");
        JsonObject island = group(me, "通讯岛");
        befriend(friend, me);
        // A pending request only counts toward the request badge; the asker is not yet listed as a
        // friend.
        post("/friend/add", asker, "toUserId", id(me));
        Harness.signIn(me);
        MainActivity main = open(MainActivity.class, null, 0);
        click(main, R.id.tv_contact);
        GroupFriendListActivity contacts = Harness.next(main, GroupFriendListActivity.class);
        Harness.waitFor("contacts", () -> sees(contacts, "通讯岛", "老朋友"));
        assertEquals("1", ((TextView) contacts.findViewById(R.id.tv_apply_num)).getText().toString());
        assertFalse(sees(contacts, "新来的"));

        clickRow(contacts, R.id.rcv_list_group, "通讯岛", 0);
        Intent chat = started(contacts, ChatActivity.class);
        assertEquals(imChannel(island), chat.getStringExtra("imChannelId"));
        // Type 1 opens a group chat on the group's channel, and type 0 below opens a one-to-one
        // chat on "tim-dev-" plus the friend's id.
        assertEquals(1, chat.getIntExtra("type", -1));
        assertEquals(id(island), chat.getIntExtra("groupId", 0));

        clickRow(contacts, R.id.rcv_list_friend, "老朋友", 0);
        chat = started(contacts, ChatActivity.class);
        assertEquals("tim-dev-" + id(friend), chat.getStringExtra("imChannelId"));
        assertEquals(0, chat.getIntExtra("type", -1));
    }

    @Test
    public void acceptingARequestMakesBothFriends() {
        JsonObject me = user("被申请人");
        JsonObject asker = user("申请人");
        JsonObject refused = user("被拒的人");
        post("/friend/add", refused, "toUserId", id(me));
        // Status 2 refuses, so this request shows as "已拒绝" and never makes a friendship.
        post("/friend/commit", me, "fromUserId", id(refused), "status", "2");
        post("/friend/add", asker, "toUserId", id(me));
        Harness.signIn(me);
        GroupFriendListActivity contacts = open(GroupFriendListActivity.class, null, 0);
        click(contacts, R.id.lly_apply);
        ApplyListActivity apply = Harness.next(contacts, ApplyListActivity.class);
        Harness.waitFor("requests", () -> sees(apply, "申请人", "通过", "被拒的人", "已拒绝"));

        // Clicks the accept button inside the asker's row, not the row itself.
        clickRow(apply, R.id.rcv_list_apply, "申请人", R.id.tv_apply);
        Harness.waitFor("accepted", () -> sees(apply, "已通过"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        assertFalse(sees(apply, "通过"));
        // Acceptance is checked in both users' contact lists.
        assertTrue(friends(me, asker));
        assertTrue(friends(asker, me));
        assertFalse(friends(me, refused));
    }

    @Test
    public void profileShowsGroupsAddsMessagesAndDeletesFriend() {
        JsonObject me = user("看主页的人");
        JsonObject other = user("主页主人");
        JsonObject shown = group(other, "主人的岛");
        // Added so profileFromGroup can wait for the owner's account number.
        shown.add("owner", other);
        JsonObject hidden = group(other, "藏起来的岛");
        // Marks the hidden group, which the profile must then leave out.
        post("/group/showable/set", other, "groupIdList", Arrays.asList(id(hidden)));
        post("/group/join", me, "groupId", id(shown));
        Harness.signIn(me);
        UserDetailActivity profile = profileFromGroup(shown, "主页主人");
        // The expected count comes from the server's own profile reply, not a fixed number.
        int groups = Harness.call("GET", "/profile/" + id(other), null, token(me)).getAsJsonObject("data").getAsJsonArray("groupList").size();
        assertTrue(Harness.texts(profile).toString(), sees(profile, "主页主人", "共" + groups + "个", "主人的岛", "添加好友", "发消息"));
        assertFalse(sees(profile, "藏起来的岛"));

        click(profile, R.id.btn_chat);
        assertEquals("tim-dev-" + id(other), started(profile, ChatActivity.class).getStringExtra("imChannelId"));
        // For a non-friend this button sends a request, which reaches the owner with status 0.
        click(profile, R.id.btn_add_friend);
        Harness.waitFor("applied", () -> "申请已发送".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject request = Harness.call("GET", "/friend/record_list", null, token(other)).getAsJsonObject("data")
                .getAsJsonArray("userList").get(0).getAsJsonObject();
        assertEquals(id(me), request.get("userId").getAsInt());
        assertEquals(0, request.get("friendAddStatus").getAsInt());

        // Accepted directly on the server, then the profile is opened again so it loads the new
        // friendship.
        post("/friend/commit", other, "fromUserId", id(me), "status", "1");
        UserDetailActivity friendProfile = profileFromGroup(shown, "主页主人");
        assertTrue(sees(friendProfile, "删除好友", "聊天"));
        click(friendProfile, R.id.btn_friend_chat);
        assertEquals("tim-dev-" + id(other), started(friendProfile, ChatActivity.class).getStringExtra("imChannelId"));
        // On a friend's profile the same button id deletes the friend, after which the profile
        // falls back to "添加好友" and "发消息".
        click(friendProfile, R.id.btn_add_friend);
        Harness.waitFor("deleted", () -> sees(friendProfile, "添加好友", "发消息"));
        assertFalse(friends(other, me));

        // The profile's rcv_member list holds groups, and tapping one opens that group's detail.
        clickRow(friendProfile, R.id.rcv_member, "主人的岛", 0);
        assertEquals(id(shown), started(friendProfile, GroupDetailActivity.class).getIntExtra("groupId", 0));
    }

    @Test
    public void profileHonoursAddAndMessageOptions() {
        JsonObject me = user("被挡的人");
        JsonObject other = user("谨慎的人");
        JsonObject shared = group(other, "共同的岛");
        shared.add("owner", other);
        // With addOption 0 and messageOption 0 the profile refuses both actions with toasts, and
        // no request reaches the server.
        post("/userSetting/updateUserSetting", other, "addOption", 0);
        post("/userSetting/updateUserSetting", other, "messageOption", 0);
        Harness.signIn(me);
        post("/group/join", me, "groupId", id(shared));
        UserDetailActivity profile = profileFromGroup(shared, "谨慎的人");

        click(profile, R.id.btn_add_friend);
        Harness.waitFor("add refused", () -> "对方设置通过账号搜索添加".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Harness.call("GET", "/friend/record_list", null, token(other)).getAsJsonObject("data").getAsJsonArray("userList").size());
        click(profile, R.id.btn_chat);
        Harness.waitFor("message refused", () -> "对方设置了不接收私信".equals(ShadowToast.getTextOfLatestToast()));
        // A refused message starts no activity.
        assertNull(shadowOf(profile).getNextStartedActivity());

        // The same profile, not reopened, now opens the chat after messageOption changes to 2.
        post("/userSetting/updateUserSetting", other, "messageOption", 2);
        click(profile, R.id.btn_chat);
        assertEquals("tim-dev-" + id(other), started(profile, ChatActivity.class).getStringExtra("imChannelId"));
    }
}
