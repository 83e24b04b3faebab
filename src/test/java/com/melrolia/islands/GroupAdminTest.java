/*
 * Robolectric tests for group administration: settings entries, members grouped by role, roles,
 * channel classes and channels, channel members and options, the default channel, and @-mentions
 * in chat. setUp builds a fresh group on the server: the owner creates it with applyJoinOption
 * "0", two users join, the first class id is read, and the owner is signed into the app and the IM
 * SDK. Screens are reached either directly with a groupId extra or through ChatActivity's menus
 * and Harness.next; back() hands a finished child's result to its parent. Helpers find views by
 * their visible text across the window and any showing dialogs. Long presses, drags and picker
 * dialogs are driven by synthesized touch events and clicks while the main looper clock is
 * advanced.
 */
package com.melrolia.islands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrolia.islands.activitys.channel.ChannelAddMemberActivity;
import com.melrolia.islands.activitys.channel.ChannelDefActivity;
import com.melrolia.islands.activitys.channel.ChannelDetailActivity;
import com.melrolia.islands.activitys.channel.ChannelManagerActivity;
import com.melrolia.islands.activitys.channel.ChannelMemberActivity;
import com.melrolia.islands.activitys.channel.ChannelUpdateActivity;
import com.melrolia.islands.activitys.channel.CreateChannelActivity;
import com.melrolia.islands.activitys.channel.SelectMemberActivity;
import com.melrolia.islands.activitys.chat.ChatActivity;
import com.melrolia.islands.activitys.create.CreateGroupStepOneActivity;
import com.melrolia.islands.activitys.group.GroupDetailActivity;
import com.melrolia.islands.activitys.group.GroupMemberSelectActivity;
import com.melrolia.islands.activitys.group.GroupSettingActivity;
import com.melrolia.islands.activitys.group.MemberManagerActivity;
import com.melrolia.islands.activitys.role.CreateRoleActivity;
import com.melrolia.islands.activitys.role.RoleManagerActivity;
import com.melrolia.islands.activitys.role.SelectRoleMemberActivity;
import com.melrolia.islands.activitys.user.UserDetailActivity;
import com.melrolia.islands.models.UserModel;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** J23-J32: group settings, members, roles, classes and channels. */
@RunWith(RobolectricTestRunner.class)
public class GroupAdminTest {
    /**
     * Counter for phone(). It is static, so numbers stay unique across every test in one run.
     */
    private static int serial;
    private JsonObject owner, alice, bob;
    private int groupId;
    private String classId;

    @Before
    public void setUp() {
        // A fresh owner and two members are created for each test, so each test starts with its
        // own group and nothing left over from earlier tests.
        owner = Harness.signUp(phone(), "岛主", "pw123456");
        alice = Harness.signUp(phone(), "阿丽", "pw123456");
        bob = Harness.signUp(phone(), "阿博", "pw123456");
        // The tests rely on applyJoinOption "0" making both joins take effect at once; member
        // counts such as "3人" depend on it.
        groupId = post(owner, "/group/create", json("name", "管理测试群", "groupType", "1", "applyJoinOption", "0"))
                .getAsJsonObject("data").get("id").getAsInt();
        post(alice, "/group/join", json("groupId", groupId));
        post(bob, "/group/join", json("groupId", groupId));
        // The first class of the new group. New channels are created under it, and chat() waits
        // for ChatActivity to report it.
        classId = group().getAsJsonArray("classList").get(0).getAsJsonObject().get("id").getAsString();
        // The static channelSortId is cleared, so chat() waits for this test's chat screen to set
        // it again instead of seeing a leftover value.
        ChatActivity.channelSortId = null;
        signIn(owner);
    }

