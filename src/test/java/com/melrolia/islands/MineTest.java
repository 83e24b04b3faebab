/*
 * Drives the mine tab, profile editing, settings, privacy options and update flows end to end
 * against the shared server. Each test signs up fresh users with unique phone numbers, signs one
 * in on the device, and builds real activities with Robolectric. Taps go through click, which
 * idles the main looper, and server replies are awaited with Harness.waitFor. The update tests
 * publish versions on the server and remove them in finally blocks, so other tests never see them.
 * Helpers search view trees by type and text, read the resource behind an ImageView's drawable,
 * and capture the intents a screen starts.
 */
package com.melrolia.islands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melrolia.islands.activitys.MainActivity;
import com.melrolia.islands.activitys.base.LoginActivity;
import com.melrolia.islands.activitys.base.SplashActivity;
import com.melrolia.islands.activitys.center.AddWayActivity;
import com.melrolia.islands.activitys.center.GroupFriendListActivity;
import com.melrolia.islands.activitys.center.LogOutConfirmActivity;
import com.melrolia.islands.activitys.center.MessageRemindActivity;
import com.melrolia.islands.activitys.center.PrivateLettersActivity;
import com.melrolia.islands.activitys.center.SettingActivity;
import com.melrolia.islands.activitys.center.UserEditActivity;
import com.melrolia.islands.activitys.chat.ChatActivity;
import com.melrolia.islands.activitys.search.SearchActivity;
import com.melrolia.islands.activitys.user.UserDetailActivity;
import com.melrolia.islands.fragments.MineFragment;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.utils.SPUtil;
import com.melrolia.islands.utils.SpUtils;
import com.melrolia.islands.utils.UpdateManager;
import com.melrolia.islands.view.SwitchButton;
import com.melrolia.islands.weight.CustomProgressDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/** J38-J45: the mine tab, profile editing, settings, privacy options and app update. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * Static counter for phone numbers, so users created in one class loader never collide on the
     * shared server.
     */
    private static int next = 1;

    @Before
    public void setUp() {
        // Repoints the app at this sandbox's server and makes Harness.server non-null for the
        // direct uses below.
        Harness.server();
        // Grants storage and camera permissions up front, so the picture picker and the update
        // download run without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @Test
    public void mineTabShowsTheStoredProfileAndOpensItsRows() {
        JsonObject me = user("我的岛"), asker = user("来者");
        // A pending friend request from asker is what makes the mine tab's application badge
        // appear.
        Harness.call("POST", "/friend/add", body("toUserId", me.get("userId").getAsInt()), token(asker));
        // Only the copy stored on the device gets this avatar; it points at an image the server
        // hosts, so the avatar load can complete.
        me.addProperty("avatar", Harness.server.url() + "/cos/seed/official.png");
        Harness.signIn(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.three_tab).performClick();
        // Reads MineFragment's view after switching tabs; waitFor then idles the looper until the
        // badge and avatar have loaded.
        View mine = mine(main).getView();
        Harness.waitFor("application badge", () -> mine.findViewById(R.id.tv_num).isShown());
        Harness.waitFor("avatar", () -> ((ImageView) mine.findViewById(R.id.iv_bg)).getDrawable() != null);
        List<String> texts = Harness.texts(main);
        assertTrue(texts.contains("我的岛"));
        assertTrue(texts.contains("账号：" + me.get("userId").getAsString()));
        assertTrue(texts.contains("暂无"));
        // signUp registers everyone with sex 1, which this row shows as account_man.
        assertEquals(R.mipmap.account_man, resource(mine.findViewById(R.id.iv_sex)));

        assertOpens(main, mine, R.id.tv_edit, UserEditActivity.class);
        assertOpens(main, mine, R.id.lly_contact, GroupFriendListActivity.class);
        assertOpens(main, mine, R.id.lly_setting, SettingActivity.class);
        assertOpens(main, mine, R.id.rly_search, SearchActivity.class);
        // The share row must not start any screen.
        click(mine.findViewById(R.id.lly_share));
        assertNull(shadowOf(main).getNextStartedActivity());
        click(mine.findViewById(R.id.rly_more));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

        // Installs a task list with main as the top activity before the official-channel row is
        // tapped.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = main.getComponentName();
        shadowOf(main.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        // performClick without idling, so the loading dialog is still showing when read; started
        // then idles until the chat intent appears, by which time the dialog is gone.
        mine.findViewById(R.id.lly_official).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof CustomProgressDialog && loading.isShowing());
        Intent chat = started(main);
        assertFalse(loading.isShowing());
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The official channel opens as groupId -1 with type 1; the defaults of 0 make a missing
        // extra fail.
        assertEquals(-1, chat.getIntExtra("groupId", 0));
        assertEquals(1, chat.getIntExtra("type", 0));
        assertEquals("综合频道", chat.getStringExtra("chatTitle"));
    }

    @Test
    public void editedProfileIsSavedAndShownOnMine() throws Exception {
        JsonObject me = user("旧名字");
        Harness.signIn(me);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        View mine = mine(home.get()).getView();
        click(mine.findViewById(R.id.iv_header));
        UserEditActivity edit = Harness.next(home.get(), UserEditActivity.class);
        Harness.waitFor("profile", () -> Harness.texts(edit).contains("旧名字"));

        // Tapping the header row registers the picker's static listener; calling onResult with a
        // 6×6 PNG in the cache directory stands in for the user's choice.
        click(edit.findViewById(R.id.lly_header));
        File picture = new File(edit.getCacheDir(), "edit.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));

        // input types into the latest dialog's EditText and confirms it, so each row's dialog must
        // be the newest one.
        click(edit.findViewById(R.id.lly_user_name));
        input("新名字");
        click(edit.findViewById(R.id.lly_signin));
        input("海边的岛");
        click(edit.findViewById(R.id.lly_sex));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class, null)).setValue(0);
        click(find(picker.getWindow().getDecorView(), TextView.class, "确定"));
        assertTrue(Harness.texts(edit).containsAll(Arrays.asList("新名字", "海边的岛", "女")));

        click(find(edit.findViewById(R.id.titlebar), TextView.class, "保存"));
        // The screen finishes only after the save completes, so the server reads below see the new
        // values.
        Harness.waitFor("saved", edit::isFinishing);
        JsonObject stored = Harness.call("GET", "/profile", null, token(me)).getAsJsonObject("data");
        assertEquals("新名字", stored.get("nickname").getAsString());
        assertEquals("海边的岛", stored.get("personalSignature").getAsString());
        assertEquals(0, stored.get("sex").getAsInt());
        // The uploaded avatar must byte-for-byte match the file picked, fetched back through the
        // URL the server stored.
        assertTrue(Arrays.equals(Files.readAllBytes(picture.toPath()), fetch(stored.get("avatar").getAsString())));

        // Pausing and resuming makes the mine tab refresh; the mine view captured earlier is read
        // again afterwards.
        home.pause().resume();
        assertTrue(Harness.texts(home.get()).containsAll(Arrays.asList("新名字", "海边的岛")));
        assertEquals(R.mipmap.account_woman, resource(mine.findViewById(R.id.iv_sex)));
    }

    @Test
    public void rowsTappedBeforeTheProfileArrivesWaitForIt() {
        Harness.signIn(user("慢资料"));
        UserEditActivity edit;
        // The three taps are made while this thread holds Harness.server's monitor; after release
        // the profile must still load, save must not have closed the screen, and the sex row must
        // then open its chooser.
        synchronized (Harness.server) {
            edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
            click(edit.findViewById(R.id.lly_sex));
            click(edit.findViewById(R.id.lly_join_group));
            click(find(edit.findViewById(R.id.titlebar), TextView.class, "保存"));
        }
        Harness.waitFor("profile", () -> Harness.texts(edit).contains("慢资料"));
        assertFalse(edit.isFinishing());
        click(edit.findViewById(R.id.lly_sex));
        assertTrue(Harness.texts(edit).contains("选择性别"));
    }

    @Test
    public void chosenGroupsAloneShowOnTheProfile() {
        JsonObject me = user("展示者"), visitor = user("访客");
        // groupType is sent as the string "1", because body keeps each value's JSON type.
        JsonObject shown = Harness.call("POST", "/group/create", body("name", "展示岛", "groupType", "1"), token(me)).getAsJsonObject("data");
        Harness.signIn(me);
        UserEditActivity edit = Robolectric.buildActivity(UserEditActivity.class).setup().get();
        Harness.waitFor("profile", () -> Harness.texts(edit).contains("展示者"));
        click(edit.findViewById(R.id.lly_join_group));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView grid = pop.getContentView().findViewById(R.id.rcv_drug_list);
        // The popup is never laid out in Robolectric, so measuring and laying out the list by hand
        // makes the RecyclerView create its item views.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        View official = null;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            // Every group item starts with its selection marker visible.
            assertEquals(View.VISIBLE, item.findViewById(R.id.rly_select).getVisibility());
            if (((TextView) item.findViewById(R.id.tv_name)).getText().toString().equals("群岛官方群")) {
                official = item;
            }
        }
        // Two items, the group just created and the official group; tapping the official one
        // leaves only the created group chosen, as the server check below confirms.
        assertEquals(2, grid.getChildCount());
        click(official);
        click(pop.getContentView().findViewById(R.id.btn_confirm));
        Harness.waitFor("groups saved", edit::isFinishing);

        // Switching to the visitor checks the chosen groups from another user's view; the detail
        // screen shows 共1个 and the server returns that one group.
        Harness.signIn(visitor);
        UserModel user = new UserModel();
        user.setUserId(me.get("userId").getAsInt());
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("user", user)).setup().get();
        Harness.waitFor("profile groups", () -> Harness.texts(detail).contains("共1个"));
        JsonArray groups = Harness.call("GET", "/profile/" + me.get("userId").getAsInt(), null, token(visitor))
                .getAsJsonObject("data").getAsJsonArray("groupList");
        assertEquals(1, groups.size());
        assertEquals(shown.get("id").getAsInt(), groups.get(0).getAsJsonObject().get("id").getAsInt());
    }

    @Test
    public void settingsShowTheOptionsAndLogoutReturnsToLogin() {
        JsonObject me = user("设置者");
        // Options are set through the API before the screen opens, so the labels waited for below
        // must come from the server.
        Harness.call("POST", "/userSetting/updateUserSetting", body("addOption", 1), token(me));
        Harness.call("POST", "/userSetting/updateUserSetting", body("messageOption", 2), token(me));
        Harness.signIn(me);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Harness.waitFor("options", () -> Harness.texts(setting).containsAll(Arrays.asList("群成员可添加我", "仅群成员可私信我")));
        assertTrue(Harness.texts(setting).contains("v1.0.6"));

        assertOpens(setting, setting.getWindow().getDecorView(), R.id.lly_add_way, AddWayActivity.class);
        assertOpens(setting, setting.getWindow().getDecorView(), R.id.lly_private_letters, PrivateLettersActivity.class);
        assertOpens(setting, setting.getWindow().getDecorView(), R.id.lly_private_setting, UserEditActivity.class);
        click(setting.findViewById(R.id.lly_privacyagreement));
        assertEquals("http://app-home.example/privacy/index.html", started(setting).getDataString());
        click(setting.findViewById(R.id.lly_updatelog));
        // No newer version is published in this test, so the check must end with the up-to-date
        // toast.
        Harness.waitFor("version checked", () -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        click(setting.findViewById(R.id.btn_exit));
        assertEquals(LoginActivity.class.getName(), started(setting).getComponent().getClassName());
        // Logging out empties the stored token.
        assertEquals("", SPUtil.get(setting, "access_token", ""));
        // With the first-run flag off and no token, the splash screen must send the user to login.
        SpUtils.getInstance().put("KEY_IS_FIRST", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the looper's clock by two seconds, running the splash screen's delayed tasks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(LoginActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void reminderAndCancellationPagesShowTheirContent() {
        Harness.signIn(user("提醒者"));
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.lly_message));
        MessageRemindActivity remind = Harness.next(setting, MessageRemindActivity.class);
        assertTrue(Harness.texts(remind).containsAll(Arrays.asList("新消息提醒", "声音提醒")));
        // Both reminder switches are on for a newly registered user.
        assertTrue(((SwitchButton) remind.findViewById(R.id.sw_msg)).isChecked());
        assertTrue(((SwitchButton) remind.findViewById(R.id.sw_msg_s)).isChecked());
        // The settings activity is still alive, so its cancellation row can be tapped after the
        // reminder screen opened.
        click(setting.findViewById(R.id.lly_logout));
        LogOutConfirmActivity cancel = Harness.next(setting, LogOutConfirmActivity.class);
        assertTrue(Harness.texts(cancel).contains("注销账号后，该账号的资料、好友和群组关系将被清除且无法恢复。"));
    }

    @Test
    public void addOptionIsKeptAndStopsOthersAddingMe() {
        JsonObject me = user("不加好友"), other = user("想加好友");
        Harness.signIn(me);
        AddWayActivity way = Robolectric.buildActivity(AddWayActivity.class).setup().get();
        // Waits until the server's current option is shown before tapping, so the tap is the last
        // change made.
        Harness.waitFor("current option", () -> resource(way.findViewById(R.id.img_all)) == R.mipmap.checkbox_circle);
        click(way.findViewById(R.id.ll_none));
        // A second instance reads the option fresh, which shows the choice was saved rather than
        // only drawn.
        AddWayActivity again = Robolectric.buildActivity(AddWayActivity.class).setup().get();
        Harness.waitFor("saved option", () -> resource(again.findViewById(R.id.img_none)) == R.mipmap.checkbox_circle);
        // The unselected option shows border_gray_r15 instead of the checked circle.
        assertEquals(R.drawable.border_gray_r15, resource(again.findViewById(R.id.img_all)));

        UserDetailActivity detail = profileOf(me, other);
        click(detail.findViewById(R.id.btn_add_friend));
        Harness.waitFor("refused", () -> "对方设置不允许任何人添加".equals(ShadowToast.getTextOfLatestToast()));
        // me's friend-request list stays empty, so no request was stored.
        assertEquals(0, Harness.call("GET", "/friend/record_list", null, token(me)).getAsJsonObject("data")
                .getAsJsonArray("userList").size());
    }

    @Test
    public void messageOptionIsKeptAndStopsStrangersWritingToMe() {
        JsonObject me = user("不收私信"), other = user("想发私信");
        Harness.signIn(me);
        PrivateLettersActivity letters = Robolectric.buildActivity(PrivateLettersActivity.class).setup().get();
        Harness.waitFor("current option", () -> resource(letters.findViewById(R.id.img_all)) == R.mipmap.checkbox_circle);
        click(letters.findViewById(R.id.ll_none));
        PrivateLettersActivity again = Robolectric.buildActivity(PrivateLettersActivity.class).setup().get();
        Harness.waitFor("saved option", () -> resource(again.findViewById(R.id.img_none)) == R.mipmap.checkbox_circle);

        UserDetailActivity detail = profileOf(me, other);
        click(detail.findViewById(R.id.btn_chat));
        Harness.waitFor("refused", () -> "对方设置了不接收私信".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the viewer on the profile, with no chat started.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // 300 KiB of bytes from a fixed seed, so the download content is the same on every run.
        byte[] apk = new byte[300 * 1024];
        new Random(7).nextBytes(apk);
        // The archive key equals the signature update gives the installed app, so this download
        // passes the key check.
        SettingActivity setting = update(apk, "308201a2");
        Intent install = started(setting);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer receives a content URI from the app's file provider, not a file path.
        assertEquals("com.melrolia.islands.fileprovider", install.getData().getAuthority());
        assertTrue(Arrays.equals(apk, Files.readAllBytes(updateFile().toPath())));
    }

    @Test
    public void updateSignedWithAnotherKeyIsDiscarded() throws Exception {
        // A key that differs from the installed signature must leave no file on disk and start no
        // installer.
        SettingActivity setting = update(new byte[4096], "30820bad");
        assertFalse(updateFile().exists());
        assertNull(shadowOf(setting).getNextStartedActivity());
    }

    @Test
    public void cancelledUpdateHidesOnlyThatVersion() {
        // Published without an APK and removed in finally, so the shared server offers no update
        // to other tests.
        Harness.server.addVersion(107, "修了一处问题", false, null);
        try {
            Harness.signIn(user("跳过者"));
            MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
            Harness.waitFor("update dialog", () -> Harness.texts(first).contains("修了一处问题"));
            // Cancelling 107 must not stop 108 from being offered to the next MainActivity.
            click(ShadowDialog.getLatestDialog().findViewById(R.id.negativeButton));
            Harness.server.addVersion(108, "又修了一处问题", false, null);
            MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
            Harness.waitFor("newer update dialog", () -> Harness.texts(second).contains("又修了一处问题"));
        } finally {
            Harness.server.removeVersion(107);
            Harness.server.removeVersion(108);
        }
    }

    /** Publishes version 107, lets the settings screen offer it and starts the download of an APK signed with the given key. */
    private static SettingActivity update(byte[] apk, String archiveKey) {
        // Version 107 carries this APK; it is removed again in finally even if an assertion fails.
        Harness.server.addVersion(107, "修复了一些问题", false, apk);
        try {
            Application app = RuntimeEnvironment.getApplication();
            PackageManager pm = app.getPackageManager();
            // Fixes the installed app's signature; the archive info registered for the update path
            // below supplies the downloaded file's signature.
            shadowOf(pm).getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[]{new Signature("308201a2")};
            // Allows package installs and mounts external storage, so the download and install can
            // proceed.
            shadowOf(pm).setCanRequestPackageInstalls(true);
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            PackageInfo archive = new PackageInfo();
            archive.packageName = app.getPackageName();
            archive.signatures = new Signature[]{new Signature(archiveKey)};
            shadowOf(pm).setPackageArchiveInfo(updateFile().getAbsolutePath(), archive);

            Harness.signIn(user("更新者"));
            SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
            click(setting.findViewById(R.id.lly_updatelog));
            Harness.waitFor("update dialog", () -> Harness.texts(setting).contains("修复了一些问题"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The progress bar appears as soon as download starts, and the positive button returns
            // once it has finished.
            click(dialog.findViewById(R.id.positiveButton));
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.update_progress).getVisibility());
            Harness.waitFor("download", () -> dialog.findViewById(R.id.positiveButton).getVisibility() == View.VISIBLE);
            assertTrue(Harness.texts(setting).contains("有新的版本"));
            // The percentage is drawn onto the canvas rather than held by a TextView, so it is
            // read from the recorded drawing.
            assertTrue(drawnTexts(dialog.findViewById(R.id.update_progress)).contains("100%"));
            return setting;
        } finally {
            Harness.server.removeVersion(107);
        }
    }

    private static File updateFile() {
        // Path the download is expected at: update/ under external storage, then the app name
        // followed by 107.apk.
        return new File(Environment.getExternalStorageDirectory(), "update/" + UpdateManager.getApplicationName(RuntimeEnvironment.getApplication()) + "107.apk");
    }

    private static JsonObject user(String nickname) {
        // Ten-digit numbers padded to seven digits, e.g. next = 1 gives 13690000001.
        String phone = "1369" + String.format("%07d", next++);
        return Harness.signUp(phone, nickname, "secret");
    }

    private static String token(JsonObject user) {
        return user.get("token").getAsString();
    }

    /**
     * Takes key and value pairs in turn; Gson keeps each value's type, e.g. body("addOption", 1)
     * gives {"addOption":1}.
     */
    private static JsonObject body(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], new com.google.gson.Gson().toJsonTree(pairs[i + 1]));
        }
        return o;
    }

    /**
     * Finds the mine tab among the fragments MainActivity has added, failing the test if it is
     * absent.
     */
    private static Fragment mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return f;
            }
        }
        throw new AssertionError("no mine tab");
    }

    /**
     * Signs the viewer in, opens the user's detail screen and waits until the user's nickname is
     * shown.
     */
    private static UserDetailActivity profileOf(JsonObject user, JsonObject viewer) {
        Harness.signIn(viewer);
        UserModel model = new UserModel();
        model.setUserId(user.get("userId").getAsInt());
        UserDetailActivity detail = Robolectric.buildActivity(UserDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("user", model)).setup().get();
        Harness.waitFor("profile", () -> Harness.texts(detail).contains(user.get("nickname").getAsString()));
        return detail;
    }

    private static void input(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) find(root, EditText.class, null)).setText(text);
        click(find(root, TextView.class, "确定"));
    }

    /**
     * Depth-first, returning the first match; when text is given the match is cast to TextView, so
     * type must be TextView or a subclass.
     */
    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(View view) {
        assertNotNull(view);
        view.performClick();
        // Idling after each tap runs the work the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertOpens(Activity activity, View root, int id, Class<?> expected) {
        click(root.findViewById(id));
        assertEquals(expected.getName(), started(activity).getComponent().getClassName());
    }

    private static Intent started(Activity activity) {
        // Peeks first so the intent is consumed only once it exists.
        Harness.waitFor("next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static int resource(View image) {
        Drawable drawable = ((ImageView) image).getDrawable();
        // 0 when there is no drawable; otherwise the resource id the drawable was created from.
        return drawable == null ? 0 : shadowOf(drawable).getCreatedFromResId();
    }

    private static byte[] fetch(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static List<String> drawnTexts(View view) {
        // Exact 300×60 bounds give the view a real size, so drawing records its text on the canvas
        // shadow.
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(60, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 300, 60);
        Canvas canvas = new Canvas(Bitmap.createBitmap(300, 60, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        ShadowLegacyCanvas shadow = Shadow.extract(canvas);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < shadow.getTextHistoryCount(); i++) {
            out.add(shadow.getDrawnTextEvent(i).text);
        }
        return out;
    }
}
