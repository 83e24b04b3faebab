/*
 * Robolectric tests drive the group screens against the server reached through Harness: creating a
 * group through the three-step wizard, opening and joining groups under each join rule, editing a
 * group, picking an address, and releasing map threads. Each test signs up users over HTTP, builds
 * activities, clicks their views, then reads the stored group back from the server to check what
 * the screens sent. The helpers find views by predicate, poll with until while advancing the main
 * looper, and pass results between finished screens with closeChain. The places and last known
 * location set up in setUp feed the address and location steps.
 */
package com.melrolia.islands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrolia.islands.activitys.MainActivity;
import com.melrolia.islands.activitys.channel.InviteActivity;
import com.melrolia.islands.activitys.chat.ChatActivity;
import com.melrolia.islands.activitys.create.AddressSelectActivity;
import com.melrolia.islands.activitys.create.CreateGroupActivity;
import com.melrolia.islands.activitys.create.CreateGroupStepOneActivity;
import com.melrolia.islands.activitys.create.CreateGroupStepThreeActivity;
import com.melrolia.islands.activitys.create.CreateGroupStepTwoActivity;
import com.melrolia.islands.activitys.group.GroupDetailActivity;
import com.melrolia.islands.activitys.group.GroupSettingActivity;
import com.melrolia.islands.adapters.NewCommunityAdapter;
import com.melrolia.islands.fragments.NewFindFragment;
import com.melrolia.islands.models.CreateGroupModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

