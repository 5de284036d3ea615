/*
 * Exercises the main screen's channel pages and the tribe and circle screens against the Backend
 * rule's server. setUp seeds forum 1, user Lily and twelve threads numbered 1 to 12. Most tests
 * then only add a channel with its tabs or modules and open MainTabActivity. They switch to the
 * second tab-bar entry with openDynamicTab and poll with Backend.waitFor until the expected text
 * appears. Helpers find a column fragment inside the ChannelFragment, check the row at an adapter
 * position, or scroll until a text's row is bound, since later pages arrive only on scrolling.
 */
package com.pelmevex.app70702.feed;

import static com.pelmevex.app70702.testing.Views.clickable;
import static com.pelmevex.app70702.testing.Views.find;
import static com.pelmevex.app70702.testing.Views.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app70702.MainTabActivity;
import com.pelmevex.app70702.R;
import com.pelmevex.app70702.activity.Forum.SystemPostActivity;
import com.pelmevex.app70702.activity.circle.CircleMemberActivity;
import com.pelmevex.app70702.base.retrofit.HostManager;
import com.pelmevex.app70702.fragment.channel.ChannelFragment;
import com.pelmevex.app70702.fragment.circle.OtherZhibuActivity;
import com.pelmevex.app70702.fragment.home.HomeForumFragment;
import com.pelmevex.app70702.fragment.home.HomeForumHotFragment;
import com.pelmevex.app70702.powerfusearch.activity.PowerfulSearchActivity;
import com.pelmevex.app70702.testing.Backend;
import com.pelmevex.app70702.util.BaseSettingUtils;
import com.pelmevex.app70702.wedgit.MainTabFragmentConfig;
import com.wangjing.utilslibrary.sharedpreferences.SpUtils;

