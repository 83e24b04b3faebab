/*
 * Drives the home screen, conversation list and chat screens against the in-process server and IM
 * service. It creates fresh users, friendships, groups and messages through Harness.call and the
 * /im/ endpoints, then opens real activities. Each test waits with Harness.waitFor until the UI
 * shows the expected state, then checks the UI and the server side, for example the IM service's
 * own conversation list. Unread badges are read from what the tab buttons draw on a canvas, not
 * from their text. The order inside each test matters: data is seeded before home() so the first
 * load sees it.
 */
package com.melrolia.islands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melrolia.islands.activitys.MainActivity;
import com.melrolia.islands.activitys.center.GroupFriendListActivity;
import com.melrolia.islands.activitys.chat.ChatActivity;
import com.melrolia.islands.activitys.chat.ChatInfoActivity;
import com.melrolia.islands.activitys.chat.ChatReportActivity;
import com.melrolia.islands.activitys.chat.PrivateLetterListActivity;
import com.melrolia.islands.activitys.create.CreateGroupActivity;
import com.melrolia.islands.activitys.group.GroupDetailActivity;
import com.melrolia.islands.activitys.group.GroupMemberSelectActivity;
import com.melrolia.islands.activitys.search.SearchActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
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

/** J07-J12: home shell, conversations, chat. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    /**
     * Shared across tests and only ever incremented, so each user() call in a JVM gets a distinct
     * phone number. The random start makes a clash with accounts from an earlier run unlikely.
     */
    private static int seq = new Random().nextInt(9000000);

    @Before
    public void setUp() {
        Harness.server();
    }

    private static JsonObject user(String name) {
        seq++;
        // seq 1234 gives phone 13660001234 and, for name 主页, nickname 主页234; the last three digits
        // keep names short but can repeat across users.
        return Harness.signUp("1366" + String.format("%07d", seq), name + seq % 1000, "pw123456");
    }

    private static String token(JsonObject u) {
        return u.get("token").getAsString();
    }

    private static int id(JsonObject u) {
        return u.get("userId").getAsInt();
    }

    /**
     * Arguments alternate key, value. Keys must be Strings, and an odd count fails on kv[i + 1].
     * Gson turns arrays into JSON arrays, so body("memberIdList", new int[]{7}) gives
     * {"memberIdList":[7]}.
     */
    private static JsonObject body(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], new com.google.gson.Gson().toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /**
     * a sends the request first so that b has a pending one from a to commit with status 1.
     */
    private static void befriend(JsonObject a, JsonObject b) {
        Harness.call("POST", "/friend/add", body("toUserId", id(b)), token(a));
        Harness.call("POST", "/friend/commit", body("fromUserId", id(a), "status", 1), token(b));
    }

    /** One request to the IM service as the given user's device. */
    private static JsonObject im(JsonObject u, String action, JsonObject body) {
        // A fresh userSig is fetched per call from the user's app token, then sent with the IM
        // user id as headers, standing in for that user's IM device.
        String sig = Harness.call("GET", "/im_token", null, token(u)).getAsJsonObject("data").get("userSig").getAsString();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(Harness.server().url() + "/im/" + action).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("X-Im-User", imId(u));
            c.setRequestProperty("X-Im-Sig", sig);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = c.getInputStream()) {
                // The \A delimiter makes Scanner return the whole body as one token. An empty body
                // throws NoSuchElementException.
                return JsonParser.parseString(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
            }
        } catch (java.io.IOException e) {
            // Any IOException, including an HTTP error status raised by getInputStream, fails the
            // test instead of being declared.
            throw new AssertionError(e);
        }
    }

    private static void say(JsonObject from, String peerOrGroup, boolean group, String text) {
        // The key decides the target: groupID sends to a group channel, userID to a one-to-one
        // peer.
        im(from, "send", body("text", text, group ? "groupID" : "userID", peerOrGroup));
    }


    private static List<String> drawnTexts(View v) {
        // Nothing is looked at in the bitmap; the canvas shadow records the text and circles drawn
        // into it.
        Canvas canvas = new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888));
        v.draw(canvas);
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            out.add(shadow.getDrawnTextEvent(i).text);
        }
        // The last entry is always a marker: "dot" if any circle was drawn, as for a badge without
        // a number, otherwise an empty string.
        out.add(shadow.getCirclePaintHistoryCount() > 0 ? "dot" : "");
        return out;
    }

    /**
     * Depth-first search for the first TextView whose trimmed text equals text; returns null if
     * none matches.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull(text, v);
        // Rows and buttons often take clicks on a parent rather than on the label, so the search
        // climbs until it reaches a clickable view. Some ancestor must be clickable.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Runs the work the click posted so that callers see its effect right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity home(JsonObject u) {
        Harness.signIn(u);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity logs in to IM on its own; tests wait until the SDK reports this user's
        // imUserId before counting on IM data.
        Harness.waitFor("IM login", () -> u.get("imUserId").getAsString().equals(V2TIMManager.getInstance().getLoginUser()));
        return main;
    }

    /** The conversation row (with its swipe menu) showing name, waiting for it. */
    private static ViewGroup row(RecyclerView list, String name) {
        // A one-element array lets the lambda hand the matched row back. Only rows currently
        // attached to the RecyclerView are checked.
        ViewGroup[] found = new ViewGroup[1];
        Harness.waitFor("row " + name, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView tv = list.getChildAt(i).findViewById(R.id.tv_name);
                if (tv != null && name.equals(tv.getText().toString())) {
                    found[0] = (ViewGroup) list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static JsonArray conversations(JsonObject u) {
        // Reads the first page of up to 100 conversations as the IM service stores them,
        // independent of the UI.
        return im(u, "conversations", body("nextSeq", 0, "count", 100)).getAsJsonArray("data");
    }

    private static String nick(JsonObject u) {
        return u.get("nickname").getAsString();
    }

    private static String imId(JsonObject u) {
        return u.get("imUserId").getAsString();
    }

    /** A group owned by owner with member in both of its channels: 综合频道 (default) and 闲聊. */
    private static JsonObject group(JsonObject owner, JsonObject member, String name) {
        // Creates the group, then has the member join, so the member is in the default channel
        // before the second one is made.
        JsonObject g = Harness.call("POST", "/group/create", body("name", name, "introduction", "介绍"), token(owner)).getAsJsonObject("data");
        Harness.call("POST", "/group/join", body("groupId", g.get("id").getAsInt()), token(member));
        String classId = g.getAsJsonArray("classList").get(0).getAsJsonObject().get("id").getAsString();
        // The second channel goes under the first class, with the member listed as its only extra
        // member.
        Harness.call("POST", "/channel/create", body("parent", Integer.parseInt(classId), "name", "闲聊",
                "memberIdList", new int[]{id(member)}), token(owner));
        // The group is fetched again because the create response predates the new channel.
        // channel(g, 1) only works on this refreshed copy.
        return Harness.call("GET", "/group/" + g.get("id").getAsInt(), null, token(owner)).getAsJsonObject("data");
    }

    private static JsonObject channel(JsonObject group, int index) {
        // Looks only at the first class; index 0 is the default channel and index 1 the one added
        // by group().
        return group.getAsJsonArray("classList").get(0).getAsJsonObject().getAsJsonArray("channelList").get(index).getAsJsonObject();
    }

    @Test
    public void homeLogsInToImAndShowsBadges() {
        JsonObject me = user("主页"), friend = user("好友"), asker = user("申请");
        befriend(friend, me);
        // A request from asker is left uncommitted, so it stays pending for me.
        Harness.call("POST", "/friend/add", body("toUserId", id(me)), token(asker));
        say(friend, imId(me), false, "在吗");

        MainActivity main = home(me);
        RadioButton one = main.findViewById(R.id.one_tab), three = main.findViewById(R.id.three_tab);
        // One unread message from the friend should appear as the number 1 on the first tab, and
        // the pending request as a dot on the third.
        Harness.waitFor("unread badge", () -> drawnTexts(one).contains("1"));
        Harness.waitFor("application dot", () -> drawnTexts(three).contains("dot"));

        // Tabs and pager stay in step both ways: tab three selects page 2, and moving the pager to
        // page 1 checks tab two.
        three.performClick();
        ViewPager pager = main.findViewById(R.id.fragment_vp);
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertTrue(((RadioButton) main.findViewById(R.id.two_tab)).isChecked());

        // The first back press only warns with a toast and keeps the activity open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void conversationListMergesFriendsStrangersAndGroups() {
        JsonObject me = user("列表"), friend = user("朋友"), stranger = user("路人");
        befriend(friend, me);
        JsonObject g = group(me, friend, "合并群");
        say(friend, imId(me), false, "早");
        say(stranger, imId(me), false, "你好呀");
        say(friend, channel(g, 0).get("imChannelId").getAsString(), true, "一");
        say(friend, channel(g, 1).get("imChannelId").getAsString(), true, "二");

        // Everything is sent before the home screen loads, so the first list load has to merge it.
        MainActivity main = home(me);
        RecyclerView list = main.findViewById(R.id.rcv_list);
        ViewGroup groupRow = row(list, "合并群");
        // Both channels of the group share one row, and its preview is the latest message prefixed
        // with that channel's name.
        assertEquals("闲聊：二", ((TextView) groupRow.findViewById(R.id.tv_last_message)).getText().toString());
        // Messages from non-friends are folded into one 陌生人私信 row, with the count in 【】 before the
        // sender and text.
        assertEquals("【1】" + nick(stranger) + "：你好呀",
                ((TextView) row(list, "陌生人私信").findViewById(R.id.tv_last_message)).getText().toString());
        // Three rows in all: the group, the stranger folder and the friend.
        assertEquals(3, list.getAdapter().getItemCount());
        Harness.waitFor("unread 3", () -> drawnTexts(main.findViewById(R.id.one_tab)).contains("3"));

        ((ViewGroup) row(list, nick(friend)).getChildAt(1)).getChildAt(0).performClick();
        Harness.waitFor("read", () -> drawnTexts(main.findViewById(R.id.one_tab)).contains("2"));
        assertEquals(View.GONE, row(list, nick(friend)).findViewById(R.id.iv_unread).getVisibility());
        ((ViewGroup) row(list, nick(friend)).getChildAt(1)).getChildAt(1).performClick();
        Harness.waitFor("pinned", () -> list.getChildAt(1) == row(list, nick(friend)));
        // Pinning also reaches the IM service: the friend's c2c conversation becomes the first one
        // it returns.
        assertEquals("c2c_" + imId(friend), conversations(me).get(0).getAsJsonObject().get("conversationID").getAsString());
        ((ViewGroup) row(list, nick(friend)).getChildAt(1)).getChildAt(2).performClick();
        Harness.waitFor("deleted", () -> list.getAdapter().getItemCount() == 2);
        for (JsonElement c : conversations(me)) {
            assertNotEquals("c2c_" + imId(friend), c.getAsJsonObject().get("conversationID").getAsString());
        }

        ((ViewGroup) row(list, "合并群").getChildAt(0)).performClick();
        Harness.waitFor("chat opened", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(channel(g, 0).get("imChannelId").getAsString(), chat.getStringExtra("imChannelId"));
        assertEquals("综合频道", chat.getStringExtra("chatTitle"));
        assertEquals(g.get("id").getAsInt(), chat.getIntExtra("groupId", 0));

        main.findViewById(R.id.rly_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.tv_contact).performClick();
        assertEquals(GroupFriendListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.rly_more).performClick();
        // The more menu is a PopupWindow, reached through the application shadow rather than
        // through the view tree.
        PopupWindow more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        more.getContentView().findViewById(R.id.lly_create_group).performClick();
        assertEquals(CreateGroupActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void swipingAGroupRowActsOnEachOfItsChannels() {
        JsonObject me = user("双频"), friend = user("频友");
        JsonObject g = group(me, friend, "双频道群");
        say(friend, channel(g, 0).get("imChannelId").getAsString(), true, "一");
        say(friend, channel(g, 1).get("imChannelId").getAsString(), true, "二");

        MainActivity main = home(me);
        RecyclerView list = main.findViewById(R.id.rcv_list);
        Harness.waitFor("unread 2", () -> drawnTexts(main.findViewById(R.id.one_tab)).contains("2"));
        ((ViewGroup) row(list, "双频道群").getChildAt(1)).getChildAt(0).performClick();
        Harness.waitFor("read", () -> row(list, "双频道群").findViewById(R.id.iv_unread).getVisibility() == View.GONE);
        ((ViewGroup) row(list, "双频道群").getChildAt(1)).getChildAt(2).performClick();
        Harness.waitFor("deleted", () -> list.getAdapter().getItemCount() == 0);
        assertEquals(0, conversations(me).size());
    }

    @Test
    public void strangerLettersListAndOpenTheirChat() {
        JsonObject me = user("私信"), stranger = user("陌生");
        say(stranger, imId(me), false, "交个朋友");

        MainActivity main = home(me);
        ((ViewGroup) row(main.findViewById(R.id.rcv_list), "陌生人私信").getChildAt(0)).performClick();
        PrivateLetterListActivity letters = Harness.next(main, PrivateLetterListActivity.class);
        Harness.waitFor("letter", () -> Harness.texts(letters).contains("交个朋友"));
        click(letters.findViewById(R.id.rcv_list), nick(stranger));
        Intent chat = shadowOf(letters).getNextStartedActivity();
        assertEquals(imId(stranger), chat.getStringExtra("imChannelId"));
        // The chat is opened with the stranger's IM id and type 0, the type used for one-to-one
        // chats.
        assertEquals(0, chat.getIntExtra("type", -1));
    }

    @Test
    public void oneToOneChatSendsAndReceives() {
        JsonObject me = user("单聊"), friend = user("对方");
        befriend(friend, me);
        say(friend, imId(me), false, "在吗");

        MainActivity main = home(me);
        ((ViewGroup) row(main.findViewById(R.id.rcv_list), nick(friend)).getChildAt(0)).performClick();
        ChatActivity chat = Harness.next(main, ChatActivity.class);
        Harness.waitFor("history", () -> Harness.texts(chat).contains("在吗"));
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        layout.getInputLayout().getInputText().setText("我在");
        // Sends through the real input bar, then checks the friend's history on the server; the
        // newest message is expected at index 0.
        click(layout.getInputLayout(), "发送");
        Harness.waitFor("delivered", () -> im(friend, "history", body("conversationID", "c2c_" + imId(me), "count", 10))
                .getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonObject("textElem").get("text").getAsString().equals("我在"));
        say(friend, imId(me), false, "好的");
        Harness.waitFor("reply", () -> Harness.texts(chat).contains("好的"));
        // The chat being open keeps the top conversation at zero unread even after a new reply
        // arrives.
        assertEquals(0, conversations(me).get(0).getAsJsonObject().get("unreadCount").getAsInt());
    }

    @Test
    public void groupChatDrawerInviteCardAndMention() {
        JsonObject me = user("群主"), member = user("成员");
        JsonObject g = group(me, member, "频道群");
        String second = channel(g, 1).get("imChannelId").getAsString();
        say(member, second, true, "二");
        // A custom card with imtype 1001 is sent as message content through the app server to the
        // second channel. It carries the group id that the card's click uses later.
        JsonObject card = body("imtype", 1001, "groupId", g.get("id").getAsInt(), "groupName", "卡片群", "groupDesc", "来玩",
                "sendUserName", nick(member));
        Harness.call("POST", "/message/sendMessage", body("groupIds", new String[]{second}, "content", card.toString()), token(member));

        MainActivity main = home(me);
        ((ViewGroup) row(main.findViewById(R.id.rcv_list), "频道群").getChildAt(0)).performClick();
        Harness.waitFor("chat opened", () -> shadowOf(main).peekNextStartedActivity() != null);
        ChatActivity chat = Harness.next(main, ChatActivity.class);
        TextView title = chat.findViewById(R.id.tv_header_title);
        // The chat opens on the default channel, with its name shown after a #.
        assertEquals("#综合频道", title.getText().toString());
        chat.findViewById(R.id.lly_channel_switch).performClick();
        ExpandableListView drawer = chat.findViewById(R.id.expand_list);
        View decor = chat.getWindow().getDecorView();
        // Advances the clock in 50 ms steps and draws the window each step, 20 steps or 1000 ms in
        // all, so the opened drawer's list is laid out and drawn before its texts are read.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        Harness.waitFor("drawer", () -> Harness.texts(chat).containsAll(Arrays.asList("默认分类", "# 综合频道", "# 闲聊", "2")));

        // Position 2 is 闲聊, below the class header and 综合频道; picking it switches the chat and the
        // title to that channel.
        drawer.performItemClick(drawer.getChildAt(2), 2, 1);
        assertEquals("#闲聊", title.getText().toString());
        Harness.waitFor("channel history", () -> Harness.texts(chat).containsAll(Arrays.asList("二", "卡片群", "来玩")));
        click(chat.findViewById(R.id.chat_layout), "卡片群");
        Intent detail = shadowOf(chat).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(g.get("id").getAsInt(), detail.getIntExtra("groupId", 0));

        EditText input = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getInputLayout().getInputText();
        input.setText("你好");
        input.setSelection(2);
        // Typing @ opens member selection for the current channel, so channelId must be that of
        // channel 1.
        input.getText().insert(2, "@");
        GroupMemberSelectActivity select = Harness.next(chat, GroupMemberSelectActivity.class);
        assertEquals(channel(g, 1).get("id").getAsInt(), select.getIntent().getIntExtra("channelId", 0));
        Harness.waitFor("members", () -> find(select.getWindow().getDecorView(), nick(member)) != null);
        click(select.getWindow().getDecorView(), nick(member));
        click(select.getWindow().getDecorView(), "确定");
        // Robolectric does not deliver results between activities, so the picker's result is
        // handed back to the chat by hand. The mention is inserted as @nickname plus a space.
        shadowOf(chat).receiveResult(shadowOf(chat).peekNextStartedActivityForResult().intent,
                shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("你好@" + nick(member) + " ", input.getText().toString());
    }

    @Test
    public void chatInfoShowsPeerAndClearsHistory() {
        JsonObject me = user("资料"), friend = user("被看");
        befriend(friend, me);
        say(friend, imId(me), false, "旧消息");
        MainActivity main = home(me);
        ((ViewGroup) row(main.findViewById(R.id.rcv_list), nick(friend)).getChildAt(0)).performClick();
        ChatActivity chat = Harness.next(main, ChatActivity.class);
        Harness.waitFor("history", () -> Harness.texts(chat).contains("旧消息"));

        chat.findViewById(R.id.iv_header_more).performClick();
        ChatInfoActivity info = Harness.next(chat, ChatInfoActivity.class);
        Harness.waitFor("peer", () -> Harness.texts(info).contains(nick(friend)));
        info.findViewById(R.id.tv_clear).performClick();
        // Clearing asks for confirmation in a dialog, and the history must be gone both from the
        // open chat and from the IM service.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Harness.waitFor("cleared", () -> !Harness.texts(chat).contains("旧消息"));
        assertEquals(0, im(me, "history", body("conversationID", "c2c_" + imId(friend), "count", 10)).getAsJsonArray("data").size());
        info.findViewById(R.id.tv_report).performClick();
        Harness.next(info, ChatReportActivity.class);
    }

    @Test
    public void reportNeedsReasonOrTextThenCloses() {
        // Runs without any users or IM login, since it checks only the form's local checks.
        ChatReportActivity report = Robolectric.buildActivity(ChatReportActivity.class).setup().get();
        click(report.getWindow().getDecorView(), "提交");
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
        ((EditText) report.findViewById(R.id.et_desc)).setText("  ");
        click(report.getWindow().getDecorView(), "提交");
        assertFalse(report.isFinishing());
        // Choosing a reason alone is enough; submitting then toasts success and finishes the
        // activity.
        click(report.getWindow().getDecorView(), "诈骗");
        click(report.getWindow().getDecorView(), "提交");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(report.isFinishing());
    }
}
