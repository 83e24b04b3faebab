/*
 * Robolectric tests for the discovery screens: the find tab of MainActivity, its grids of groups
 * by type, the nearby map with its city picker, search, and scanning a QR picture. Each test
 * creates users and groups over HTTP through Harness and fakes the device position with the shadow
 * LocationManager and the Places geocoder book. It then drives the real views by clicks and
 * scrolls, waits through Harness.waitFor until server data shows up, and checks the intents the
 * screens start. Random suffixes keep names and phone numbers apart, because server data is shared
 * between tests.
 */
package com.melrolia.islands;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.melrolia.islands.activitys.MainActivity;
import com.melrolia.islands.activitys.group.GroupDetailActivity;
import com.melrolia.islands.activitys.create.CreateGroupActivity;
import com.melrolia.islands.activitys.search.CityListActivity;
import com.melrolia.islands.activitys.search.NearbyGroupActivity;
import com.melrolia.islands.activitys.search.SearchActivity;
import com.melrolia.islands.activitys.user.MultiScanActivity;
import com.melrolia.islands.activitys.user.UserDetailActivity;
import com.melrolia.islands.adapters.NewCommunityAdapter;
import com.melrolia.islands.base.event.GroupCreateBean;
import com.melrolia.islands.fragments.CommunityFragment;
import com.melrolia.islands.fragments.NewFindFragment;
import com.melrolia.islands.models.GroupInfoModel;
import com.melrolia.islands.models.UserModel;
import com.melrolia.islands.utils.ZxingUtil;
import com.melrolia.islands.utils.SPUtil;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;

import islands.server.IslandsServer;