import user.UserManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The channel pages of the main screen: the channel's tabs, its feed of thread and pai rows, its forum tabs, paging, a failed load. */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /**
     * Recreated for each test, so a test's server holds only what setUp and the test itself put
     * in.
     */
    @Rule
    public Backend backend = new Backend();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        backend.server.putForum(1, "本地论坛");
        int lily = backend.server.putUser("Lily", "13800000001", "pw");
        // Twelve threads is two more than one page of ten. The first page therefore runs from
        // Thread 12 down to Thread 3, and the next page brings Thread 2 and Thread 1, which the
        // paging tests rely on.
        for (int i = 1; i <= 12; i++) {
            backend.server.putThread(1, "Thread " + i, "Text " + i, lily);
        }
    }

    @Test
    public void channelTabShowsItsTabsAndThreadsPagesOnAndOpensAThread() {
        // the main screen's "dynamic" module is the channel of cid 0
        backend.server.putChannel("0", "动态", "推荐", "本地");
        // The 推荐 tab's module is given fid 1, the forum setUp filled, so its rows are those twelve
        // threads.
        backend.server.putTabModule("0", "推荐", 111, Map.of("fid", 1));
        try (ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup()) {
            View screen = openDynamicTab(main);
            // Thread 12 is the newest, so its row is on the first page once the feed has loaded.
            assertTrue(Backend.waitFor(() -> find(screen, "Thread 12") != null));
            assertNotNull(find(screen, "推荐"));
            assertNotNull(find(screen, "本地"));

            // ten rows a page: the oldest threads come with the next page, on scrolling down
            assertTrue(scrollsTo((RecyclerView) find(screen, RecyclerView.class), "Thread 1"));

            // Thread 1 was put first and so has id 1, which the started Intent's tid extra must
            // carry.
            clickable(find(screen, "Thread 1")).performClick();
            Intent thread = shadowOf(main.get()).getNextStartedActivity();
            assertEquals(SystemPostActivity.class.getName(), thread.getComponent().getClassName());
            assertEquals("1", thread.getStringExtra("tid"));
        }
    }

    @Test
    public void channelTabShowsAPaiRowWithItsLikesAndReplies() {
        int tom = backend.server.putUser("Tom", "13800000002", "pw");
        // The pai gets one like and one reply, both by its author. The row must then show "赞 1"
        // and the reply as author, full-width colon, text.
        int sideId = backend.server.putPai("Pai text", tom);
        backend.server.putSideLike(String.valueOf(sideId), tom);
        backend.server.putSideReply(sideId, tom, "First!");
        backend.server.putChannel("0", "动态", "推荐");
        backend.server.putTabModule("0", "推荐", 121, Map.of());
        try (ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup()) {
            View screen = openDynamicTab(main);
            assertTrue(Backend.waitFor(() -> find(screen, "Pai text") != null));
            assertNotNull(find(screen, "Tom"));
            // the row carries the post's likes and replies
            assertNotNull(find(screen, "赞 1"));
            assertNotNull(find(screen, "Tom：First!"));
        }
    }

    @Test
    public void forumTabsListTheBoardsThreadsNewestAndHottestFirst() {
        backend.server.putChannel("0", "动态");
        backend.server.putForumTab("0", "最新", 1, 1);
        backend.server.putForumTab("0", "热门", 2, 1);
        // Replies go to threads 3, 3 and 5. The hottest order is therefore Thread 3 with two,
        // Thread 5 with one, and then the rest, starting at Thread 12.
        backend.server.putReply(3, "Reply a");
        backend.server.putReply(3, "Reply b");
        backend.server.putReply(5, "Reply c");
        try (ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup()) {
            View screen = openDynamicTab(main);
            // The forum column is a child fragment that the ChannelFragment creates after the
            // channel loads, so it is polled for rather than read at once.
            assertTrue(Backend.waitFor(() -> column(main, HomeForumFragment.class) != null));
            View newest = column(main, HomeForumFragment.class).getView();
            assertTrue(Backend.waitFor(() -> rowShows(newest, 0, "Thread 12")));
            assertTrue(rowShows(newest, 1, "Thread 11"));
            // Each row of the newest column also shows the board's name, and it must be visible,
            // not just present.
            assertTrue(find(newest, "本地论坛").isShown());

            ((ViewPager) find(screen, ViewPager.class)).setCurrentItem(1);
            assertTrue(Backend.waitFor(() -> column(main, HomeForumHotFragment.class) != null));
            View hottest = column(main, HomeForumHotFragment.class).getView();
            assertTrue(Backend.waitFor(() -> rowShows(hottest, 0, "Thread 3")));
            assertTrue(rowShows(hottest, 1, "Thread 5"));
            assertTrue(rowShows(hottest, 2, "Thread 12"));
        }
    }

    @Test
    public void forumTabAsksEachPageOnce() {
        backend.server.putChannel("0", "动态", "推荐");
        backend.server.putForumTab("0", "最新", 1, 1);
        try (ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup()) {
            openDynamicTab(main);
            assertTrue(Backend.waitFor(() -> column(main, HomeForumFragment.class) != null));
            View newest = column(main, HomeForumFragment.class).getView();
            assertTrue(Backend.waitFor(() -> rowShows(newest, 0, "Thread 12")));
            RecyclerView list = (RecyclerView) find(newest, RecyclerView.class);
            // The first page's size is read after Thread 12 shows. The scroll must then add
            // exactly the two remaining threads, so a second page asked for twice would add four
            // and fail.
            int firstPage = list.getAdapter().getItemCount();
            // the second page brings the two oldest threads, once
            assertTrue(scrollsTo(list, "Thread 1"));
            assertEquals(firstPage + 2, list.getAdapter().getItemCount());
        }
    }

    /** The manage menu of one's own pai row deletes the post; its row goes. */
    @Test
    public void paiRowDeletesOwnPost() {
        int me = backend.signIn("Me", "13800000002", "pw").getUser_id();
        backend.server.putPai("My post", me);
        View screen = openPaiFeed();
        // findViewById returns the first manage button in the tree, the top pai row's; here that
        // is the only post.
        screen.findViewById(R.id.ll_right_top).performClick();
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The menu of one's own post offers 删除 but no 拉黑.
        assertNull(find(menu, "拉黑"));
        find(menu, "删除").performClick();
        assertTrue(Backend.waitFor(() -> find(screen, "My post") == null));
    }

    /** The manage menu of another's pai row blocks the author: the author's rows go, others stay. */
    @Test
    public void paiRowBlocksItsAuthor() {
        backend.signIn("Me", "13800000002", "pw");
        int tom = backend.server.putUser("Tom", "13800000003", "pw");
        backend.server.putPai("Ann's post", backend.server.putUser("Ann", "13800000004", "pw"));
        backend.server.putPai("Tom's first", tom);
        backend.server.putPai("Tom's second", tom);
        View screen = openPaiFeed();
        // The first manage button in the tree is used. The test needs the top row to be one of
        // Tom's posts, since blocking must remove it.
        screen.findViewById(R.id.ll_right_top).performClick();
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Another user's post offers 拉黑 but no 删除.
        assertNull(find(menu, "删除"));
        find(menu, "拉黑").performClick();
        // Waits for one of Tom's rows to go, then checks that his other row went at the same time
        // and Ann's row stayed.
        assertTrue(Backend.waitFor(() -> find(screen, "Tom's second") == null));
        assertNull(find(screen, "Tom's first"));
        assertNotNull(find(screen, "Ann's post"));
    }

    /** The channel feed of the main screen's dynamic tab with a pai module, once its first row shows. */
    private View openPaiFeed() {
        backend.server.putChannel("0", "动态", "推荐");
        backend.server.putTabModule("0", "推荐", 121, Map.of());
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class);
        // Set-up is left to backend.open rather than setup(), and the controller is not closed in
        // this helper.
        backend.open(main);
        View screen = openDynamicTab(main);
        // Waits until a manage button exists, meaning at least one pai row has been bound.
        assertTrue(Backend.waitFor(() -> screen.findViewById(R.id.ll_right_top) != null));
        return screen;
    }

    /** The modules of other kinds that the admin puts in a tab each show in its feed. */
    @Test
    public void channelTabShowsTheAdminsModulesOfEachKind() {
        backend.server.putSetting("search_mode", 2);
        // The cached base settings are reset and requested again after search_mode is stored. The
        // test waits for them to load, so the feed opens with those settings in place.
        BaseSettingUtils.getInstance().reset();
        BaseSettingUtils.getInstance().requestBaseSetting(null);
        assertTrue(Backend.waitFor(() -> BaseSettingUtils.getInstance().isLoaded()));
        backend.server.putWeatherDay("杭州", "12-14", "周一", "晴", 12, 20);
        // A weather day for 杭州, with 杭州 stored as the selected name. The weather module should
        // then render "晴 12~20℃" from the condition, low and high.
        SpUtils.getInstance().putString("select_name", "杭州");
        backend.server.putChannel("0", "动态", "推荐");
        // LinkedHashMap keeps insertion order, so the modules are put into the tab in the order
        // written here.
        Map<Integer, Map<String, Object>> modules = new LinkedHashMap<>();
        modules.put(2203, Map.of("items", List.of(Map.of("keyword", "Spring"))));
        modules.put(202, Map.of("title", "Slides", "show_title", 1, "items", List.of(Map.of("title", "Slide A"))));
        modules.put(216, Map.of("title", "Tasks", "show_title", 1, "items", List.of(Map.of("title", "Task A"))));
        modules.put(506, Map.of("name", "Party A", "width", 2, "height", 1, "create_user", Map.of("username", "Lily", "avatar", ""), "join_users", List.of()));
        modules.put(218, Map.of("title", "Friends", "show_title", 1, "items", List.of(Map.of("user_name", "Anna", "age", "25", "height", "165"))));
        modules.put(207, Map.of("weather_type", -2));
        modules.put(122, Map.of("user_name", "Bob", "user_id", 1));
        modules.forEach((type, data) -> backend.server.putTabModule("0", "推荐", type, data));
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class);
        backend.open(main);
        View screen = openDynamicTab(main);
        assertTrue(Backend.waitFor(() -> find(screen, "Spring") != null));
        // Tapping the keyword must open the search screen with the keyword passed as its hint
        // extra.
        clickable(find(screen, "Spring")).performClick();
        Intent search = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PowerfulSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("Spring", search.getStringExtra("hint"));

        RecyclerView list = (RecyclerView) find(screen, RecyclerView.class);
        StringBuilder seen = new StringBuilder();
        List<String> shown = List.of("Slides", "Task A", "Party A", "Friends", "晴 12~20℃", "Bob");
        // Each poll appends the list's current texts and scrolls 200 px further, collecting every
        // row bound at any point. All six texts must have been seen, each followed by a newline,
        // so a text must end a line.
        assertTrue(seen.toString(), Backend.waitFor(() -> {
            seen.append(texts(list));
            list.scrollBy(0, 200);
            return shown.stream().allMatch(text -> seen.indexOf(text + "\n") >= 0);
        }));
        // 暂无推荐 must not have appeared in any of the collected passes.
        assertTrue(seen.indexOf("暂无推荐") < 0);
    }

    @Test
    public void branchRowsOtherBranchesRanksTheBranchesAndARowOpensItsDirect() {
        backend.server.putBranch("一支部", 80, "shequ://thread?tid=1");
        // Scores 80 and 95: the ranking lists 二支部 first as "1." and 一支部 second as "2.", each with
        // its score.
        backend.server.putBranch("二支部", 95, "shequ://thread?tid=2");
        // the branch row's 其他支部
        OtherZhibuActivity.navToActivity(app);
        // navToActivity only records an Intent on the Application; that recorded Intent is what
        // builds the screen here.
        OtherZhibuActivity branches = backend.open(Robolectric.buildActivity(OtherZhibuActivity.class, shadowOf(app).getNextStartedActivity()));
        View screen = branches.getWindow().getDecorView();
        assertTrue(Backend.waitFor(() -> find(screen, "2. 一支部 80分") != null));
        assertNotNull(find(screen, "1. 二支部 95分"));
        clickable(find(screen, "2. 一支部 80分")).performClick();
        // 一支部's direct names tid 1, so tapping its row must start the thread screen with tid 1.
        Intent thread = shadowOf(branches).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("1", thread.getStringExtra("tid"));
    }

    @Test
    public void tribeTabSignedOutRanksTheBranches() {
        // Logged out explicitly, so the tribe tab shows the branch ranking rather than a user's
        // branch.
        UserManager.getInstance().logout();
        backend.server.putBranch("一支部", 80, "shequ://thread?tid=1");
        backend.server.putBranch("二支部", 95, "shequ://thread?tid=2");
        View tab = backend.openTab("tribe").getView();
        assertTrue(Backend.waitFor(() -> find(tab, "1. 二支部 95分") != null));
        assertNotNull(find(tab, "2. 一支部 80分"));
    }

    /** Signed in, the tribe tab shows the user's branch and its activities, a row opening its direct. */
    @Test
    public void tribeTabShowsTheUsersBranchAndItsActivities() {
        int me = backend.signIn("Me", "13800000002", "pw").getUser_id();
        backend.server.putBranch("一支部", 80, "shequ://thread?tid=2");
        int branch = backend.server.putBranch("二支部", 95, "shequ://thread?tid=2");
        backend.server.putBranchMember(branch, me);
        // Both branches' directs name tid 2 while the activity's link names tid 1. A tid of 1 in
        // the started Intent therefore shows that the activity row handled the tap, not a branch
        // row.
        int party = backend.server.putBranchActivity(branch, "Party A", "shequ://thread?tid=1", me);
        backend.server.putActivityMember(party, me);
        Fragment tab = backend.openTab("tribe");
        assertTrue(Backend.waitFor(() -> find(tab.getView(), "Party A") != null && find(tab.getView(), "二支部") != null));
        // 已有1人参与 counts the single member put on the activity.
        assertNotNull(find(tab.getView(), "已有1人参与"));
        clickable(find(tab.getView(), "Party A")).performClick();
        Intent thread = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(SystemPostActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("1", thread.getStringExtra("tid"));
    }

    /** The tribe tab's activity row's 我要参与 joins the signed-in user: the row then says 取消参与 and counts them. */
    @Test
    public void tribeTabActivityRowJoinsTheUser() {
        int me = backend.signIn("Me", "13800000002", "pw").getUser_id();
        int branch = backend.server.putBranch("二支部", 95, "shequ://thread?tid=2");
        backend.server.putBranchMember(branch, me);
        // The activity starts with no members, so its row offers 我要参与 first.
        backend.server.putBranchActivity(branch, "Party A", "shequ://thread?tid=1", me);
        Fragment tab = backend.openTab("tribe");
        assertTrue(Backend.waitFor(() -> find(tab.getView(), "我要参与") != null));
        find(tab.getView(), "我要参与").performClick();
        assertTrue(Backend.waitFor(() -> find(tab.getView(), "取消参与") != null && find(tab.getView(), "已有1人参与") != null));
    }

    /** The site's notice to the user shows on the tribe tab; its button opens its direct. */
    @Test
    public void tribeTabShowsTheSitesNotice() {
        int me = backend.signIn("Me", "13800000002", "pw").getUser_id();
        backend.server.putTribeAlert(me, "申请未通过", "取消", "", "查看", "shequ://thread?tid=2");
        Fragment tab = backend.openTab("tribe");
        // The notice comes as a dialog, so the latest dialog is polled until it holds the notice's
        // text.
        assertTrue(Backend.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "申请未通过") != null));
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "查看").performClick();
        // The 查看 button's direct names tid 2, which the started Intent must carry.
        assertEquals("2", shadowOf(tab.getActivity()).getNextStartedActivity().getStringExtra("tid"));
    }

    @Test
    public void circleActivityRowsMembersListsWhoJoined() {
        // Only Tom joins activity 7, so Lily, who exists since setUp, must not be listed.
        backend.server.putActivityMember(7, backend.server.putUser("Tom", "13800000002", "pw"));
        // the circle activity row's members
        CircleMemberActivity.naveToActivity(app, 7);
        View screen = backend.open(Robolectric.buildActivity(CircleMemberActivity.class, shadowOf(app).getNextStartedActivity())).getWindow().getDecorView();
        assertTrue(Backend.waitFor(() -> find(screen, "Tom") != null));
        assertNull(find(screen, "Lily"));
    }

    /** The circle activity module's 我要参与 joins the signed-in user, whom its members then list; the feed opened again shows the user joined, and 取消参与 leaves. */
    @Test
    public void circleActivityModuleJoinsTheUserAndItsMembersListThem() {
        backend.signIn("Me", "13800000002", "pw");
        backend.server.putChannel("0", "动态", "推荐");
        // can_join and show_join are 1 and no user has joined yet, so the row starts by offering
        // 我要参与.
        backend.server.putTabModule("0", "推荐", 506, Map.of("id", 7, "name", "Party A", "can_join", 1, "show_join", 1,
                "create_user", Map.of("username", "Lily", "avatar", ""), "join_users", List.of()));
        ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class);
        backend.open(main);
        View screen = openDynamicTab(main);
        assertTrue(Backend.waitFor(() -> find(screen, "我要参与") != null));
        find(screen, "我要参与").performClick();
        assertTrue(Backend.waitFor(() -> find(screen, "取消参与") != null));
        // the joined user's avatar in the row opens the members
        screen.findViewById(R.id.user_icon).performClick();
        View members = backend.open(Robolectric.buildActivity(CircleMemberActivity.class, shadowOf(main.get()).getNextStartedActivity())).getWindow().getDecorView();
        assertTrue(Backend.waitFor(() -> find(members, "Me") != null));
        // A second MainTabActivity loads the feed anew, so the joined state it shows must come
        // from the server, not from the first screen's views.
        ActivityController<MainTabActivity> again = Robolectric.buildActivity(MainTabActivity.class);
        backend.open(again);
        View feed = openDynamicTab(again);
        assertTrue(Backend.waitFor(() -> find(feed, "取消参与") != null && find(feed, "已有1人参与") != null));
        find(feed, "取消参与").performClick();
        // Leaving through 取消参与 brings the offer back and drops the count to 0.
        assertTrue(Backend.waitFor(() -> find(feed, "我要参与") != null && find(feed, "已有0人参与") != null));
    }

    @Test
    public void homePageShowsTheHomeColumnsAndTheirFeed() {
        backend.server.putChannel("home", "首页", "头条", "关注");
        backend.server.putTabModule("home", "头条", 111, Map.of("fid", 1));
        // A plain FragmentActivity hosts the home fragment alone, without the main screen's tab
        // bar.
        try (ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup()) {
            // the main tab config's "dynamic" module is the home page
            Fragment home = MainTabFragmentConfig.getFragment(app, 1);
            // commitNow attaches the fragment synchronously, so its view already exists on the
            // next line.
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
            View screen = home.getView();
            assertTrue(Backend.waitFor(() -> find(screen, "Thread 12") != null));
            assertNotNull(find(screen, "头条"));
            assertNotNull(find(screen, "关注"));
        }
    }

    @Test
    public void failedChannelLoadOffersARetry() throws Exception {
        backend.server.putChannel("0", "动态", "推荐");
        backend.server.putTabModule("0", "推荐", 111, Map.of("fid", 1));
        // Stopping the server before the screen starts makes the first channel request fail.
        backend.server.stop();
        try (ActivityController<MainTabActivity> main = Robolectric.buildActivity(MainTabActivity.class).setup()) {
            View screen = openDynamicTab(main);
            String retry = app.getString(R.string.loading_view_retry);
            // The retry text must be both present and shown, not merely inflated while hidden.
            assertTrue(Backend.waitFor(() -> find(screen, retry) != null && find(screen, retry).isShown()));

            // the server is back on its address
            backend.server.start(new java.net.URI(HostManager.HOST).getPort());
            clickable(find(screen, retry)).performClick();
            assertTrue(Backend.waitFor(() -> find(screen, "Thread 12") != null));
        }
    }

    /** Whether scrolling the list down (as a finger would) brings a row showing this text. */
    private static boolean scrollsTo(RecyclerView list, String text) {
        // Each poll scrolls 2000 px further down, so reaching the end can bring the next page.
        // This repeats until the text's row is bound or waitFor gives up.
        return Backend.waitFor(() -> {
            list.scrollBy(0, 2000);
            return find(list, text) != null;
        });
    }

    /** The channel's column page of this type, once it has its view; else null. */
    private static Fragment column(ActivityController<MainTabActivity> main, Class<? extends Fragment> type) {
        for (Fragment page : main.get().getSupportFragmentManager().getFragments()) {
            // Only child fragments of ChannelFragment pages are searched; every other top-level
            // fragment contributes an empty list.
            for (Fragment child : page instanceof ChannelFragment ? page.getChildFragmentManager().getFragments() : java.util.List.<Fragment>of()) {
                // A fragment without a view is skipped, so null means the column has not been
                // created or has no view yet.
                if (type.isInstance(child) && child.getView() != null) {
                    return child;
                }
            }
        }
        return null;
    }

    /** Whether the list of a column page shows this text in its row at this position. */
    private static boolean rowShows(View page, int position, String text) {
        RecyclerView list = (RecyclerView) find(page, RecyclerView.class);
        // Null when no view holder is bound at that position, for example before layout or beyond
        // the laid-out rows.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row != null && find(row.itemView, text) != null;
    }

    /** The channel page that the main screen's "dynamic" tab shows. */
    private static View openDynamicTab(ActivityController<MainTabActivity> main) {
        LinearLayout bar = main.get().findViewById(R.id.ll_tab_bar);
        // The second child of the tab bar is the dynamic tab; clicking it makes the activity show
        // its ChannelFragment.
        bar.getChildAt(1).performClick();
        for (Fragment page : main.get().getSupportFragmentManager().getFragments()) {
            if (page instanceof ChannelFragment) {
                return page.getView();
            }
        }
        // Fails the test when no ChannelFragment is among the activity's fragments after the
        // click.
        throw new AssertionError("no channel page");
    }
}