/** J19-J22: group detail and joining, create, edit, address. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class GroupTest {
    /**
     * Random suffixes keep group names and phone numbers distinct between tests sharing the
     * server, so a text search finds only this test's group and sign-up does not reuse an account.
     */
    private static final Random RANDOM = new Random();
    private Application app;

    @Before
    public void setUp() {
        // Runs before anything else because every later helper, including signUp, call and the
        // seed image URLs, goes through Harness.server.
        Harness.server();
        // Cleared so each test sees exactly the three places added next, in this order; the
        // address tests expect the first one as the top row and scroll to position 2 for the
        // third.
        Places.BOOK.clear();
        place("人民广场", "上海市黄浦区人民大道", 31.2304, 121.4737);
        place("南京东路", "上海市黄浦区南京东路", 31.2380, 121.4800);
        place("外滩", "上海市黄浦区中山东一路", 31.2400, 121.4900);
        app = RuntimeEnvironment.getApplication();
        // Granted up front so the screens under test find location, storage and camera permission
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // This fix, not any seeded place, is the device position: the create test expects latitude
        // 31.2305 in the stored group.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2305);
        fix.setLongitude(121.4738);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * Walks the whole create flow from the main screen, checks the stored group and its listing,
     * then checks that tapping the nearby tab reloads the grid that is shown.
     */
    @Test
    public void createdGroupOpensItsChatAndIsListedUnderItsType() throws Exception {
        JsonObject me = signedIn("建群人");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the type tabs to load first; typeTab later looks up the pages those tabs
        // create.
        until("type tabs", () -> find(main.getWindow().getDecorView(), text("学习")) != null);
        main.findViewById(R.id.rly_more).performClick();
        // The create entry is inside a popup window, so it is reached through the latest popup's
        // content view.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lly_create_group).performClick();
        CreateGroupActivity start = Harness.next(main, CreateGroupActivity.class);

        start.findViewById(R.id.btn_one).performClick();
        CreateGroupStepOneActivity one = Harness.next(start, CreateGroupStepOneActivity.class);
        byte[] icon = pickIcon(one);
        ((EditText) one.findViewById(R.id.et_group_name)).setText("书");
        ((EditText) one.findViewById(R.id.et_group_desc)).setText("每周读一本书");
        one.findViewById(R.id.btn_next).performClick();
        // A one-character name must be rejected with a toast before the real name is entered.
        assertEquals("请输入最少2个中文字", ShadowToast.getTextOfLatestToast());
        String name = "读书会" + RANDOM.nextInt(100000);
        ((EditText) one.findViewById(R.id.et_group_name)).setText(name);
        // The click is repeated on every poll until a showing dialog exists, so the test does not
        // depend on when the type list arrives.
        until("type picker", () -> {
            one.findViewById(R.id.lly_group_type).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(picker, v -> v instanceof NumberPicker)).setValue(2);
        find(picker, text("确定")).performClick();
        assertEquals("学习", ((TextView) one.findViewById(R.id.tv_group_type)).getText().toString());
        one.findViewById(R.id.btn_next).performClick();

        CreateGroupStepTwoActivity two = Harness.next(one, CreateGroupStepTwoActivity.class);
        // The poll reads the model step two took from its intent; its latitude stays 0 until the
        // location fills it.
        CreateGroupModel model = (CreateGroupModel) two.getIntent().getSerializableExtra("model");
        until("device location", () -> model.getLatitude() != 0);
        two.findViewById(R.id.btn_switch_name).performClick();
        two.findViewById(R.id.btn_switch_type).performClick();
        two.findViewById(R.id.btn_next).performClick();

        CreateGroupStepThreeActivity three = Harness.next(two, CreateGroupStepThreeActivity.class);
        // Picks the question-and-answer rule, whose two fields are filled next; the question is
        // checked on the server afterwards.
        three.findViewById(R.id.lly_three).performClick();
        ((EditText) three.findViewById(R.id.et_question)).setText("最爱的书？");
        ((EditText) three.findViewById(R.id.et_answer)).setText("红楼梦");
        three.findViewById(R.id.btn_confirm).performClick();
        // closeChain gets the screens in finishing order, from the last opened back to the first.
        Intent chat = startedChat(three);
        closeChain(three, two, one, start);

        JsonObject g = group(chat.getIntExtra("groupId", 0), me);
        assertEquals(name, g.get("name").getAsString());
        assertEquals("3", g.get("groupType").getAsString());
        assertEquals("最爱的书？", g.get("question").getAsString());
        assertEquals(31.2305, g.get("latitude").getAsDouble(), 1e-6);
        // The uploaded icon must come back byte for byte from the stored URL.
        assertTrue(Arrays.equals(icon, get(g.get("url").getAsString())));

        // The new group must appear under tab "3" and must not appear under tab "1".
        View listed = until(name, () -> find(typeTab(main, "3"), text(name)));
        assertNull(find(typeTab(main, "1"), text(name)));
        tapRow(listed);
        GroupDetailActivity detail = Harness.next(main, GroupDetailActivity.class);
        until("member view", () -> detail.findViewById(R.id.btn_chat).isShown());
        detail.findViewById(R.id.btn_chat).performClick();
        // The chat opened from the detail page must use the same channel as the one opened right
        // after creation.
        assertEquals(chat.getStringExtra("imChannelId"), startedChat(detail).getStringExtra("imChannelId"));

        // After the creation reloaded the tabs, 附近 still reloads the grid that is shown.
        String later = "后来的书社" + RANDOM.nextInt(100000);
        JsonObject more = new JsonObject();
        more.addProperty("name", later);
        more.addProperty("groupType", "3");
        // Created over the API, so only a reload of the grid can show it; the poll reads the
        // adapter's data because the row may be off screen.
        Harness.call("POST", "/group/create", more, me.get("token").getAsString());
        main.findViewById(R.id.tv_nearby).performClick();
        RecyclerView grid = typeTab(main, "3").findViewById(R.id.rcv_list);
        until(later, () -> ((NewCommunityAdapter) grid.getAdapter()).getData().stream().anyMatch(row -> later.equals(row.getName())));
    }

    /**
     * The owner differs from the viewer, so the page opens for a non-member and the chat button
     * stays hidden.
     */
    @Test
    public void groupDetailShowsTheGroupAndAnOpenGroupJoinsAtOnce() throws Exception {
        JsonObject owner = Harness.signUp(phone(), "老船长", "pass1234");
        String name = "晨跑团" + RANDOM.nextInt(100000);
        // Rule "0" is the open group, joined with no dialog.
        int id = createGroup(owner, name, "0", null);
        JsonObject me = signedIn("新队员");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tapRow(until(name, () -> find(typeTab(main, "4"), text(name))));
        GroupDetailActivity detail = Harness.next(main, GroupDetailActivity.class);
        // The expected texts include the owner's nickname, a member count of one, and the label of
        // groupType 4, which createGroup always sends.
        until("detail", () -> Harness.texts(detail).containsAll(Arrays.asList(name, "每天早上六点", "运动", "上海市", "共1人", "老船长", "综合频道")));
        assertFalse(detail.findViewById(R.id.btn_chat).isShown());

        detail.findViewById(R.id.rly_share).performClick();
        // getNextStartedActivity consumes the invite start, so startedChat below sees only the
        // chat started by joining.
        assertEquals(InviteActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        detail.findViewById(R.id.btn_enter).performClick();
        startedChat(detail);
        assertEquals("成功", ShadowToast.getTextOfLatestToast());
        assertTrue(group(id, me).get("selfIsIn").getAsBoolean());
    }

    /**
     * One owner creates a question group (rule "1"), a secret group (rule "3") and a closed group
     * (rule "2"); the signed-in visitor tries each one.
     */
    @Test
    public void joinRulesAskTheQuestionTheSecretOrRefuse() throws Exception {
        JsonObject owner = Harness.signUp(phone(), "守门人", "pass1234");
        int question = createGroup(owner, "问答群", "1", "春");
        int secret = createGroup(owner, "暗号群", "3", "芝麻开门");
        int closed = createGroup(owner, "禁入群", "2", null);
        JsonObject me = signedIn("敲门人");

        GroupDetailActivity detail = enter(question);
        assertTrue(Harness.texts(detail).contains("口令？"));
        // A wrong answer gives an error toast and leaves the visitor outside the group.
        answer("夏");
        until("refused", () -> "答案错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(group(question, me).get("selfIsIn").getAsBoolean());
        // Tapping join again reopens the question dialog; until waits for it to show before
        // answering.
        detail.findViewById(R.id.btn_enter).performClick();
        until("question", () -> ShadowDialog.getLatestDialog().isShowing());
        answer("春");
        startedChat(detail);
        assertTrue(group(question, me).get("selfIsIn").getAsBoolean());

        detail = enter(secret);
        assertTrue(Harness.texts(detail).contains("入群暗号"));
        answer("芝麻开门");
        startedChat(detail);
        assertTrue(group(secret, me).get("selfIsIn").getAsBoolean());

        // For the closed group only a refusal text is shown; nothing is submitted and membership
        // stays false.
        detail = enter(closed);
        assertTrue(Harness.texts(detail).contains("该群已禁止加入"));
        assertFalse(group(closed, me).get("selfIsIn").getAsBoolean());
    }

    @Test
    public void editKeepsTheIconAndStoresTheChanges() throws Exception {
        JsonObject me = signedIn("改群人");
        int id = createGroup(me, "旧名字", "0", null);
        // The URL is kept so the edit can be checked to leave the icon unchanged, since no new
        // picture is picked.
        String url = group(id, me).get("url").getAsString();
        GroupSettingActivity setting = Robolectric.buildActivity(GroupSettingActivity.class,
                new Intent(app, GroupSettingActivity.class).putExtra("groupId", id)).setup().get();
        // The click is repeated until it starts an activity, because the setting screen needs the
        // group loaded first.
        until("group", () -> {
            setting.findViewById(R.id.lly_group_manager).performClick();
            return shadowOf(setting).peekNextStartedActivity() != null;
        });
        CreateGroupStepOneActivity one = Harness.next(setting, CreateGroupStepOneActivity.class);
        // Waiting for the loaded type label proves the form was filled from the server before the
        // name is changed.
        until("type", () -> "运动".equals(((TextView) one.findViewById(R.id.tv_group_type)).getText().toString()));
        assertEquals("每天早上六点", ((EditText) one.findViewById(R.id.et_group_desc)).getText().toString());
        ((EditText) one.findViewById(R.id.et_group_name)).setText("新名字");
        one.findViewById(R.id.btn_next).performClick();
        CreateGroupStepTwoActivity two = Harness.next(one, CreateGroupStepTwoActivity.class);
        two.findViewById(R.id.btn_next).performClick();
        CreateGroupStepThreeActivity three = Harness.next(two, CreateGroupStepThreeActivity.class);
        // In edit mode the confirm button carries the edit label instead of the create one.
        assertEquals("修改", ((TextView) three.findViewById(R.id.btn_confirm)).getText().toString());
        // Switches the group to the secret rule and sets a secret.
        three.findViewById(R.id.lly_two).performClick();
        ((EditText) three.findViewById(R.id.et_secret)).setText("天王盖地虎");
        three.findViewById(R.id.btn_confirm).performClick();
        startedChat(three);
        closeChain(three, two, one);

        JsonObject g = group(id, me);
        assertEquals("新名字", g.get("name").getAsString());
        assertEquals("4", g.get("groupType").getAsString());
        assertEquals(url, g.get("url").getAsString());
        // A fresh user joining without verification must get code 60008 rather than 0, so the
        // secret rule stored by the edit is in force.
        JsonObject join = new JsonObject();
        join.addProperty("groupId", id);
        join.addProperty("verify", 0);
        JsonObject other = Harness.signUp(phone(), "路人", "pass1234");
        assertEquals(60008, Harness.call("POST", "/group/join", join, other.get("token").getAsString()).get("code").getAsInt());
    }

    @Test
    public void pickedAddressGoesBackToStepTwoAndIntoTheGroup() throws Exception {
        JsonObject me = signedIn("选址人");
        // Step two is opened directly with a hand-built model, skipping step one; the icon is a
        // local file path, as a picked picture would be.
        CreateGroupModel model = new CreateGroupModel();
        model.setName("选址群" + RANDOM.nextInt(100000));
        model.setIntroduction("在外滩见");
        model.setGroupType(5);
        model.setUrl(iconFile(app).getPath());
        CreateGroupStepTwoActivity two = Robolectric.buildActivity(CreateGroupStepTwoActivity.class,
                new Intent(app, CreateGroupStepTwoActivity.class).putExtra("model", model)).setup().get();
        two.findViewById(R.id.map_view).performClick();
        AddressSelectActivity select = Harness.next(two, AddressSelectActivity.class);
        View list = select.findViewById(R.id.id_recycler);
        until("nearby", () -> find(list, text("人民广场")));
        assertEquals("人民广场", ((TextView) find(list, v -> v.getId() == R.id.tv_name)).getText().toString());
        ((RecyclerView) list).scrollToPosition(2);
        until("nearby", () -> find(list, text("外滩")));

        ((EditText) select.findViewById(R.id.et_name)).setText("外滩");
        // The probe returns the matching row only once the first place has left the list, so it
        // waits for search results to replace the nearby list instead of matching the old row.
        until("search", () -> find(list, text("人民广场")) == null ? find(list, text("外滩")) : null);
        // Confirming with no row chosen only shows a toast and does not finish.
        find(select.findViewById(R.id.titlebar), text("确定")).performClick();
        assertEquals("请选择位置", ShadowToast.getTextOfLatestToast());
        tapRow(find(list, text("外滩")));
        find(select.findViewById(R.id.titlebar), text("确定")).performClick();
        assertTrue(select.isFinishing());
        // The two activities were built separately, so the picker's result is handed to step two
        // by hand.
        shadowOf(two).receiveResult(select.getIntent(), shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());

        two.findViewById(R.id.btn_next).performClick();
        CreateGroupStepThreeActivity three = Harness.next(two, CreateGroupStepThreeActivity.class);
        three.findViewById(R.id.btn_confirm).performClick();
        JsonObject g = group(startedChat(three).getIntExtra("groupId", 0), me);
        // The stored coordinates are the chosen place's, not the device fix.
        assertEquals(31.2400, g.get("latitude").getAsDouble(), 1e-6);
        assertEquals(121.4900, g.get("longitude").getAsDouble(), 1e-6);
    }

    @Test
    public void anErasedKeywordBringsNoLateResultsAndLeftScreensReleaseTheirMaps() {
        // Map threads that already exist are recorded so only the ones these screens start are
        // counted.
        Set<Thread> before = Harness.mapThreads();
        ActivityController<CreateGroupStepTwoActivity> two = Robolectric.buildActivity(CreateGroupStepTwoActivity.class,
                new Intent(app, CreateGroupStepTwoActivity.class).putExtra("model", new CreateGroupModel())).setup();
        two.get().findViewById(R.id.map_view).performClick();
        // The picker is built from the intent step two started, so it gets the same extras.
        ActivityController<AddressSelectActivity> select = Robolectric.buildActivity(AddressSelectActivity.class,
                shadowOf(two.get()).getNextStartedActivity()).setup();
        View list = select.get().findViewById(R.id.id_recycler);
        until("nearby", () -> find(list, text("人民广场")));

        EditText keyword = select.get().findViewById(R.id.et_name);
        // Typing and then clearing the keyword leaves one search in flight whose reply must not
        // fill the list.
        keyword.setText("外滩");
        keyword.setText("");
        // Waits until no search thread is alive, then idles the looper so any posted reply runs
        // before the assertions.
        Harness.waitFor("the keyword's reply", () -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().equals("AMapSearch")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂无数据", ((TextView) select.get().findViewById(R.id.tv_load)).getText().toString());
        assertNull(find(list, text("外滩")));

        Set<Thread> maps = Harness.mapThreads();
        maps.removeAll(before);
        // One new map thread for each screen that shows a map.
        assertEquals(2, maps.size());
        // The order matters: destroying the picker must leave exactly step two's thread, and
        // destroying step two then leaves none.
        select.pause().stop().destroy();
        Harness.waitFor("the picker's map released", () -> maps.stream().filter(Thread::isAlive).count() == 1);
        two.pause().stop().destroy();
        Harness.waitFor("step two's map released", () -> maps.stream().noneMatch(Thread::isAlive));
    }

    /**
     * Signs up a fresh account and signs in, so the activities act as that user; the returned
     * object carries the token.
     */
    private JsonObject signedIn(String nickname) {
        JsonObject user = Harness.signUp(phone(), nickname, "pass1234");
        Harness.signIn(user);
        return user;
    }

    private static String phone() {
        // "1366" plus seven zero-padded digits always gives eleven digits, e.g. 42 becomes
        // "13660000042"; Locale.ROOT keeps them ASCII.
        return "1366" + String.format(Locale.ROOT, "%07d", RANDOM.nextInt(10000000));
    }

    /**
     * Creates the group over the API with fixed description, icon, type 4 and location; rule goes
     * to applyJoinOption and key is sent as answer for rule "1", otherwise as secret, e.g. rule
     * "3" with a key sets the secret.
     */
    private static int createGroup(JsonObject owner, String name, String rule, String key) {
        JsonObject b = new JsonObject();
        b.addProperty("name", name);
        b.addProperty("introduction", "每天早上六点");
        b.addProperty("url", Harness.server.url() + "/cos/seed/official.png");
        b.addProperty("groupType", 4);
        b.addProperty("applyJoinOption", rule);
        b.addProperty("latitude", 31.2304);
        b.addProperty("longitude", 121.4737);
        b.addProperty("question", "口令？");
        b.addProperty("1".equals(rule) ? "answer" : "secret", key);
        JsonObject answer = Harness.call("POST", "/group/create", b, owner.get("token").getAsString());
        return answer.getAsJsonObject("data").get("id").getAsInt();
    }

    /**
     * Asserting code 0 stops the test at a failed fetch; the data is read with the given user's
     * token, so selfIsIn describes that user.
     */
    private static JsonObject group(int id, JsonObject user) {
        JsonObject answer = Harness.call("GET", "/group/" + id, null, user.get("token").getAsString());
        assertEquals(0, answer.get("code").getAsInt());
        return answer.getAsJsonObject("data");
    }

    /** Opens the group's page as a visitor and taps join, which shows the group's dialog. */
    private GroupDetailActivity enter(int id) {
        GroupDetailActivity detail = Robolectric.buildActivity(GroupDetailActivity.class,
                new Intent(app, GroupDetailActivity.class).putExtra("groupId", id)).setup().get();
        until("group " + id, () -> ((TextView) detail.findViewById(R.id.tv_group_name)).length() > 0);
        // The previous dialog is recorded so the wait needs a new dialog, not one left from an
        // earlier call.
        Dialog before = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.btn_enter).performClick();
        until("join dialog", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return detail;
    }

    private static void answer(String text) {
        // Fills the first EditText in the latest dialog, then taps its submit button.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) find(dialog, v -> v instanceof EditText)).setText(text);
        find(dialog, text("提交")).performClick();
    }

    private static Intent startedChat(Activity from) {
        // Polls because the chat starts after an asynchronous reply; each call consumes one
        // started intent.
        Intent chat = until("chat", () -> shadowOf(from).getNextStartedActivity());
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        return chat;
    }

    /** The list of the find tab's page for one group type. */
    private static View typeTab(MainActivity main, String type) {
        // The pages are child fragments of the find fragment, matched by their groupType argument;
        // null comes back while the page has no view yet, and until keeps polling.
        for (Fragment find : main.getSupportFragmentManager().getFragments()) {
            if (find instanceof NewFindFragment) {
                for (Fragment tab : find.getChildFragmentManager().getFragments()) {
                    if (type.equals(tab.getArguments().getString("groupType")) && tab.getView() != null) {
                        return tab.getView();
                    }
                }
            }
        }
        return null;
    }

    private static void tapRow(View inRow) {
        View row = inRow;
        // The view must sit inside a RecyclerView; the loop climbs to the item view that is the
        // list's direct child and clicks that.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    private static File iconFile(android.content.Context activity) throws Exception {
        // Copies the server's seed image into the cache under a random name, so each call writes a
        // new file.
        File file = new File(activity.getCacheDir(), "icon" + RANDOM.nextInt(100000) + ".png");
        Files.write(file.toPath(), get(Harness.server.url() + "/cos/seed/official.png"));
        return file;
    }

    /** Taps the icon, and the gallery the library opened hands back one picture. */
    private static byte[] pickIcon(Activity activity) throws Exception {
        // The gallery is not run; its result goes straight to the library's static listener, and
        // the returned bytes let the test compare the uploaded icon.
        activity.findViewById(R.id.rly_group_icon).performClick();
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        File file = iconFile(activity);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        return Files.readAllBytes(file.toPath());
    }

    /** Each screen that finished with RESULT_OK hands it to the one that started it. */
    private static void closeChain(Activity... screens) {
        // Screen i-1 must have finished with RESULT_OK, and that result goes to screen i; with
        // (three, two, one, start) the results go three to two, two to one, one to start, and
        // start must finish too.
        for (int i = 1; i < screens.length; i++) {
            assertTrue(screens[i - 1].isFinishing());
            assertEquals(Activity.RESULT_OK, shadowOf(screens[i - 1]).getResultCode());
            shadowOf(screens[i]).receiveResult(screens[i - 1].getIntent(), Activity.RESULT_OK, null);
        }
        assertTrue(screens[screens.length - 1].isFinishing());
    }

    /** Lets the main thread run, frames included, until the probe finds something. */
    @SuppressWarnings("unchecked")
    private static <T> T until(String what, Supplier<T> probe) {
        // A one-element array holds the probe's result because the lambda cannot assign a local.
        Object[] found = new Object[1];
        Harness.waitFor(what, () -> {
            // Each poll advances the main looper by 50 ms, so posted work and frames run between
            // probes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            found[0] = probe.get();
            // Both null and Boolean.FALSE mean not found yet, so one probe can return a view, an
            // intent or a condition.
            return found[0] != null && !Boolean.FALSE.equals(found[0]);
        });
        return (T) found[0];
    }

    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            // Okio reads the whole stream into one array; try-with-resources closes it.
            return okio.Okio.buffer(okio.Okio.source(in)).readByteArray();
        }
    }

    private static Predicate<View> text(String text) {
        return v -> v instanceof TextView && text.equals(((TextView) v).getText().toString());
    }

    /**
     * Depth-first search that tests the root before its children and returns the first match; a
     * null root gives null, so finding inside a missing tab is not an error.
     */
    private static View find(View root, Predicate<View> p) {
        if (root == null || p.test(root)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), p);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void place(String name, String line, double lat, double lon) {
        // Each seeded place gets a feature name, an address line and a citycode extra; the address
        // tests read the names back from the list rows.
        Address a = Places.add("上海市", lat, lon);
        a.setFeatureName(name);
        a.setAddressLine(0, line);
        Bundle extras = new Bundle();
        extras.putString("citycode", "021");
        a.setExtras(extras);
    }
}