    @Test
    public void settingsOpenEachScreenOfTheGroup() {
        GroupSettingActivity settings = fromMenu(chat(channel(0)), R.id.lly_group_setting, GroupSettingActivity.class);
        // The tap is retried inside the wait until the "群管理" row exists and has started a screen.
        Harness.waitFor("group", () -> tap(settings, "群管理") && shadowOf(settings).peekNextStartedActivity() != null);
        CreateGroupStepOneActivity edit = Harness.next(settings, CreateGroupStepOneActivity.class);
        assertEquals("管理测试群", ((EditText) edit.findViewById(R.id.et_group_name)).getText().toString());

        // Each row label paired with the screen it must start. Every such intent must carry this
        // group's id.
        Object[][] rows = {{"成员管理", MemberManagerActivity.class}, {"角色管理", RoleManagerActivity.class},
                {"频道设置", ChannelManagerActivity.class}, {"默认频道", ChannelDefActivity.class}};
        for (Object[] row : rows) {
            click(settings, (String) row[0]);
            Intent intent = shadowOf(settings).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), intent.getComponent().getClassName());
            assertEquals(groupId, intent.getIntExtra("groupId", 0));
        }
        click(settings, "黑名单管理");
        // The blacklist row is expected to start no screen.
        assertNull(shadowOf(settings).getNextStartedActivity());
    }

    @Test
    public void membersSeeNoAdminControls() {
        // As a plain member, alice must not see the admin entries in the group menu or on the
        // channel detail.
        signIn(alice);
        ChatActivity chat = chat(channel(0));
        View menu = groupMenu(chat).getContentView();
        assertEquals(View.GONE, menu.findViewById(R.id.lly_group_setting).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.lly_channel_setting).getVisibility());
        ChannelDetailActivity detail = detail(chat);
        Harness.waitFor("channel", () -> shows(detail, "3人"));
        assertEquals(View.GONE, detail.findViewById(R.id.lly_channel_setting).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_delete_channel).getVisibility());
    }

    @Test
    public void membersAreGroupedByRole() {
        JsonArray ids = new JsonArray();
        ids.add(alice.get("userId"));
        // alice is given the role "版主" through the API, so the member list has a role section
        // between owner and plain members.
        post(owner, "/group/role/create", json("groupId", groupId, "roleName", "版主", "permission", 1, "userIdList", ids));
        MemberManagerActivity members = open(MemberManagerActivity.class);
        Harness.waitFor("members", () -> shows(members, "阿博"));
        List<String> texts = Harness.texts(members);
        // Expected order from the owner header to the end: owner header, owner, role header with
        // alice, then the plain-member header with bob.
        assertEquals(Arrays.asList("群主", "岛主", "版主", "阿丽", "成员", "阿博"), texts.subList(texts.indexOf("群主"), texts.size()));

        click(members, "阿博");
        Intent intent = shadowOf(members).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(bob.get("userId").getAsInt(), ((UserModel) intent.getSerializableExtra("user")).getUserId());
    }

    @Test
    public void ownerCreatesRoleWithPermissionsAndMembers() {
        RoleManagerActivity roles = open(RoleManagerActivity.class);
        roles.findViewById(R.id.fab_add).performClick();
        CreateRoleActivity create = Harness.next(roles, CreateRoleActivity.class);
        // Confirming with no role name shows a toast. After a name and two switches are set,
        // confirming with no members asks before going on, and "取消" goes back.
        confirm(create);
        assertEquals("请填写角色名", ShadowToast.getTextOfLatestToast());
        ((EditText) create.findViewById(R.id.et_role_name)).setText("管理员");
        create.findViewById(R.id.sbtn_channel_manager).performClick();
        create.findViewById(R.id.sbtn_at_member).performClick();
        confirm(create);
        assertTrue(shows(create, "您未选择角色成员，是否继续创建？"));
        click(create, "取消");

        create.findViewById(R.id.lly_group_member).performClick();
        SelectRoleMemberActivity select = Harness.next(create, SelectRoleMemberActivity.class);
        Harness.waitFor("candidates", () -> shows(select, "阿丽", "阿博"));
        // The owner is not offered as a role member.
        assertFalse(shows(select, "岛主"));
        click(select, "阿丽");
        // The screen is paused and resumed before confirming, so the choice of alice must survive
        // the round trip.
        leaveAndReturn(select);
        confirm(select);
        back(create, select);
        // The create screen shows the returned count of chosen members.
        assertTrue(shows(create, "1人"));

        confirm(create);
        Harness.waitFor("created", create::isFinishing);
        back(roles, create);
        Harness.waitFor("listed", () -> shows(roles, "管理员"));
        // The only role in the group is read back from the server.
        JsonObject role = Harness.call("GET", "/group/role/list?groupId=" + groupId, null, token(owner)).getAsJsonArray("data")
                .get(0).getAsJsonObject();
        // The two switched options must combine to a permission value of 2 + 16 = 18.
        assertEquals(2 + 16, role.get("permission").getAsInt());
        MemberManagerActivity members = open(MemberManagerActivity.class);
        Harness.waitFor("members", () -> shows(members, "阿博"));
        List<String> texts = Harness.texts(members);
        // alice is listed right under the new role's header.
        assertEquals(texts.indexOf("管理员") + 1, texts.indexOf("阿丽"));
    }

    @Test
    public void classesAndChannelsAreCreatedReorderedAndDeleted() {
        // A second channel "闲聊" is created in the first class, so the class holds two channels.
        String chatter = createChannel("闲聊").get("id").getAsString();
        ChannelManagerActivity manager = fromMenu(chat(channel(0)), R.id.lly_channel_setting, ChannelManagerActivity.class);
        Harness.waitFor("channels", () -> shows(manager, "闲聊"));
        manager.findViewById(R.id.create_class).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) pop.getContentView().findViewById(R.id.et_class_name)).setText("活动");
        pop.getContentView().findViewById(R.id.btn_confirm).performClick();
        Harness.waitFor("class", () -> rows(manager).equals(Arrays.asList("默认分类", "综合频道", "闲聊", "活动")));
        assertFalse(pop.isShowing());

        click(manager, "编辑");
        // Row 2 (闲聊) is dragged below row 3 (the new class header), so the channel moves into
        // "活动".
        drag(manager, 2, 3);
        assertEquals(Arrays.asList("默认分类", "综合频道", "活动", "闲聊"), rows(manager));
        click(manager, "完成");
        Harness.waitFor("saved", () -> shows(manager, "编辑"));
        // After saving, the first channel of the second class is 闲聊, so the move reached the
        // server.
        assertEquals(chatter, channel(1).get("id").getAsString());

        // A fresh screen must load the saved order.
        ChannelManagerActivity again = open(ChannelManagerActivity.class);
        Harness.waitFor("order", () -> rows(again).equals(Arrays.asList("默认分类", "综合频道", "活动", "闲聊")));
        click(again, "编辑");
        // Deleting row 3 removes the channel. Row 2, the class now left empty, is deleted next,
        // leaving only the default class on the server.
        delete(again, 3);
        Harness.waitFor("channel deleted", () -> rows(again).equals(Arrays.asList("默认分类", "综合频道", "活动")));
        delete(again, 2);
        Harness.waitFor("class deleted", () -> rows(again).size() == 2);
        assertEquals(1, group().getAsJsonArray("classList").size());

        // Dragging the default class header below its own channel is an order the screen rejects.
        // It shows a toast and stays in edit mode ("完成" still shown).
        drag(again, 0, 1);
        click(again, "完成");
        assertEquals("当前排序错误", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(again, "完成"));
    }

    @Test
    public void defaultChannelIsWhereTheGroupChatOpens() {
        int chatter = createChannel("闲聊").get("id").getAsInt();
        ChannelDefActivity def = fromMenu(chat(channel(0)), R.id.lly_message_read, ChannelDefActivity.class);
        Harness.waitFor("channels", () -> shows(def, "闲聊"));
        RecyclerView list = def.findViewById(R.id.recyclerview);
        // The first channel starts checked as the default. Clicking 闲聊 checks the second row.
        assertTrue(((CheckBox) list.getChildAt(0).findViewById(R.id.checkbox)).isChecked());
        click(def, "闲聊");
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.checkbox)).isChecked());
        confirm(def);
        Harness.waitFor("saved", def::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The server's defaultChannelId now names the chosen channel.
        assertEquals(chatter, group().get("defaultChannelId").getAsInt());

        GroupDetailActivity detail = open(GroupDetailActivity.class);
        Harness.waitFor("detail", () -> detail.findViewById(R.id.btn_chat).isShown());
        detail.findViewById(R.id.btn_chat).performClick();
        Harness.waitFor("chat", () -> shadowOf(detail).peekNextStartedActivity() != null);
        // The group detail's chat button opens the default channel, passed as the channelId extra.
        assertEquals(chatter, shadowOf(detail).getNextStartedActivity().getIntExtra("channelId", 0));
    }

    @Test
    public void createdChannelShowsUnderItsClass() {
        // A second class "活动" is created through the API so the channel can be filed under it.
        post(owner, "/channel/class/create", json("parent", groupId, "name", "活动"));
        ChannelManagerActivity manager = open(ChannelManagerActivity.class);
        Harness.waitFor("classes", () -> shows(manager, "活动"));
        manager.findViewById(R.id.create_channel).performClick();
        CreateChannelActivity create = Harness.next(manager, CreateChannelActivity.class);
        ((EditText) create.findViewById(R.id.et_channel_name)).setText("公告");
        // Confirming checks the fields in order: class, then access permission, then speak
        // permission. Each missing one has its own toast, and each pick(…, 1) clears the next
        // check.
        confirm(create);
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
        pick(create, R.id.lly_class, 1);
        confirm(create);
        assertEquals("请选择访问权限", ShadowToast.getTextOfLatestToast());
        pick(create, R.id.lly_access_permission, 1);
        confirm(create);
        assertEquals("请选择发言权限", ShadowToast.getTextOfLatestToast());
        pick(create, R.id.lly_speak_permission, 1);
        assertTrue(shows(create, "活动", "频道成员可访问", "群主可发言"));

        create.findViewById(R.id.lly_group_member).performClick();
        SelectMemberActivity select = Harness.next(create, SelectMemberActivity.class);
        Harness.waitFor("members", () -> shows(select, "阿丽", "阿博"));
        // The owner is not listed among the channel member candidates.
        assertFalse(shows(select, "岛主"));
        click(select, "阿丽");
        leaveAndReturn(select);
        confirm(select);
        back(create, select);
        assertTrue(shows(create, "1人"));

        confirm(create);
        Harness.waitFor("created", create::isFinishing);
        back(manager, create);
        Harness.waitFor("listed", () -> rows(manager).equals(Arrays.asList("默认分类", "综合频道", "活动", "公告")));
        // The owner and the chosen member are the channel's members. channelMembers returns them
        // sorted.
        assertEquals(Arrays.asList("岛主", "阿丽"), channelMembers(channel(1).get("id").getAsInt()));
    }

    @Test
    public void channelDetailShowsAndDeletesTheChannel() {
        // createChannel returns the channel object, which chat() needs for its extras.
        ChannelDetailActivity detail = detail(chat(createChannel("闲聊")));
        // The detail shows the name after "#" and two spaces, and counts all three group members.
        Harness.waitFor("channel", () -> shows(detail, "#  闲聊", "3人", "阿丽"));
        click(detail, "阿丽");
        assertEquals(alice.get("userId").getAsInt(),
                ((UserModel) shadowOf(detail).getNextStartedActivity().getSerializableExtra("user")).getUserId());

        detail.findViewById(R.id.btn_delete_channel).performClick();
        assertTrue(shows(detail, "确认删除该频道？"));
        click(detail, "确认");
        Harness.waitFor("deleted", detail::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // After deletion the first class holds only its original channel.
        assertEquals(1, group().getAsJsonArray("classList").get(0).getAsJsonObject().getAsJsonArray("channelList").size());
    }

    @Test
    public void channelMembersAreRemovedAndAdded() {
        ChannelDetailActivity detail = detail(chat(channel(0)));
        detail.findViewById(R.id.lly_group_member).performClick();
        ChannelMemberActivity members = Harness.next(detail, ChannelMemberActivity.class);
        Harness.waitFor("members", () -> shows(members, "阿丽"));
        View row = find(members, "阿丽");
        // Climbs to the long-clickable row that holds the name.
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        long down = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The looper clock is advanced 1000 ms between DOWN and UP so the press counts as a long
        // press.
        idle(1000);
        row.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        idle(0);
        // The long press opens a popup rather than a user screen.
        assertNull(shadowOf(members).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_remove).performClick();
        Harness.waitFor("removed", () -> !shows(members, "阿丽"));
        int channelId = channel(0).get("id").getAsInt();
        assertEquals(Arrays.asList("岛主", "阿博"), channelMembers(channelId));

        members.findViewById(R.id.fab_add).performClick();
        ChannelAddMemberActivity add = Harness.next(members, ChannelAddMemberActivity.class);
        Harness.waitFor("candidates", () -> shows(add, "阿丽"));
        // bob is already a channel member, so only alice is offered.
        assertFalse(shows(add, "阿博"));
        confirm(add);
        assertEquals("请选择成员", ShadowToast.getTextOfLatestToast());
        ExpandableListView list = add.findViewById(R.id.expand_list);
        View item = find(add, "阿丽");
        // Climbs to the list's direct child, which performItemClick and getPositionForView need.
        while (item.getParent() != list) {
            item = (View) item.getParent();
        }
        list.performItemClick(item, list.getPositionForView(item), 0);
        confirm(add);
        Harness.waitFor("added", add::isFinishing);
        back(members, add);
        Harness.waitFor("listed", () -> shows(members, "阿丽"));
        assertEquals(Arrays.asList("岛主", "阿丽", "阿博"), channelMembers(channelId));
    }

    @Test
    public void channelSettingsSaveTheirOptions() {
        ChannelDetailActivity detail = detail(chat(channel(0)));
        Harness.waitFor("channel", () -> shows(detail, "#  综合频道"));
        detail.findViewById(R.id.lly_channel_setting).performClick();
        ChannelUpdateActivity update = Harness.next(detail, ChannelUpdateActivity.class);
        EditText name = update.findViewById(R.id.et_channel_name);
        assertEquals("综合频道", name.getText().toString());
        // The class picker is opened and closed again until its NumberPicker lists "默认分类". This
        // shows the classes have loaded before a class is chosen.
        Harness.waitFor("classes", () -> {
            update.findViewById(R.id.lly_class).performClick();
            Dialog picker = ShadowDialog.getLatestDialog();
            picker.dismiss();
            for (View v : views(picker.getWindow().getDecorView(), new ArrayList<>())) {
                if (v instanceof NumberPicker && ((NumberPicker) v).getDisplayedValues() != null) {
                    return Arrays.asList(((NumberPicker) v).getDisplayedValues()).contains("默认分类");
                }
            }
            return false;
        });
        pick(update, R.id.lly_class, 0);
        assertTrue(shows(update, "默认分类"));
        name.setText("闲聊");
        pick(update, R.id.lly_access_permission, 1);
        // Access option 1 and speak option 2 are chosen. After saving, the channel is expected to
        // keep only the owner as member.
        pick(update, R.id.lly_speak_permission, 2);
        confirm(update);
        Harness.waitFor("saved", update::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The renamed channel is read back at index 1 of the first class.
        JsonObject saved = group().getAsJsonArray("classList").get(0).getAsJsonObject().getAsJsonArray("channelList")
                .get(1).getAsJsonObject();
        assertEquals("闲聊", saved.get("name").getAsString());
        assertEquals(Arrays.asList("岛主"), channelMembers(saved.get("id").getAsInt()));
    }

    @Test
    public void mentionReturnsChosenMembersToTheChat() {
        ChatActivity chat = chat(channel(0));
        EditText input = ((ChatLayout) chat.findViewById(R.id.chat_layout)).getInputLayout().getInputText();
        input.setText("你好 ");
        input.setSelection(input.length());
        // Appending "@" to the input opens the group member picker.
        input.getText().append("@");
        GroupMemberSelectActivity select = Harness.next(chat, GroupMemberSelectActivity.class);
        Harness.waitFor("members", () -> shows(select, "岛主", "阿丽", "阿博"));
        confirm(select);
        // Confirming with nobody chosen shows a toast and keeps the picker open.
        assertEquals("请选择群成员", ShadowToast.getTextOfLatestToast());
        assertFalse(select.isFinishing());
        click(select, "阿丽");
        confirm(select);
        // The result carries IM ids, i.e. "tim-dev-" followed by the app user id.
        assertEquals(Arrays.asList("tim-dev-" + alice.get("userId").getAsString()),
                shadowOf(select).getResultIntent().getStringArrayListExtra("ids"));
        back(chat, select);
        // The returned member is inserted as "@阿丽 " after the existing text.
        assertEquals("你好 @阿丽 ", input.getText().toString());
    }

    /**
     * "13662" plus the counter padded to six digits, e.g. serial 7 gives 13662000007.
     */
    private static String phone() {
        return "13662" + String.format("%06d", ++serial);
    }

    private static String token(JsonObject user) {
        return user.get("token").getAsString();
    }

    private static JsonObject post(JsonObject user, String path, JsonObject body) {
        return Harness.call("POST", path, body, token(user));
    }

    /**
     * Builds a JSON object from alternating keys and values, e.g. json("groupId", 5) gives
     * {"groupId":5}. Keys must be Strings at even positions. Each value goes through
     * Gson.toJsonTree, so numbers, strings and a JsonArray can all be passed.
     */
    private static JsonObject json(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], new Gson().toJsonTree(kv[i + 1]));
        }
        return o;
    }

    /**
     * Signs the user into the app, then logs into the IM SDK with the imUserId and userSig from
     * /im_token. It waits until onSuccess sets the flag; an error leaves the flag false, so the
     * wait cannot succeed.
     */
    private void signIn(JsonObject user) {
        Harness.signIn(user);
        JsonObject im = Harness.call("GET", "/im_token", null, token(user)).getAsJsonObject("data");
        // A one-element array, so the callback can set a flag the wait lambda reads.
        boolean[] done = {false};
        V2TIMManager.getInstance().login(im.get("imUserId").getAsString(), im.get("userSig").getAsString(), new V2TIMCallback() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        Harness.waitFor("im login", () -> done[0]);
    }

    /**
     * Fetched from the server on every call, so it always reflects the latest changes.
     */
    private JsonObject group() {
        return Harness.call("GET", "/group/" + groupId, null, token(owner)).getAsJsonObject("data");
    }

    /**
     * The first channel of the class at that index.
     */
    private JsonObject channel(int classIndex) {
        return group().getAsJsonArray("classList").get(classIndex).getAsJsonObject().getAsJsonArray("channelList").get(0).getAsJsonObject();
    }

    private JsonObject createChannel(String name) {
        // Creates a channel in the first class with joinOption 0 and messageOption 2.
        return post(owner, "/channel/create", json("parent", classId, "name", name, "joinOption", 0, "messageOption", 2))
                .getAsJsonObject("data");
    }

    /**
     * Nicknames of the channel's members, sorted in String order. For example, 岛主 sorts before 阿丽,
     * and 阿丽 before 阿博.
     */
    private List<String> channelMembers(int channelId) {
        List<String> names = new ArrayList<>();
        for (JsonElement e : Harness.call("GET", "/channel/member/list?channelId=" + channelId, null, token(owner))
                .getAsJsonObject("data").getAsJsonArray("userList")) {
            names.add(e.getAsJsonObject().get("nickname").getAsString());
        }
        Collections.sort(names);
        return names;
    }

    /**
     * Opens ChatActivity on the channel as type 1 with its IM id, id, title and group. The chat is
     * taken as loaded once it sets channelSortId to this group's first class id.
     */
    private ChatActivity chat(JsonObject channel) {
        Intent intent = new Intent().putExtra("imChannelId", channel.get("imChannelId").getAsString())
                .putExtra("channelId", channel.get("id").getAsInt()).putExtra("type", 1)
                .putExtra("chatTitle", channel.get("name").getAsString()).putExtra("groupId", groupId);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        Harness.waitFor("chat", () -> classId.equals(ChatActivity.channelSortId));
        return chat;
    }

    /**
     * The group menu is a popup opened from the chat header and must be showing.
     */
    private static PopupWindow groupMenu(ChatActivity chat) {
        chat.findViewById(R.id.iv_group_setting).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        return pop;
    }

    private static <T extends Activity> T fromMenu(ChatActivity chat, int item, Class<T> screen) {
        groupMenu(chat).getContentView().findViewById(item).performClick();
        return Harness.next(chat, screen);
    }

    /**
     * The header's more button opens the channel detail.
     */
    private static ChannelDetailActivity detail(ChatActivity chat) {
        chat.findViewById(R.id.iv_header_more).performClick();
        return Harness.next(chat, ChannelDetailActivity.class);
    }

    /**
     * Builds the screen directly with only the groupId extra.
     */
    private <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("groupId", groupId)).setup().get();
    }

    /** Hands the finished child's result to the screen that started it. */
    private static void back(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        // The child's own launching intent is passed as the request, so the parent sees the
        // child's result code and data as a normal activity result.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle(0);
    }

    /** The user switches to another app and then back to the screen. */
    private static void leaveAndReturn(Activity activity) {
        // Runs the pause/stop/restart/start/resume sequence the system uses when the user leaves
        // and returns.
        Instrumentation device = InstrumentationRegistry.getInstrumentation();
        device.callActivityOnPause(activity);
        device.callActivityOnStop(activity);
        device.callActivityOnRestart(activity);
        device.callActivityOnStart(activity);
        device.callActivityOnResume(activity);
        // Then waits one second of real time, so anything the screen starts on resume can finish.
        long settled = System.currentTimeMillis() + 1000;
        Harness.waitFor("the screen to settle", () -> System.currentTimeMillis() > settled);
    }

    private static void confirm(Activity activity) {
        ViewGroup bar = activity.findViewById(R.id.titlebar);
        // The titlebar's last child is used as the confirm button.
        bar.getChildAt(bar.getChildCount() - 1).performClick();
        idle(0);
    }

    /**
     * Opens the picker dialog behind the row and sets each of its NumberPickers to index. It then
     * clicks the dialog's "确定" button.
     */
    private static void pick(Activity activity, int row, int index) {
        activity.findViewById(row).performClick();
        View ok = null;
        for (View v : views(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>())) {
            if (v instanceof NumberPicker) {
                ((NumberPicker) v).setValue(index);
            } else if (v instanceof TextView && "确定".equals(((TextView) v).getText().toString())) {
                ok = v;
            }
        }
        ok.performClick();
        idle(0);
    }

    /**
     * Reads the names of the laid-out rows: a class header has tv_class_name, a channel row has
     * tv_channel_name. Only rows on screen are counted.
     */
    private static List<String> rows(ChannelManagerActivity manager) {
        idle(50);
        RecyclerView list = manager.findViewById(R.id.id_recycler);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_class_name);
            names.add((name != null ? name : (TextView) list.getChildAt(i).findViewById(R.id.tv_channel_name)).getText().toString());
        }
        return names;
    }

    /**
     * position counts laid-out children, the same indexing rows() uses.
     */
    private static void delete(ChannelManagerActivity manager, int position) {
        ((RecyclerView) manager.findViewById(R.id.id_recycler)).getChildAt(position).findViewById(R.id.iv_del).performClick();
        idle(0);
    }

    /** Long-presses the row at from and drags it down over the row at to. */
    private static void drag(ChannelManagerActivity manager, int from, int to) {
        RecyclerView list = manager.findViewById(R.id.id_recycler);
        idle(50);
        View row = list.getChildAt(from);
        float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        float end = y + list.getChildAt(to).getBottom() - row.getBottom() + 5;
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(1000);
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + (end - y) * step / 10, 0));
            idle(50);
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, end, 0));
        idle(1000);
    }

    private static void idle(int ms) {
        // Advances the main looper clock by ms and runs every task that falls due, including
        // delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static boolean shows(Activity activity, String... texts) {
        return Harness.texts(activity).containsAll(Arrays.asList(texts));
    }

    private static void click(Activity activity, String text) {
        assertTrue("no " + text, tap(activity, text));
    }

    private static boolean tap(Activity activity, String text) {
        View view = find(activity, text);
        // Climbs to the nearest ancestor with a click listener. It stops when the parent is no
        // longer a View and returns false if none was found.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        if (view != null) {
            view.performClick();
            idle(0);
        }
        return view != null;
    }

    private static View find(Activity activity, String text) {
        // Collects the activity's views plus those of every dialog still showing. It returns the
        // first shown TextView whose trimmed text equals the text, in depth-first order.
        idle(50);
        List<View> all = views(activity.getWindow().getDecorView(), new ArrayList<>());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                views(dialog.getWindow().getDecorView(), all);
            }
        }
        for (View v : all) {
            if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString().trim())) {
                return v;
            }
        }
        return null;
    }

    /**
     * Adds the view and then, depth first, all its descendants to out, and returns out so calls
     * can be chained.
     */
    private static List<View> views(View view, List<View> out) {
        out.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