/** J13-J18: discover, group grid, nearby map, city picker, search, scan. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Places.class)
public class DiscoverTest {

    /**
     * Source of the random suffixes for phone numbers and group names. Lookups by name then match
     * only the groups this test created, even though other tests write to the same server.
     */
    private static final Random RANDOM = new Random();

    @Before
    public void setUp() {
        // Called before any other Harness call in each test, so the server is in place before
        // users are signed up.
        Harness.server();
        // The book is cleared and reseeded so that only these two places resolve. The unknown-city
        // case later depends on its city being absent here.
        Places.BOOK.clear();
        // The find tab joins city and sub-locality, so a fix at this point is expected to read
        // "拉萨·城关区附近 >".
        Places.add("拉萨", 29.65, 91.13).setSubLocality("城关区");
        Places.add("西宁", 36.62, 101.78).setSubLocality("城中区");
        // Both location permissions are granted up front, so the screens can read the fix that
        // locate() stores.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * The phone is "1365" plus a number in 1000000..9999999: nextInt(9000000) gives 0..8999999,
     * shifted up by a million. The result always has 11 digits, e.g. 13651234567; a clash is
     * possible only by chance.
     */
    private static JsonObject user(String nickname) {
        return Harness.signUp("1365" + (1000000 + RANDOM.nextInt(9000000)), nickname, "pw123456");
    }

    /**
     * Stores a GPS fix as the shadow LocationManager's last known location. The screens under test
     * read their position from there.
     */
    private static void locate(double lat, double lng) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        // The fix is stamped with the current time.
        fix.setTime(System.currentTimeMillis());
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /**
     * Creates a group owned by owner through /group/create and returns the id the server assigns.
     * The type goes in as a string ("" is used later for a group with no listed type). The
     * coordinates decide where the group ranks in nearby order and on the map.
     */
    private static int group(JsonObject owner, String name, String type, double lat, double lng) {
        JsonObject g = new JsonObject();
        g.addProperty("name", name);
        g.addProperty("introduction", name + "简介");
        g.addProperty("url", "");
        g.addProperty("groupType", type);
        g.addProperty("latitude", lat);
        g.addProperty("longitude", lng);
        // The owner's token authorizes the call; the id is read from data.id of the response.
        return Harness.call("POST", "/group/create", g, owner.get("token").getAsString())
                .getAsJsonObject("data").get("id").getAsInt();
    }

    /**
     * Depth-first search for the first shown TextView whose text equals the given text exactly. A
     * hidden view prunes its whole subtree, because isShown() is false for the children of a
     * hidden parent as well. Returns null when nothing matches.
     */
    private static View find(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Clicks the text's nearest ancestor that has a click listener, since list rows usually carry
     * the listener on the row rather than on the label. It then idles the main looper so the work
     * the click posts has run before the caller asserts.
     */
    private static void click(View root, String text) {
        View v = find(root, text);
        assertNotNull("no " + text, v);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity consumes the intent, so each call checks the next screen started
     * after the previous check. A missing groupId extra reads as 0.
     */
    private static void assertOpensGroup(Activity from, int groupId) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(GroupDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(groupId, intent.getIntExtra("groupId", 0));
    }

    /**
     * Signs in before MainActivity is built, so the activity starts logged in; two_tab then
     * switches it to the find tab.
     */
    private static MainActivity findTab(JsonObject me) {
        Harness.signIn(me);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.two_tab).performClick();
        return main;
    }

    /**
     * Fails the test with an AssertionError when no NewFindFragment is attached.
     */
    private static NewFindFragment findFragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewFindFragment) {
                return (NewFindFragment) f;
            }
        }
        throw new AssertionError("no find tab");
    }

    @Test
    public void findTabShowsLocationBannersAndTypeTabs() {
        // The near group sits 0.001° from the faked fix; the other group is far away at 45,126.
        // Nearby order must therefore put the near one first.
        JsonObject me = user("寻找者");
        String nearName = "拉萨近邻" + RANDOM.nextInt(100000);
        group(me, nearName, "1", 29.651, 91.131);
        group(me, "远方" + RANDOM.nextInt(100000), "1", 45.0, 126.0);
        locate(29.65, 91.13);
        MainActivity main = findTab(me);
        NewFindFragment find = findFragment(main);
        View page = find.getView();
        TextView where = page.findViewById(R.id.map_location);
        // Waits until the label shows the geocoded city and sub-locality.
        Harness.waitFor("location", () -> where.getText().toString().equals("拉萨·城关区附近 >"));
        // The fix is also saved in SPUtil as strings, here "29.65" and "91.13".
        assertEquals("29.65", SPUtil.get(main, "LOCATION_LAT", ""));
        assertEquals("91.13", SPUtil.get(main, "LOCATION_LON", ""));

        TabLayout tabs = page.findViewById(R.id.tab_layout);
        // Five type tabs are expected once the types have loaded.
        Harness.waitFor("type tabs", () -> tabs.getTabCount() == 5);
        RecyclerView first = grid(find, "1");
        // title() returns null until the adapter holds at least two rows, so this waits for the
        // list to load.
        Harness.waitFor("choice list", () -> title(first, 1) != null);
        assertTrue(Harness.texts(main).containsAll(Arrays.asList("兴趣", "游戏", "学习", "运动", "生活")));
        // Asks the server directly for its first type-"1" group in default order. The grid's
        // default ("choice") order must show the same group first.
        String choiceTop = Harness.call("GET", "/group/list?keyword=&groupType=1&page=1&pageSize=30", null, null)
                .getAsJsonObject("data").getAsJsonArray("groupList").get(0).getAsJsonObject().get("name").getAsString();
        assertEquals(choiceTop, title(first, 0));
        // Nearby order must visibly change the top row. If the near group already led, the next
        // wait would prove nothing.
        assertFalse(nearName.equals(choiceTop));

        page.findViewById(R.id.tv_nearby).performClick();
        Harness.waitFor("nearby order", () -> nearName.equals(title(first, 0)));
        page.findViewById(R.id.tv_choice).performClick();
        Harness.waitFor("choice order", () -> choiceTop.equals(title(first, 0)));

        Banner banner = page.findViewById(R.id.banner);
        // Two banners are expected. Auto loop is then turned off so the current page stays at 1
        // while its view is clicked.
        Harness.waitFor("banners", () -> banner.getRealCount() == 2);
        banner.isAutoLoop(false);
        banner.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // The first child of ViewPager2 is its internal RecyclerView, which holds the view holder
        // of each page.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        Harness.waitFor("banner group", () -> shadowOf(main).peekNextStartedActivity() != null);
        // The banner at page 1 is expected to open GroupDetailActivity with groupId -1.
        assertOpensGroup(main, -1);

        page.findViewById(R.id.tv_map).performClick();
        assertEquals(NearbyGroupActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.rly_search).performClick();
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        page.findViewById(R.id.rly_more).performClick();
        // rly_more opens a popup window; its scan entry leads to MultiScanActivity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.lly_scan).performClick();
        assertEquals(MultiScanActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Waits for the CommunityFragment of that type to exist with a view, then returns its grid.
     */
    private static RecyclerView grid(NewFindFragment find, String type) {
        Harness.waitFor("tab " + type, () -> community(find, type) != null);
        return community(find, type).getView().findViewById(R.id.rcv_list);
    }

    /**
     * Matches fragments by their "groupType" argument. It skips any whose view is not yet created,
     * so callers never get a grid that is null.
     */
    private static CommunityFragment community(NewFindFragment find, String type) {
        for (Fragment f : find.getChildFragmentManager().getFragments()) {
            if (f instanceof CommunityFragment && type.equals(f.getArguments().getString("groupType")) && f.getView() != null) {
                return (CommunityFragment) f;
            }
        }
        return null;
    }

    /**
     * Returns null while the adapter has no row at that position, which the tests use as the "not
     * loaded yet" signal.
     */
    private static String title(RecyclerView list, int position) {
        List<GroupInfoModel> data = ((NewCommunityAdapter) list.getAdapter()).getData();
        return data.size() > position ? data.get(position).getName() : null;
    }

    @Test
    public void groupGridLoadsMoreAtTheEndAndOpensAGroup() {
        JsonObject me = user("运动达人");
        // Thirty-one groups of type "4" exceed the 30-row first page, so the grid needs a second
        // page to show them all.
        for (int i = 0; i < 31; i++) {
            group(me, "球队" + i, "4", 0, 0);
        }
        locate(29.65, 91.13);
        MainActivity main = findTab(me);
        NewFindFragment find = findFragment(main);
        TabLayout tabs = find.getView().findViewById(R.id.tab_layout);
        Harness.waitFor("type tabs", () -> tabs.getTabCount() == 5);
        // The fourth tab is expected to hold the type-"4" grid.
        tabs.getTabAt(3).select();
        RecyclerView list = grid(find, "4");
        NewCommunityAdapter adapter = (NewCommunityAdapter) list.getAdapter();
        Harness.waitFor("first page", () -> adapter.getData().size() == 30);
        // The count uses a 1000-row page, so it includes type-"4" groups that other tests left on
        // the shared server; it is at least 31.
        int total = Harness.call("GET", "/group/list?keyword=&groupType=4&page=1&pageSize=1000", null, null)
                .getAsJsonObject("data").getAsJsonArray("groupList").size();
        // Scrolling to the last loaded row makes the grid fetch the next page.
        list.scrollToPosition(adapter.getItemCount() - 1);
        Harness.waitFor("second page", () -> adapter.getData().size() == total);

        list.scrollToPosition(0);
        Harness.waitFor("top", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertOpensGroup(main, adapter.getData().get(0).getId());

        // Creating a group reloads the tabs; the grid starts again at its first page.
        int top = adapter.getData().get(0).getId();
        // A GroupCreateBean event makes the find tab rebuild its type tabs.
        EventBus.getDefault().post(new GroupCreateBean());
        // A new fragment is recognised by its rcv_list being a different instance from the old
        // grid.
        Harness.waitFor("reloaded grid", () -> community(find, "4") != null && community(find, "4").getView().findViewById(R.id.rcv_list) != list);
        NewCommunityAdapter reloaded = (NewCommunityAdapter) grid(find, "4").getAdapter();
        Harness.waitFor("first page again", () -> reloaded.getData().size() > 0);
        assertEquals(top, reloaded.getData().get(0).getId());
    }

    @Test
    public void emptyGridOffersToCreateAGroup() {
        // Harness.server is cleared before any call, so this test runs against a server with no
        // groups. The finally stops whichever server Harness.server then holds and restores the
        // shared one. It also points the islands.server property back at the shared server's URL
        // for later tests.
        IslandsServer shared = Harness.server;
        Harness.server = null;
        try {
            MainActivity main = findTab(user("新人"));
            Harness.waitFor("empty view", () -> Harness.texts(main).contains("这里还没有群组"));
            // The empty view's "创建群组" action must start CreateGroupActivity.
            click(findFragment(main).getView(), "创建群组");
            assertEquals(CreateGroupActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        } finally {
            Harness.server.stop();
            Harness.server = shared;
            System.setProperty("islands.server", shared.url());
        }
    }

    @Test
    public void nearbyMapShowsGroupsAroundTheDeviceAndThePickedCity() {
        JsonObject me = user("地图客");
        // Two groups near the faked fix (types "2" and "1") and two near 西宁 (both type "2"). The
        // type filter and the city switch each then have a distinct expected set of cards.
        int a = group(me, "布达拉" + RANDOM.nextInt(100000), "2", 29.66, 91.12);
        group(me, "八廓" + RANDOM.nextInt(100000), "1", 29.65, 91.14);
        int c1 = group(me, "塔尔寺" + RANDOM.nextInt(100000), "2", 36.62, 101.78);
        group(me, "青海湖" + RANDOM.nextInt(100000), "2", 36.70, 101.60);
        locate(29.65, 91.13);
        NearbyGroupActivity nearby = Robolectric.buildActivity(NearbyGroupActivity.class).setup().get();
        TextView city = nearby.findViewById(R.id.tv_city);
        Banner cards = nearby.findViewById(R.id.banner);
        RecyclerView tags = nearby.findViewById(R.id.rcv_list_tag);
        // The screen is ready when the city label is set, cards are loaded and all five type tags
        // are listed.
        Harness.waitFor("located", () -> city.getText().toString().equals("拉萨") && cards.getRealCount() > 0
                && tags.getAdapter().getItemCount() == 5);

        // The "游戏" tag narrows the cards to the single type-"2" group near the device.
        click(tags, "游戏");
        Harness.waitFor("games near", () -> cards.getRealCount() == 1 && ((GroupInfoModel) cards.getAdapter().getData(0)).getId() == a);
        RecyclerView pages = (RecyclerView) cards.getViewPager2().getChildAt(0);
        // ViewPager2 lays pages out lazily, so the test waits for the current page's view holder
        // before clicking it.
        Harness.waitFor("card", () -> pages.findViewHolderForAdapterPosition(cards.getCurrentItem()) != null);
        pages.findViewHolderForAdapterPosition(cards.getCurrentItem()).itemView.performClick();
        assertOpensGroup(nearby, a);

        nearby.findViewById(R.id.lly_city).performClick();
        // The city row starts CityListActivity for a result. receiveResult then feeds back the
        // chosen city as the "cityName" extra, just as the picker would.
        ShadowActivity.IntentForResult pick = shadowOf(nearby).getNextStartedActivityForResult();
        assertEquals(CityListActivity.class.getName(), pick.intent.getComponent().getClassName());
        Intent chosen = new Intent().putExtra("cityName", "西宁");
        shadowOf(nearby).receiveResult(pick.intent, Activity.RESULT_OK, chosen);
        // After moving to 西宁 both type-"2" groups there are shown, and the current card is the one
        // at the city's exact coordinates.
        Harness.waitFor("moved to city", () -> city.getText().toString().equals("西宁") && cards.getRealCount() == 2);
        Harness.waitFor("card", () -> pages.findViewHolderForAdapterPosition(cards.getCurrentItem()) != null);
        pages.findViewHolderForAdapterPosition(cards.getCurrentItem()).itemView.performClick();
        assertOpensGroup(nearby, c1);

        // A city missing from the Places book yields a toast, and the label keeps the last good
        // city.
        shadowOf(nearby).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("cityName", "无名城"));
        Harness.waitFor("unknown city", () -> "地址名出错".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("西宁", city.getText().toString());
    }

    @Test
    public void cityPickerGroupsByLetterFiltersAndReturnsTheCity() {
        // The fix is set at 西宁, so the picker's "located city" entry is expected to be 西宁.
        locate(36.62, 101.78);
        NearbyGroupActivity nearby = Robolectric.buildActivity(NearbyGroupActivity.class).setup().get();
        nearby.findViewById(R.id.lly_city).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(nearby).getNextStartedActivityForResult();
        // The picker is built from the intent the nearby screen started it with, so it gets the
        // same extras.
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class, pick.intent).setup().get();
        Harness.waitFor("located city", () -> Harness.texts(cities).containsAll(Arrays.asList("西宁", "北京")));
        List<String> texts = Harness.texts(cities);
        // Expected order: the located-city header and its city, then each letter header followed
        // by its first city. Six entries from the header cover the first two letters.
        assertEquals(Arrays.asList("定位城市", "西宁", "A", "澳门", "B", "北京"), texts.subList(texts.indexOf("定位城市"), texts.indexOf("定位城市") + 6));

        ((TextView) cities.findViewById(R.id.et_search_content)).setText("西");
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView found = cities.findViewById(R.id.rcv_list_search);
        assertEquals(2, found.getAdapter().getItemCount());
        click(found, "西安");
        // Clicking a match finishes the picker with RESULT_OK and the city name as the "cityName"
        // extra.
        assertTrue(cities.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(cities).getResultCode());
        assertEquals("西安", shadowOf(cities).getResultIntent().getStringExtra("cityName"));
    }

    @Test
    public void cityPickerLetterBarShowsTheFetchedLetters() {
        // Built with no location and no launching intent; the letter bar must still show "B" once
        // the city list is fetched.
        CityListActivity cities = Robolectric.buildActivity(CityListActivity.class).setup().get();
        Harness.waitFor("city list", () -> Harness.texts(cities).contains("北京"));
        assertNotNull(find(cities.findViewById(R.id.rcv_list_char), "B"));
    }

    @Test
    public void searchFindsGroupsAndUsersAndOpensThem() {
        // "鲸" plus six digits (100000..999999) makes a keyword that matches only this test's user
        // and group.
        String word = "鲸" + (100000 + RANDOM.nextInt(900000));
        JsonObject other = user(word + "君");
        int g = group(other, word + "群", "3", 0, 0);
        Harness.signIn(user("搜索者"));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Each fragment of SearchActivity that has a view must first show its recommended list
        // before the keyword is typed.
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.rcv_list);
                Harness.waitFor("recommended", () -> list.getAdapter().getItemCount() > 0);
            }
        }
        ((TextView) search.findViewById(R.id.et_search_content)).setText(word);
        Harness.waitFor("results", () -> Harness.texts(search).containsAll(Arrays.asList(word + "群", word + "君")));
        click(search.getWindow().getDecorView(), word + "群");
        assertOpensGroup(search, g);
        click(search.getWindow().getDecorView(), word + "君");
        Intent user = shadowOf(search).getNextStartedActivity();
        assertEquals(UserDetailActivity.class.getName(), user.getComponent().getClassName());
        // Compared as strings because the JSON holds the id as a string while UserModel.getUserId
        // returns a number.
        assertEquals(other.get("userId").getAsString(), String.valueOf(((UserModel) user.getSerializableExtra("user")).getUserId()));
    }

    @Test
    public void leavingSearchReleasesItsMap() {
        Harness.signIn(user("过客"));
        // Harness.mapThreads() is sampled before and after the screen is set up. The difference is
        // the threads the search screen's map started, and exactly one is expected.
        Set<Thread> before = Harness.mapThreads();
        ActivityController<SearchActivity> screen = Robolectric.buildActivity(SearchActivity.class).setup();
        Set<Thread> map = Harness.mapThreads();
        map.removeAll(before);
        assertEquals(1, map.size());
        screen.pause().stop().destroy();
        // After the screen is paused, stopped and destroyed, every one of those threads must end.
        Harness.waitFor("map released", () -> map.stream().noneMatch(Thread::isAlive));
    }

    @Test
    public void searchRowOfAGroupWithNoListedTypeShowsNoType() {
        String word = "鲸" + (100000 + RANDOM.nextInt(900000));
        String bare = "鲲" + (100000 + RANDOM.nextInt(900000));
        JsonObject me = user("查类型");
        group(me, word + "群", "3", 0, 0);
        // The second group is created with an empty type, so its search row must carry no type
        // label.
        group(me, bare + "群", "", 0, 0);
        MainActivity main = findTab(me);
        NewFindFragment find = findFragment(main);
        Harness.waitFor("type tabs", () -> ((TabLayout) find.getView().findViewById(R.id.tab_layout)).getTabCount() == 5);
        find.getView().findViewById(R.id.rly_search).performClick();
        // Search is opened from the find tab, and Harness.next picks up the SearchActivity that
        // main started.
        SearchActivity search = Harness.next(main, SearchActivity.class);
        ((TextView) search.findViewById(R.id.et_search_content)).setText(word);
        // A type-"3" group's row is expected to show "学习".
        Harness.waitFor("typed group", () -> Harness.texts(search).containsAll(Arrays.asList(word + "群", "学习")));
        ((TextView) search.findViewById(R.id.et_search_content)).setText(bare);
        Harness.waitFor("bare group", () -> Harness.texts(search).contains(bare + "群"));
        // Once the results are replaced by the untyped group, no "学习" label may remain.
        assertFalse(Harness.texts(search).contains("学习"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanningAnInviteQrPictureOpensTheGroup() throws Exception {
        JsonObject me = user("扫码人");
        int g = group(me, "扫码群" + RANDOM.nextInt(100000), "5", 0, 0);
        Harness.signIn(me);
        MultiScanActivity scan = Robolectric.buildActivity(MultiScanActivity.class).setup().get();
        scan.findViewById(R.id.rl_pic_list).performClick();
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(scan).getNextStartedActivity().getComponent().getClassName());
        // A QR code holding an ordinary link shows a toast and leaves the scan screen open.
        pick(qr(scan, "http://www.example.com/hello"));
        assertEquals("无法识别的二维码", ShadowToast.getTextOfLatestToast());
        assertFalse(scan.isFinishing());

        scan.findViewById(R.id.rl_pic_list).performClick();
        // An invite link carrying the group id and the sharer's user id opens that group and
        // finishes the scan screen.
        pick(qr(scan, "http://share.example/app/share.html?groupname=" + g + "&id=" + me.get("userId").getAsString()));
        assertOpensGroup(scan, g);
        assertTrue(scan.isFinishing());
    }

    /**
     * Draws a 440×440 QR code of the text with ZxingUtil and writes it as a PNG at quality 100 to
     * a randomly named file in the cache dir.
     */
    private static File qr(Activity activity, String text) throws Exception {
        Bitmap code = ZxingUtil.createQRCodeBitmap(text, 440, 440, "UTF-8", "H", "1", Color.BLACK, Color.WHITE);
        File file = new File(activity.getCacheDir(), "qr" + RANDOM.nextInt() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            code.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Imitates the picture selector returning one picture. It calls the static
     * PictureSelectionConfig.listener, so it only works after the scan screen has opened the
     * selector and set that listener. Path and real path are both set to the file, and the looper
     * is idled so the scan result is handled before the caller asserts.
     */
    private static void pick(File picture) {
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getAbsolutePath());
        media.setRealPath(picture.getAbsolutePath());
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
